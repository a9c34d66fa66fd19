/*
 * Shows a list that interleaves 30 cuz header rows with the sure rows, in either a default order
 * or one of two alternative orders taken from the verse-order setting. onCreateView and onResume
 * both read that setting into mode, and a DataLoadTask given this fragment is started when the
 * order is first set and again whenever it changes. buildEntries is a static helper that takes the
 * fragment and reads its mode to build the rows. Read markers are looked up in SharedPreferences
 * for each cuz and each sure name, and onResume then scrolls the ListView to a row derived from a
 * stored last-read value for the active order.
 */
package app.quran.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import adapter.EntryAdapter;
import adapter.ListEntry;
import app.loader.DataLoadTask;
import app.menu.ItemClickHandler;
import app.quran.data.QuranData;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

/**
 * Quran list fragment. It lists the cuz entries, each followed by its sures.
 */
public class QuranListFragment extends Fragment {
	// indicates the display order
	public byte mode = 0;
	/**
	 * Order that was in effect when a load was last started; onResume compares it with the current
	 * setting to decide whether to reload.
	 */
	public byte lastMode = 0;
	
	// indicates whether we use mode==1 or mode==2
	public boolean usesAltMode = false;

	// ListView of elements to list
	public ListView listView;

	// ListView row adapter
	public EntryAdapter adapter;

	// Display progress
	public RelativeLayout headerProgress;

	// Last read position in the list
	public int lastPosition = 0;
	/**
	 * 1-based row number that onResume picks in the alternative orders, where the list is scrolled
	 * to scrollTarget - 1; lastPosition is the 0-based row it uses for the default order.
	 */
	public int scrollTarget = 0;

