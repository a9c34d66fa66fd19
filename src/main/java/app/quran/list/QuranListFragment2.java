/*
 * Builds a list of 30 juz header rows with sura rows under them, in one of three sura orders
 * chosen by the verse-order setting, and scrolls the reader back to the last-read spot.
 * onCreateView inflates the layout, copies the setting into mode and lastMode, and starts a
 * DataLoadTask with this fragment. buildEntries reads the fragment's mode, and each row's read or
 * complete flag from shared preferences, to fill the entry array. onResume reads the setting
 * again, starts a new load only when it differs from lastMode, and then scrolls listView to a
 * position read from a per-mode preference.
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

public class QuranListFragment2 extends Fragment
{
    /** Current list mode read from the settings (0, 1 or 2) */
    public byte mode = 0;
    /** Last known mode, used to detect changes */
    public byte lastMode = 0;
    /** True when the mode is not 0 */
    public boolean nonDefaultMode = false;
    /** Adapter backing the list */
    public EntryAdapter adapter;
    /** Progress header from the layout */
    public RelativeLayout headerProgress;
    /** List position restored in mode 0 */
    public int selectedIndex = 0;
    /** Scroll target (1-based) restored in modes 1 and 2 */
    public int pageScrollTarget = 0;
    /**
     * Set in onCreateView, which the fragment lifecycle runs before onResume, so onResume can
     * scroll it without a null check.
     */
    public ListView listView;


    /**
     * Runs on every return to the fragment: it may start a reload, and then restores the scroll
     * position for whichever mode is now current.
     */
    @Override
    public final void onResume()
    {
        // Check the saved mode preference and reload data if it changed
        byte savedMode = Byte.parseByte(Ayarlar.getVerseOrder(getActivity()));
        // mode is assigned on every call, changed or not, and before the load task starts, because
        // buildEntries reads f.mode.
        mode = savedMode;
        if(lastMode != savedMode)
        {
            // lastMode is updated before the task starts, so a reload happens once per mode change
            // rather than on every call to onResume.
            lastMode = savedMode;
            nonDefaultMode = savedMode != 0;
            new DataLoadTask(this, 8).execute();
        }
        // Mode 0 restores from SonSureSayfa0 through a computed index. Every other mode takes the
        // else branch, where mode 1 reads SonSureSayfa1 and any other value reads SonSureSayfa2.
        // Each read defaults to 1 when nothing is stored.
        if(mode == 0)
        {
            // Mode 0: restore the last-read position
            int position = getActivity().getSharedPreferences("api.appislamfree.kkd.SonSureSayfa0", 0).getInt("api.appislamfree.kkd.SonSureSayfa0", 1);
            // Only positions 1 to 605 are used, because PAGE_LIST_OFFSETS is indexed by position -
            // 1. Any other stored value leaves selectedIndex and the list position as they were.
            if(position != -1 && position >= 1 && position <= 605)
            {
                int[] pageOffsets = QuranData.PAGE_LIST_OFFSETS;
                // pageListPosition plus the per-position offset, minus 1, gives a 0-based list
                // index. The 20 passed below puts that row 20 pixels below the list's top edge.
                selectedIndex = QuranData.pageListPosition(position) + pageOffsets[position - 1] - 1;
                listView.setSelectionFromTop(selectedIndex, 20);
            }
        }
        else
        {
            // Modes 1 and 2: scroll back to the last-read position
            int prev_index = mode == 1 ? getActivity().getSharedPreferences("api.appislamfree.kkd.SonSureSayfa1", 0).getInt("api.appislamfree.kkd.SonSureSayfa1", 1) : getActivity().getSharedPreferences("api.appislamfree.kkd.SonSureSayfa2", 0).getInt("api.appislamfree.kkd.SonSureSayfa2", 1);
            // Lookup table mapping the stored index to its list item position
            pageScrollTarget = 0;
            // pageScrollTarget was reset to 0 above, so a stored value below 1 matches no case and
            // the index passed at the end is -1. Across the table the mapped value minus the
            // stored value grows from 1 to 30. For example, 1 gives 2, 5 gives 11, 11 gives 22 and
            // 78 gives 108.
            int scroll_target = prev_index;
            if(scroll_target == 1)
                pageScrollTarget = scroll_target + 1;
            if(scroll_target == 2)
                pageScrollTarget = scroll_target + 1;
            if(scroll_target == 3)
                pageScrollTarget = scroll_target + 3;
            if(scroll_target == 4)
                pageScrollTarget = scroll_target + 4;
            if(scroll_target == 5)
                pageScrollTarget = scroll_target + 6;
            if(scroll_target == 6)
                pageScrollTarget = scroll_target + 7;
            if(scroll_target == 7)
                pageScrollTarget = scroll_target + 8;
            if(scroll_target == 8)
                pageScrollTarget = scroll_target + 9;
            if(scroll_target == 9)
                pageScrollTarget = scroll_target + 10;
            if(scroll_target == 10)
                pageScrollTarget = scroll_target + 11;
            if(scroll_target == 11)
                pageScrollTarget = 22;
            if(scroll_target == 12)
                pageScrollTarget = 24;
            if(scroll_target == 13)
                pageScrollTarget = 26;
            if(scroll_target == 14)
                pageScrollTarget = 27;
            if(scroll_target == 15)
                pageScrollTarget = 29;
            if(scroll_target == 16)
                pageScrollTarget = 30;
            if(scroll_target == 17)
                pageScrollTarget = 32;
            if(scroll_target == 18)
                pageScrollTarget = 33;
            if(scroll_target == 19)
                pageScrollTarget = 35;
            if(scroll_target == 20)
                pageScrollTarget = 36;
            if(scroll_target == 21)
                pageScrollTarget = 38;
            if(scroll_target == 22)
                pageScrollTarget = 39;
            if(scroll_target == 23)
                pageScrollTarget = 41;
            if(scroll_target == 24)
                pageScrollTarget = 42;
            if(scroll_target == 25)
                pageScrollTarget = 43;
            if(scroll_target == 26)
                pageScrollTarget = 45;
            if(scroll_target == 27)
                pageScrollTarget = 46;
            if(scroll_target == 28)
                pageScrollTarget = 48;
            if(scroll_target == 29)
                pageScrollTarget = 49;
            if(scroll_target == 30)
                pageScrollTarget = 51;
            if(scroll_target == 31)
                pageScrollTarget = 52;
            if(scroll_target == 32)
                pageScrollTarget = 53;
            if(scroll_target == 33)
                pageScrollTarget = 54;
            if(scroll_target == 34)
                pageScrollTarget = 56;
            if(scroll_target == 35)
                pageScrollTarget = 57;
            if(scroll_target == 36)
                pageScrollTarget = 58;
            if(scroll_target == 37)
                pageScrollTarget = 60;
            if(scroll_target == 38)
                pageScrollTarget = 61;
            if(scroll_target == 39)
                pageScrollTarget = 62;
            if(scroll_target == 40)
                pageScrollTarget = 64;
            if(scroll_target == 41)
                pageScrollTarget = 65;
            if(scroll_target == 42)
                pageScrollTarget = 67;
            if(scroll_target == 43)
                pageScrollTarget = 68;
            if(scroll_target == 44)
                pageScrollTarget = 69;
            if(scroll_target == 45)
                pageScrollTarget = 70;
            if(scroll_target == 46)
                pageScrollTarget = 72;
            if(scroll_target == 47)
                pageScrollTarget = 73;
            if(scroll_target == 48)
                pageScrollTarget = 74;
            if(scroll_target == 49)
                pageScrollTarget = 75;
            if(scroll_target == 50)
                pageScrollTarget = 76;
            if(scroll_target == 51)
                pageScrollTarget = 77;
            if(scroll_target == 52)
                pageScrollTarget = 78;
            if(scroll_target == 53)
                pageScrollTarget = 80;
            if(scroll_target == 54)
                pageScrollTarget = 81;
            if(scroll_target == 55)
                pageScrollTarget = 82;
            if(scroll_target == 56)
                pageScrollTarget = 83;
            if(scroll_target == 57)
                pageScrollTarget = 84;
            if(scroll_target == 58)
                pageScrollTarget = 86;
            if(scroll_target == 59)
                pageScrollTarget = 87;
            if(scroll_target == 60)
                pageScrollTarget = 88;
            if(scroll_target == 61)
                pageScrollTarget = 89;
            if(scroll_target == 62)
                pageScrollTarget = 90;
            if(scroll_target == 63)
                pageScrollTarget = 91;
            if(scroll_target == 64)
                pageScrollTarget = 92;
            if(scroll_target == 65)
                pageScrollTarget = 93;
            if(scroll_target == 66)
                pageScrollTarget = 94;
            if(scroll_target == 67)
                pageScrollTarget = 96;
            if(scroll_target == 68)
                pageScrollTarget = 97;
            if(scroll_target == 69)
                pageScrollTarget = 98;
            if(scroll_target == 70)
                pageScrollTarget = 99;
            if(scroll_target == 71)
                pageScrollTarget = 100;
            if(scroll_target == 72)
                pageScrollTarget = 101;
            if(scroll_target == 73)
                pageScrollTarget = 102;
            if(scroll_target == 74)
                pageScrollTarget = 103;
            if(scroll_target == 75)
                pageScrollTarget = 104;
            if(scroll_target == 76)
                pageScrollTarget = 105;
            if(scroll_target == 77)
                pageScrollTarget = 106;
            if(scroll_target == 78)
                pageScrollTarget = 108;
            // Above 78 the gap stays at 30, so 79 gives 109 and 114 gives 144, which equals the
            // number of slots buildEntries allocates.
            if(scroll_target > 78)
                pageScrollTarget = 30 + scroll_target;
            // Turns the 1-based target into the 0-based index that ListView expects, with the row
            // aligned to the top edge.
            listView.setSelectionFromTop(pageScrollTarget - 1, 0);
        }
        super.onResume();
    }


    /**
     * The inflated view is not attached to container here; the fragment manager attaches the
     * returned view itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the Quran list layout
        View layout = inflater.inflate(R.layout.quran_list, container, false);
        listView = (ListView) layout.findViewById(R.id.list);
        headerProgress = (RelativeLayout) layout.findViewById(R.id.header_prog);
        // Read the current view mode preference
        lastMode = Byte.parseByte(Ayarlar.getVerseOrder(getActivity()));
        // buildEntries reads mode, and onResume starts no second load for an unchanged setting.
        mode = lastMode;
        nonDefaultMode = lastMode != 0;
        // Start loading the list for the current mode
        new DataLoadTask(this, 8).execute();
        listView.setOnItemClickListener(new ItemClickHandler(15, this));
        return layout;
    }

    /**
     * Static builder that takes everything from f. mode picks the branch, and getActivity supplies
     * the context for labels and for shared preferences. Each header row gets a label, its juz
     * number and its start page. Each sura row gets a name, info text, sura number, start page and
     * an optional icon. The result is a 144-slot array, or null for a mode other than 0, 1 or 2.
     */
    public static ListEntry[] buildEntries(QuranListFragment2 f) {
        final byte listMode = f.mode;
        // ayaPositions is indexed by sura number minus 1 and suraStart by juz number minus 1.
        // Comparing a sura's page against these decides which header the sura row falls under.
        int[] ayaPositions = QuranData.SURA_START_PAGES;
        int[] suraStart = QuranData.JUZ_START_PAGES;

        ListEntry[] entries;

        if (listMode == 0) {
            // Mode 0: 30 juz headers, each followed by its suras in natural order
            int[] juzIcons = {
                R.drawable.hizb_full,
                R.drawable.hizb_fullcuz,
                R.drawable.hizb_full,
                R.drawable.hizb_full
            };

            // 144 slots hold 30 headers plus 114 suras. suraIdx only grows inside the while loop,
            // which stops after 114, so at most 144 entries are written. Any slot left unwritten
            // stays null.
            entries = new ListEntry[24 * 6];
            int idx = 0;
            FragmentActivity ctx = f.getActivity();
            // suraIdx carries over between juz iterations, so each sura is added once, under the
            // first juz whose upper bound is above its start page.
            int suraIdx = 1;

            for (int hizb = 1; hizb <= 30; hizb++) {
                // The juz completion flag's preference file and key are both built from the
                // prefscuz string, the juz number and a fixed suffix. Any nonzero int counts as
                // complete, and a complete juz gets element 1 of juzIcons as its header icon.
                boolean isComplete = f.getActivity()
                        .getSharedPreferences(f.getResources().getString(R.string.prefscuz) + hizb + "api.appislamfree.kkd.OkuCuz", 0)
                        .getInt(f.getResources().getString(R.string.prefscuz) + hizb + "api.appislamfree.kkd.OkuCuz", 0) != 0;

                if (!isComplete) {
                    entries[idx++] = new ListEntry(QuranData.juzLabel(ctx) + " " + hizb, hizb, suraStart[hizb - 1], null);
                } else {
                    entries[idx++] = new ListEntry(QuranData.juzLabel(ctx) + " " + hizb, hizb, suraStart[hizb - 1], Integer.valueOf(juzIcons[1]));
                }

                // The last juz has no next start page, so 606 bounds it, one past the highest page
                // 605 accepted in onResume.
                int maxAyat = hizb == 30 ? 606 : suraStart[hizb - 1 + 1];

                // Adds suras while their start page is below the bound. If the next juz starts on
                // page P, every remaining sura starting before P goes under the current juz.
                while (suraIdx <= 114 && ayaPositions[suraIdx - 1] < maxAyat) {
                    String suraName = QuranData.suraName(suraIdx, ctx);
                    // A sura's read flag lives in a preference file and key named after the string
                    // suraName returns, and any nonzero value marks the row with element 0 of
                    // juzIcons.
                    boolean isRead = f.getActivity()
                            .getSharedPreferences(suraName + "api.appislamfree.kkd.Oku", 0)
                            .getInt(suraName + "api.appislamfree.kkd.Oku", 0) != 0;

                    if (!isRead) {
                        entries[idx++] = new ListEntry(suraName, QuranData.suraInfo(ctx, suraIdx), suraIdx, ayaPositions[suraIdx - 1], null);
                    } else {
                        entries[idx++] = new ListEntry(suraName, QuranData.suraInfo(ctx, suraIdx), suraIdx, ayaPositions[suraIdx - 1], Integer.valueOf(juzIcons[0]));
                    }
                    suraIdx++;
                }
            }

        } else if (listMode == 1) {
            // Mode 1: juz headers with the suras taken from the mode 1 order
            int[] pageIcons = {
                R.drawable.hizb_full,
                R.drawable.hizb_fullcuz,
                R.drawable.hizb_full,
                R.drawable.hizb_full
            };

            entries = new ListEntry[24 * 6];
            int idx = 0;
            FragmentActivity ctx = f.getActivity();
            int suraIdx = 1;

            for (int page = 1; page <= 30; page++) {
                // Mode 1 headers always get a null icon, because the juz completion flag read in
                // mode 0 is not consulted here.
                entries[idx++] = new ListEntry(QuranData.juzLabel(ctx) + " " + page, page, suraStart[page - 1], null);

                int maxAyat = page == 30 ? 606 : suraStart[page - 1 + 1];

                // Grouping still tests the start page at suraIdx in natural order, so each juz
                // gets as many rows as in mode 0. The row itself shows sura
                // MODE1_SURA_ORDER[suraIdx - 1], with its info and page looked up by that number.
                // If MODE1_SURA_ORDER[0] is n, the first row under juz 1 shows sura n at page
                // ayaPositions[n - 1].
                while (suraIdx <= 114 && ayaPositions[suraIdx - 1] < maxAyat) {
                    String suraName = QuranData.mode1SuraName(suraIdx, ctx);
                    int suraNum = QuranData.MODE1_SURA_ORDER[suraIdx - 1];

                    // The key uses the mode1SuraName string, so it shares a flag with mode 0 only
                    // when both name lookups return the same text for that sura.
                    boolean isRead = f.getActivity()
                            .getSharedPreferences(suraName + "api.appislamfree.kkd.Oku", 0)
                            .getInt(suraName + "api.appislamfree.kkd.Oku", 0) != 0;

                    if (!isRead) {
                        entries[idx++] = new ListEntry(suraName, QuranData.suraInfo(ctx, suraNum), suraNum, ayaPositions[suraNum - 1], null);
                    } else {
                        entries[idx++] = new ListEntry(suraName, QuranData.suraInfo(ctx, suraNum), suraNum, ayaPositions[suraNum - 1], Integer.valueOf(pageIcons[0]));
                    }
                    suraIdx++;
                }
            }

        } else if (listMode == 2) {
            // Mode 2: juz headers with the suras taken from the mode 2 order
            int[] manzilIcons = {
                R.drawable.hizb_full,
                R.drawable.hizb_fullcuz,
                R.drawable.hizb_full,
                R.drawable.hizb_full
            };

            entries = new ListEntry[24 * 6];
            int idx = 0;
            FragmentActivity ctx = f.getActivity();
            int suraIdx = 1;

            for (int manzil = 1; manzil <= 30; manzil++) {
                // Mode 2 headers, like mode 1, always get a null icon.
                entries[idx++] = new ListEntry(QuranData.juzLabel(ctx) + " " + manzil, manzil, suraStart[manzil - 1], null);

                int maxAyat = manzil == 30 ? 606 : suraStart[manzil - 1 + 1];

                // Same grouping as mode 1: natural-order pages decide the row count per juz, while
                // MODE2_SURA_ORDER and mode2SuraName decide which sura each row shows.
                while (suraIdx <= 114 && ayaPositions[suraIdx - 1] < maxAyat) {
                    String suraName = QuranData.mode2SuraName(suraIdx, ctx);
                    int suraNum = QuranData.MODE2_SURA_ORDER[suraIdx - 1];

                    // The read flag is keyed by the mode2SuraName string, so it is shared with the
                    // other modes only where the names match.
                    boolean isRead = f.getActivity()
                            .getSharedPreferences(suraName + "api.appislamfree.kkd.Oku", 0)
                            .getInt(suraName + "api.appislamfree.kkd.Oku", 0) != 0;

                    if (!isRead) {
                        entries[idx++] = new ListEntry(suraName, QuranData.suraInfo(ctx, suraNum), suraNum, ayaPositions[suraNum - 1], null);
                    } else {
                        entries[idx++] = new ListEntry(suraName, QuranData.suraInfo(ctx, suraNum), suraNum, ayaPositions[suraNum - 1], Integer.valueOf(manzilIcons[0]));
                    }
                    suraIdx++;
                }
            }
        } else {
            // An unknown mode yields null rather than an empty array.
            entries = null;
        }

        return entries;
    }
}
