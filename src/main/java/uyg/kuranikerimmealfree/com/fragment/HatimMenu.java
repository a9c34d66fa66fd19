/*
 * Shows a grid for hatim reading, plus an options menu that opens two other screens. onCreateView
 * reads whether cüz reading is unordered, attaches ItemClickHandler with code 7 to the grid,
 * clears items and starts DataLoadTask with code 6 on this fragment. getCuzProgress reads one
 * cüz's stored progress and needs activity, which onCreateView sets.
 */
package uyg.kuranikerimmealfree.com.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.loader.DataLoadTask;
import app.menu.ItemClickHandler;

import preferences.PrefsNames;

import java.util.ArrayList;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.HatimDuasi;
import uyg.kuranikerimmealfree.com.activty.TilavetSecdesi;

@SuppressLint({"DefaultLocale", "InflateParams"})
public class HatimMenu extends Fragment {
	public GridView levelGrid;
	public FragmentActivity activity;
	public final ArrayList items = new ArrayList();
	public boolean unorderedReading = false;

	// each cüz keeps its progress in a preferences file of its own name
	public static int getCuzProgress(HatimMenu menu, int cuznumber) {
		int cuzProg = 0;
		String cuz = "cuz" + String.valueOf(cuznumber);
		SharedPreferences cuzProgress = menu.activity.getSharedPreferences(cuz, 0);
		cuzProg = cuzProgress.getInt(cuz, 0);

		return cuzProg;
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		// Clearing first drops menu items added by others, so only the hatim menu shows.
		menu.clear();
		menuInflater.inflate(R.menu.menu_hatimdua, menu);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hatim_menu_layout, container, false);
		activity = getActivity();
		setHasOptionsMenu(true);
		Context context = this.activity;
		SharedPreferences prefs = context.getSharedPreferences(PrefsNames.getPrefsName(context), 0);
		// Defaults to true, the same default that Ayarlar uses for this key.
		unorderedReading = prefs.getBoolean("hatmiserif_siralama", true);
		levelGrid = view.findViewById(R.id.gvLevelGroup);
		levelGrid.setOnItemClickListener(new ItemClickHandler(7, this));

		// The item click listener is attached before the grid data load is started, which adds the
		// cells anew.
		items.clear();
		new DataLoadTask(this, 6).execute();
		return view;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.hatimdua) {
			Intent hatmdua = new Intent(activity, HatimDuasi.class);
			startActivity(hatmdua);
		} else if (id == R.id.tilavet) {
			Intent tsecdesi = new Intent(activity, TilavetSecdesi.class);
			startActivity(tsecdesi);
		}
		// Returning false marks the item as not consumed, so normal menu processing continues
		// after the activity is started.
		return false;
	}
}