	/**
	 * Builds the list entries for the current display order.
	 * 
	 * @return the entries, or null for an unknown display order
	 */
	public static ListEntry[] buildEntries(QuranListFragment parent) {
		ListEntry[] entries = null;

		if (parent.mode == 0) {
			// Default view
			int[] hizbPageArray = QuranData.cuzStartPages;
			int[] sureStartArray = QuranData.sureStartPages;

			// Read-marker icons
			int[] iconArray = { R.drawable.hizb_full, R.drawable.hizb_fullcuz,
					R.drawable.hizb_full, R.drawable.hizb_full };

			// The 144 slots are 30 cuz rows plus 114 sure rows. j is the next free slot, and
			// sureid carries over between cuz iterations, so each sure is placed once, under the
			// cuz in which its start page falls.
			entries = new ListEntry[144];
			FragmentActivity parentActivity = parent.getActivity();
			int j = 0;
			int sureid = 1;
			for (int i = 1; i <= 30; i++) {
				// The cuz read marker is stored in a preferences file whose name equals its key,
				// built from the prefscuz string plus the cuz number. A stored non-zero int gives
				// the hizb_fullcuz icon, while the default 0 leaves the icon null.
				int hizbid = parent.getActivity().getSharedPreferences(
						parent.getResources().getString(R.string.prefscuz) + i + "api.appislamfree.kkd.OkuCuz", 0)
						.getInt(parent.getResources().getString(R.string.prefscuz)
								+ i + "api.appislamfree.kkd.OkuCuz", 0);
				if (hizbid == 0) {
					entries[j++] = new ListEntry(QuranData.getCuzLabel(parentActivity) + " "
							+ i, i, hizbPageArray[i - 1], null);
				} else {
					entries[j++] = new ListEntry(QuranData.getCuzLabel(parentActivity) + " "
							+ i, i, hizbPageArray[i - 1], iconArray[1]);
				}
				int endPage;
				// A cuz ends where the next one starts. The last cuz has no successor in
				// cuzStartPages, so the fixed bound 606 is used instead.
				if (i == 30) {
					endPage = 606;
				} else {
					endPage = hizbPageArray[i];
				}
				// Takes every sure not yet placed whose start page is below endPage. Example: if
				// cuz 2 starts on page 22, cuz 1 gets each sure starting below page 22, and the
				// next iteration resumes at the first sure left over.
				while (sureid <= 114 && sureStartArray[sureid - 1] < endPage) {
					String sureName = QuranData.getSureName(sureid, parentActivity);
					// Sure read markers are keyed by the sure name plus a fixed suffix, not by the
					// sure number; a non-zero value shows the hizb_full icon.
					int val = parent.getActivity().getSharedPreferences(
							sureName + "api.appislamfree.kkd.Oku", 0)
							.getInt(sureName + "api.appislamfree.kkd.Oku", 0);
					if (val == 0) {
						entries[j++] = new ListEntry(sureName, QuranData.getSureDetail(
								parentActivity, sureid), sureid,
								sureStartArray[sureid - 1], null);
					} else {
						entries[j++] = new ListEntry(sureName, QuranData.getSureDetail(
								parentActivity, sureid), sureid,
								sureStartArray[sureid - 1], iconArray[0]);
					}
					++sureid;
				}
			}

			return entries;
		} else if (parent.mode == 1) {
			// Cuz entry first, then its sures in the first alternative order
			int[] hizbPageArray = QuranData.cuzStartPages;
			int[] sureStartArray = QuranData.sureStartPages;
			int[] sureMapArray = QuranData.sureOrder1;

			// Read-marker icons
			int[] iconArray = { R.drawable.hizb_full, R.drawable.hizb_fullcuz,
					R.drawable.hizb_full, R.drawable.hizb_full };

			// Uses the same cuz grouping as the default order, but here cuz rows never get a read
			// icon.
			entries = new ListEntry[144];
			FragmentActivity parentActivity = parent.getActivity();
			int j = 0;
			int sureid = 1;
			for (int i = 1; i <= 30; i++) {
				entries[j++] = new ListEntry(QuranData.getCuzLabel(
						parentActivity) + " " + i, i, hizbPageArray[i - 1], null);

				int endPage;
				if (i == 30) {
					endPage = 606;
				} else {
					endPage = hizbPageArray[i];
				}
				// Grouping still walks sureStartPages by position sureid, so each cuz keeps as
				// many sure rows as in the default order. The content of each row comes from the
				// mapped sure.
				while (sureid <= 114 && sureStartArray[sureid - 1] < endPage) {
					String sureName = QuranData.getSureNameOrder1(sureid, parentActivity);
					// realid is the sure shown at position sureid in the first alternative order.
					// Its detail, number and start page come from realid, whereas the name and the
					// read-marker key come from getSureNameOrder1 for the position. Example: if
					// sureOrder1[0] were 96, the first sure row under cuz 1 would show the detail
					// and start page of sure 96.
					int realid = sureMapArray[sureid - 1];
					int val = parent.getActivity().getSharedPreferences(
							sureName + "api.appislamfree.kkd.Oku", 0)
							.getInt(sureName + "api.appislamfree.kkd.Oku", 0);
					if (val == 0) {
						entries[j++] = new ListEntry(sureName, QuranData.getSureDetail(
								parentActivity, realid), realid,
								sureStartArray[realid - 1], null);
					} else {
						entries[j++] = new ListEntry(sureName, QuranData.getSureDetail(
								parentActivity, realid), realid,
								sureStartArray[realid - 1], iconArray[0]);
					}
					++sureid;
				}
			}

			return entries;
		} else if (parent.mode == 2) {
			// Cuz entry first, then its sures in the second alternative order
			int[] hizbPageArray = QuranData.cuzStartPages;
			int[] sureStartArray = QuranData.sureStartPages;
			// Works the same as order 1, except that sureOrder2 and getSureNameOrder2 supply the
			// mapping and the names.
			int[] sureMapArray = QuranData.sureOrder2;

			// Read-marker icons
			int[] iconArray = { R.drawable.hizb_full, R.drawable.hizb_fullcuz,
					R.drawable.hizb_full, R.drawable.hizb_full };

			entries = new ListEntry[144];
			FragmentActivity parentActivity = parent.getActivity();
			int j = 0;
			int sureid = 1;
			for (int i = 1; i <= 30; i++) {
				entries[j++] = new ListEntry(QuranData.getCuzLabel(
						parentActivity) + " " + i, i, hizbPageArray[i - 1], null);

				int endPage;
				if (i == 30) {
					endPage = 606;
				} else {
					endPage = hizbPageArray[i];
				}
				while (sureid <= 114 && sureStartArray[sureid - 1] < endPage) {
					String sureName = QuranData.getSureNameOrder2(sureid, parentActivity);
					int realid = sureMapArray[sureid - 1];
					int val = parent.getActivity().getSharedPreferences(
							sureName + "api.appislamfree.kkd.Oku", 0)
							.getInt(sureName + "api.appislamfree.kkd.Oku", 0);
					if (val == 0) {
						entries[j++] = new ListEntry(sureName, QuranData.getSureDetail(
								parentActivity, realid), realid,
								sureStartArray[realid - 1], null);
					} else {
						entries[j++] = new ListEntry(sureName, QuranData.getSureDetail(
								parentActivity, realid), realid,
								sureStartArray[realid - 1], iconArray[0]);
					}
					++sureid;
				}
			}

			return entries;
		}

		return entries;
	}

