package uyg.kuranikerimmealfree.com.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import jumpto.SuraJumpDialog;
import uyg.kuranikerimmealfree.com.R;

/**
 * Home of a reader design: its sura and juz list, favourite suras and favourite ayahs in three
 * tabs, and a jump to a sura and ayah.
 */
public abstract class KuranMealOku extends Fragment {
    /** The meal setting, handed on to the reader the jump dialog opens. */
    public String listType;
    public Context context;

    /** The list of the given tab: 0 suras and juz, 1 favourite suras, 2 favourite ayahs. */
    protected abstract Fragment list(int tab);

    /** The CancelDialogHandler kind that opens this design's reader. */
    protected abstract int jumpKind();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sekmeler, container, false);
        context = getActivity();
        listType = Ayarlar.getMealLanguage(context);
        ViewPager pager = view.findViewById(R.id.pager);
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new Sekmeler(getChildFragmentManager(), context,
                new int[] {R.string.kuran_listesi, R.string.favori_sureler, R.string.favori_ayetler},
                new Fragment[] {list(0), list(1), list(2)}));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sure_git, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.sure_git) {
            return super.onOptionsItemSelected(item);
        }
        SuraJumpDialog.create(getActivity(), 0, jumpKind(), this).show();
        return true;
    }
}