	/**
	 * Runs on every return to the fragment. It reloads the rows only when the verse-order setting
	 * has changed since the last load, then scrolls to the last-read row for the active order.
	 * Byte.parseByte throws NumberFormatException if the setting is not a number.
	 */
	@Override
	public final void onResume() {
		// Set the checked element
		
		byte currentMode = Byte.parseByte(Ayarlar
				.getVerseOrder(getActivity()));
		mode = currentMode;
		if (lastMode != currentMode) {
			// lastMode is updated before the load starts, so later resumes with the same order
			// start no further loads.
			lastMode = currentMode;

			if (mode==0) {
				usesAltMode = false;
			} else {
				usesAltMode = true;
			}

			DataLoadTask load = new DataLoadTask(this, 7);
			load.execute();
		}
		
		if (mode==0) {
			// Last sure index
			int lastPage = getActivity().getSharedPreferences(
					"api.appislamfree.kkd.SonSureSayfa0",
					0).getInt("api.appislamfree.kkd.SonSureSayfa0", 1);

			// Last read sure checked
			if (lastPage != -1 && lastPage >= 1 && lastPage <= 605) {
				// Adds the row offset of the page to that page's sure index, then subtracts 1 to
				// make the row 0-based. The range check keeps lastPage - 1 inside pageSureIndex
				// for pages 1 to 605, and setSelectionFromTop places the row 20 pixels below the
				// top of the list.
				lastPosition = QuranData.getPageOffset(lastPage)
						+ QuranData.pageSureIndex[lastPage - 1] - 1;

				listView.setSelectionFromTop(lastPosition, 20);
			}
		} else {
			// Last sure index
			int lastPage = 1;
			if (mode==1) {
				lastPage = getActivity().getSharedPreferences(
						"api.appislamfree.kkd.SonSureSayfa1", 0)
						.getInt("api.appislamfree.kkd.SonSureSayfa1", 1);
			} else {
				lastPage = getActivity().getSharedPreferences(
						"api.appislamfree.kkd.SonSureSayfa2", 0)
						.getInt("api.appislamfree.kkd.SonSureSayfa2", 1);
			}

			// Last read sure checked
			scrollTarget = 0;
			// The stored value for the chosen alternative order, 1 if none is stored, is mapped
			// through this table to a 1-based row. Example: 3 gives 6, so row index 5 is selected;
			// 78 gives 108.
			if (lastPage == 1) {
				scrollTarget = lastPage + 1;
			}
			if (lastPage == 2) {
				scrollTarget = lastPage + 1;
			}
			if (lastPage == 3) {
				scrollTarget = lastPage + 3;
			}
			if (lastPage == 4) {
				scrollTarget = lastPage + 4;
			}
			if (lastPage == 5) {
				scrollTarget = lastPage + 6;
			}
			if (lastPage == 6) {
				scrollTarget = lastPage + 7;
			}
			if (lastPage == 7) {
				scrollTarget = lastPage + 8;
			}
			if (lastPage == 8) {
				scrollTarget = lastPage + 9;
			}
			if (lastPage == 9) {
				scrollTarget = lastPage + 10;
			}
			if (lastPage == 10) {
				scrollTarget = lastPage + 11;
			}
			if (lastPage == 11) {
				scrollTarget = 22;
			}
			if (lastPage == 12) {
				scrollTarget = 24;
			}
			if (lastPage == 13) {
				scrollTarget = 26;
			}
			if (lastPage == 14) {
				scrollTarget = 27;
			}
			if (lastPage == 15) {
				scrollTarget = 29;
			}
			if (lastPage == 16) {
				scrollTarget = 30;
			}
			if (lastPage == 17) {
				scrollTarget = 32;
			}
			if (lastPage == 18) {
				scrollTarget = 33;
			}
			if (lastPage == 19) {
				scrollTarget = 35;
			}
			if (lastPage == 20) {
				scrollTarget = 36;
			}
			if (lastPage == 21) {
				scrollTarget = 38;
			}
			if (lastPage == 22) {
				scrollTarget = 39;
			}
			if (lastPage == 23) {
				scrollTarget = 41;
			}
			if (lastPage == 24) {
				scrollTarget = 42;
			}
			if (lastPage == 25) {
				scrollTarget = 43;
			}
			if (lastPage == 26) {
				scrollTarget = 45;
			}
			if (lastPage == 27) {
				scrollTarget = 46;
			}
			if (lastPage == 28) {
				scrollTarget = 48;
			}
			if (lastPage == 29) {
				scrollTarget = 49;
			}
			if (lastPage == 30) {
				scrollTarget = 51;
			}
			if (lastPage == 31) {
				scrollTarget = 52;
			}
			if (lastPage == 32) {
				scrollTarget = 53;
			}
			if (lastPage == 33) {
				scrollTarget = 54;
			}
			if (lastPage == 34) {
				scrollTarget = 56;
			}
			if (lastPage == 35) {
				scrollTarget = 57;
			}
			if (lastPage == 36) {
				scrollTarget = 58;
			}
			if (lastPage == 37) {
				scrollTarget = 60;
			}
			if (lastPage == 38) {
				scrollTarget = 61;
			}
			if (lastPage == 39) {
				scrollTarget = 62;
			}
			if (lastPage == 40) {
				scrollTarget = 64;
			}
			if (lastPage == 41) {
				scrollTarget = 65;
			}
			if (lastPage == 42) {
				scrollTarget = 67;
			}
			if (lastPage == 43) {
				scrollTarget = 68;
			}
			if (lastPage == 44) {
				scrollTarget = 69;
			}
			if (lastPage == 45) {
				scrollTarget = 70;
			}
			if (lastPage == 46) {
				scrollTarget = 72;
			}
			if (lastPage == 47) {
				scrollTarget = 73;
			}
			if (lastPage == 48) {
				scrollTarget = 74;
			}
			if (lastPage == 49) {
				scrollTarget = 75;
			}
			if (lastPage == 50) {
				scrollTarget = 76;
			}
			if (lastPage == 51) {
				scrollTarget = 77;
			}
			if (lastPage == 52) {
				scrollTarget = 78;
			}
			if (lastPage == 53) {
				scrollTarget = 80;
			}
			if (lastPage == 54) {
				scrollTarget = 81;
			}
			if (lastPage == 55) {
				scrollTarget = 82;
			}
			if (lastPage == 56) {
				scrollTarget = 83;
			}
			if (lastPage == 57) {
				scrollTarget = 84;
			}
			if (lastPage == 58) {
				scrollTarget = 86;
			}
			if (lastPage == 59) {
				scrollTarget = 87;
			}
			if (lastPage == 60) {
				scrollTarget = 88;
			}
			if (lastPage == 61) {
				scrollTarget = 89;
			}
			if (lastPage == 62) {
				scrollTarget = 90;
			}
			if (lastPage == 63) {
				scrollTarget = 91;
			}
			if (lastPage == 64) {
				scrollTarget = 92;
			}
			if (lastPage == 65) {
				scrollTarget = 93;
			}
			if (lastPage == 66) {
				scrollTarget = 94;
			}
			if (lastPage == 67) {
				scrollTarget = 96;
			}
			if (lastPage == 68) {
				scrollTarget = 97;
			}
			if (lastPage == 69) {
				scrollTarget = 98;
			}
			if (lastPage == 70) {
				scrollTarget = 99;
			}
			if (lastPage == 71) {
				scrollTarget = 100;
			}
			if (lastPage == 72) {
				scrollTarget = 101;
			}
			if (lastPage == 73) {
				scrollTarget = 102;
			}
			if (lastPage == 74) {
				scrollTarget = 103;
			}
			if (lastPage == 75) {
				scrollTarget = 104;
			}
			if (lastPage == 76) {
				scrollTarget = 105;
			}
			if (lastPage == 77) {
				scrollTarget = 106;
			}
			if (lastPage == 78) {
				scrollTarget = 108;
			}
			// Above 78 the mapping becomes a fixed offset of 30, which equals the number of cuz
			// rows that buildEntries adds. For example, 100 gives 130, so row index 129 is
			// selected.
			if (lastPage > 78) {
				scrollTarget = lastPage + 30;
			}
			// Converts the 1-based target to a list index and places that row flush with the top
			// of the list.
			listView.setSelectionFromTop(scrollTarget - 1, 0);
		}
		super.onResume();
	}

	/**
	 * Inflates the list layout, keeps the ListView and the progress header in fields, sets the
	 * mode fields from the setting, starts the first DataLoadTask and attaches the row click
	 * handler.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set the current view
		View v = inflater
				.inflate(R.layout.quran_list, container, false);
		
		// Referans al ListView
		listView = (ListView) v.findViewById(R.id.list);
		headerProgress = (RelativeLayout) v.findViewById(R.id.header_prog);

		// Set initial mode
		byte currentMode = Byte.parseByte(Ayarlar
				.getVerseOrder(getActivity()));
		// Setting lastMode here means the next onResume() sees no order change and does not start a
		// second load. buildEntries reads mode.
		lastMode = currentMode;
		mode = currentMode;

		// usesAltMode is true for any non-zero order, including values other than 1 or 2.
		if (lastMode==0) {
			usesAltMode = false;
		} else {
			usesAltMode = true;
		}

		// Sayfa listesini yükle, daha sonra UI bileşenleri set edilecek.
		DataLoadTask load = new DataLoadTask(this, 7);
		// This is the only load started when the view is created; onResume starts another one only
		// after the order changes.
		load.execute();

		// List item selection actions
		listView.setOnItemClickListener(new ItemClickHandler(14, this));
		return v;
	}
}
