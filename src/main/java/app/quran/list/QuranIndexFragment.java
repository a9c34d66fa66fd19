/*
 * Builds the index of juz and suras and scrolls it to the last read place. onCreateView records
 * the verse order setting and starts a DataLoadTask with this fragment. onResume starts another
 * load only when the setting differs from the one last loaded. buildItems lays out one header row
 * per juz, followed by the suras that begin inside it, and reads per-item read marks from
 * SharedPreferences. sortMode picks which of three sura orders buildItems uses and which saved
 * position onResume scrolls to.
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

import app.loader.DataLoadTask;
import adapter.EntryAdapter;
import adapter.ListEntry;
import app.menu.ItemClickHandler;
import app.quran.data.QuranData;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

public class QuranIndexFragment extends Fragment {
    public ListView listView;
    public EntryAdapter adapter;
    public RelativeLayout headerProgress;
    public byte sortMode = 0;
    public byte loadedSortMode = 0;
    public boolean customOrder = false;
    public int lastPosition = 0;
    public int lastSuraPosition = 0;

    /**
     * Fills an array of 144 slots, room for 30 juz headers and 114 suras, for sortMode 0, 1 or 2.
     * Each juz header is written first. The inner loop then adds suras while their start page is
     * below the next juz's start page. sure carries over between juz, so no sura is listed twice
     * and rows stay in start-page order.
     */
    public static ListEntry[] buildItems(QuranIndexFragment fragment) {
        byte mode = fragment.sortMode;
        int[] sureSayfa = QuranData.suraStartPages;
        int[] cuzSayfa = QuranData.juzStartPages;
        if (mode == 0) {
            int[] icon = {R.drawable.hizb_full, R.drawable.hizb_fullcuz, R.drawable.hizb_full, R.drawable.hizb_full};
            // total is the next free slot, shared by header and sura rows; any slot left unfilled
            // stays null.
            ListEntry[] items = new ListEntry[144];
            int total = 0;
            FragmentActivity fragmentActivity = fragment.getActivity();
            int sure = 1;
            for (int cuz = 1; cuz <= 30; ++cuz) {
                fragment.getActivity();
                // Only mode 0 marks juz headers. A juz whose saved value is non-zero gets icon[1];
                // the key is built from R.string.prefscuz, the juz number and a fixed suffix. A
                // value of 0 or a missing key leaves it without an icon.
                if (fragment.getActivity().getSharedPreferences(fragment.getResources().getString(R.string.prefscuz) + cuz + "api.appislamfree.kkd.OkuCuz", 0).getInt(fragment.getResources().getString(R.string.prefscuz) + cuz + "api.appislamfree.kkd.OkuCuz", 0) == 0) {
                    items[total++] = new ListEntry(QuranData.getJuzLabel(fragmentActivity) + " " + cuz, cuz, cuzSayfa[cuz - 1], null);
                } else {
                    items[total++] = new ListEntry(QuranData.getJuzLabel(fragmentActivity) + " " + cuz, cuz, cuzSayfa[cuz - 1], Integer.valueOf(icon[1]));
                }
                // 606 is one past the last page
                int sayfaSinir = cuz != 30 ? cuzSayfa[cuz] : 606;
                // The sure <= 114 test comes first, so sureSayfa is never read past its end. The
                // last juz uses 606 as its bound, so it takes every remaining sura whose start
                // page is below that.
                while (sure <= 114 && sureSayfa[sure - 1] < sayfaSinir) {
                    String sureAd = QuranData.getSuraName(sure, fragmentActivity);
                    fragment.getActivity();
                    // A sura gets icon[0] when the preference keyed by its displayed name plus a
                    // fixed suffix is non-zero.
                    if (fragment.getActivity().getSharedPreferences(sureAd + "api.appislamfree.kkd.Oku", 0).getInt(sureAd + "api.appislamfree.kkd.Oku", 0) == 0) {
                        items[total++] = new ListEntry(sureAd, QuranData.getSuraDetail(fragmentActivity, sure), sure, sureSayfa[sure - 1], null);
                    } else {
                        items[total++] = new ListEntry(sureAd, QuranData.getSuraDetail(fragmentActivity, sure), sure, sureSayfa[sure - 1], Integer.valueOf(icon[0]));
                    }
                    ++sure;
                }
            }
            return items;
        }
        if (mode == 1) {
            int total = 0;
            int[] icon = new int[]{R.drawable.hizb_full, R.drawable.hizb_fullcuz, R.drawable.hizb_full, R.drawable.hizb_full};
            ListEntry[] items = new ListEntry[144];
            FragmentActivity fragmentActivity = fragment.getActivity();
            int sure = 1;
            for (int cuz = 1; cuz <= 30; ++cuz) {
                // Modes 1 and 2 never mark juz headers. They group suras with the same start-page
                // test as mode 0, applied to slot sure, so each juz holds the same number of rows
                // in every mode.
                items[total++] = new ListEntry(QuranData.getJuzLabel(fragmentActivity) + " " + cuz, cuz, cuzSayfa[cuz - 1], null);
                int sayfaSinir = cuz != 30 ? cuzSayfa[cuz] : 606;
                while (sure <= 114 && sureSayfa[sure - 1] < sayfaSinir) {
                    String sureAd = QuranData.getSecondOrderSuraName(sure, fragmentActivity);
                    // indispile is the sura shown in slot sure under this order. Its detail,
                    // number and start page come from that sura, while placement under a juz still
                    // uses the page of slot sure. For example, slot 1 shows sura
                    // secondOrderSuras[0] with that sura's start page, placed where sura 1 sits in
                    // mode 0.
                    int indispile = QuranData.secondOrderSuras[sure - 1];
                    fragment.getActivity();
                    if (fragment.getActivity().getSharedPreferences(sureAd + "api.appislamfree.kkd.Oku", 0).getInt(sureAd + "api.appislamfree.kkd.Oku", 0) == 0) {
                        items[total++] = new ListEntry(sureAd, QuranData.getSuraDetail(fragmentActivity, indispile), indispile, sureSayfa[indispile - 1], null);
                    } else {
                        items[total++] = new ListEntry(sureAd, QuranData.getSuraDetail(fragmentActivity, indispile), indispile, sureSayfa[indispile - 1], Integer.valueOf(icon[0]));
                    }
                    ++sure;
                }
            }
            return items;
        }
        if (mode == 2) {
            int total = 0;
            int[] icon = new int[]{R.drawable.hizb_full, R.drawable.hizb_fullcuz, R.drawable.hizb_full, R.drawable.hizb_full};
            ListEntry[] items = new ListEntry[144];
            FragmentActivity fragmentActivity = fragment.getActivity();
            int sure = 1;
            for (int cuz = 1; cuz <= 30; ++cuz) {
                items[total++] = new ListEntry(QuranData.getJuzLabel(fragmentActivity) + " " + cuz, cuz, cuzSayfa[cuz - 1], null);
                int sayfaSinir = cuz != 30 ? cuzSayfa[cuz] : 606;
                while (sure <= 114 && sureSayfa[sure - 1] < sayfaSinir) {
                    String sureAd = QuranData.getThirdOrderSuraName(sure, fragmentActivity);
                    // Same slot-to-sura mapping as mode 1, taken from thirdOrderSuras and
                    // getThirdOrderSuraName.
                    int indispile = QuranData.thirdOrderSuras[sure - 1];
                    fragment.getActivity();
                    if (fragment.getActivity().getSharedPreferences(sureAd + "api.appislamfree.kkd.Oku", 0).getInt(sureAd + "api.appislamfree.kkd.Oku", 0) == 0) {
                        items[total++] = new ListEntry(sureAd, QuranData.getSuraDetail(fragmentActivity, indispile), indispile, sureSayfa[indispile - 1], null);
                    } else {
                        items[total++] = new ListEntry(sureAd, QuranData.getSuraDetail(fragmentActivity, indispile), indispile, sureSayfa[indispile - 1], Integer.valueOf(icon[0]));
                    }
                    ++sure;
                }
            }
            return items;
        }
        // Any other sortMode yields null rather than an empty array.
        return null;
    }

    @Override
    public final void onResume() {
        // sortMode always follows the current setting, so the scroll below uses it even when no
        // reload starts.
        byte order = Byte.parseByte(Ayarlar.getVerseOrder(this.getActivity()));
        this.sortMode = order;
        // onCreateView sets loadedSortMode before its own load, so an unchanged setting starts no
        // second load here.
        if (this.loadedSortMode != order) {
            this.loadedSortMode = order;
            // Any non-zero order counts as a custom order.
            this.customOrder = order != 0;
            new DataLoadTask(this, 9).execute(new Void[0]);
        }
        if (this.sortMode == 0) {
            // Mode 0 keeps its own saved page, default 1. Values outside 1 to 605 leave the list
            // scroll untouched, which also keeps the juzOfPage index in range.
            int sonCuzSayfa = this.getActivity().getSharedPreferences("api.appislamfree.kkd.SonSureSayfa0", 0).getInt("api.appislamfree.kkd.SonSureSayfa0", 1);
            if (sonCuzSayfa != -1 && sonCuzSayfa >= 1 && sonCuzSayfa <= 605) {
                // The row is the juzOfPage entry for that page, plus the suraOfPage result, minus
                // one. It is placed 20 pixels below the top of the list.
                int cuzStart = QuranData.juzOfPage[sonCuzSayfa - 1];
                this.lastPosition = cuzStart + QuranData.suraOfPage(sonCuzSayfa) - 1;
                this.listView.setSelectionFromTop(this.lastPosition, 20);
            }
        } else {
            // Mode 1 reads its own key. Every other non-zero mode reads the mode 2 key. Both
            // default to 1.
            int sonSureSayfa;
            if (this.sortMode == 1) {
                sonSureSayfa = this.getActivity().getSharedPreferences("api.appislamfree.kkd.SonSureSayfa1", 0).getInt("api.appislamfree.kkd.SonSureSayfa1", 1);
            } else {
                sonSureSayfa = this.getActivity().getSharedPreferences("api.appislamfree.kkd.SonSureSayfa2", 0).getInt("api.appislamfree.kkd.SonSureSayfa2", 1);
            }
            // Maps the last read value to its row in the list
            this.lastSuraPosition = 0;
            // Stored values 1 to 78 each map to a larger one-based row number, with the gap
            // growing as the value grows. For example, 1 gives 2 (index 1), 3 gives 6 (index 5)
            // and 78 gives 108. One table serves modes 1 and 2 because buildItems places juz
            // headers by slot, not by the sura shown there.
            if (sonSureSayfa == 1) {
                this.lastSuraPosition = sonSureSayfa + 1;
            }
            if (sonSureSayfa == 2) {
                this.lastSuraPosition = sonSureSayfa + 1;
            }
            if (sonSureSayfa == 3) {
                this.lastSuraPosition = sonSureSayfa + 3;
            }
            if (sonSureSayfa == 4) {
                this.lastSuraPosition = sonSureSayfa + 4;
            }
            if (sonSureSayfa == 5) {
                this.lastSuraPosition = sonSureSayfa + 6;
            }
            if (sonSureSayfa == 6) {
                this.lastSuraPosition = sonSureSayfa + 7;
            }
            if (sonSureSayfa == 7) {
                this.lastSuraPosition = sonSureSayfa + 8;
            }
            if (sonSureSayfa == 8) {
                this.lastSuraPosition = sonSureSayfa + 9;
            }
            if (sonSureSayfa == 9) {
                this.lastSuraPosition = sonSureSayfa + 10;
            }
            if (sonSureSayfa == 10) {
                this.lastSuraPosition = sonSureSayfa + 11;
            }
            if (sonSureSayfa == 11) {
                this.lastSuraPosition = 22;
            }
            if (sonSureSayfa == 12) {
                this.lastSuraPosition = 24;
            }
            if (sonSureSayfa == 13) {
                this.lastSuraPosition = 26;
            }
            if (sonSureSayfa == 14) {
                this.lastSuraPosition = 27;
            }
            if (sonSureSayfa == 15) {
                this.lastSuraPosition = 29;
            }
            if (sonSureSayfa == 16) {
                this.lastSuraPosition = 30;
            }
            if (sonSureSayfa == 17) {
                this.lastSuraPosition = 32;
            }
            if (sonSureSayfa == 18) {
                this.lastSuraPosition = 33;
            }
            if (sonSureSayfa == 19) {
                this.lastSuraPosition = 35;
            }
            if (sonSureSayfa == 20) {
                this.lastSuraPosition = 36;
            }
            if (sonSureSayfa == 21) {
                this.lastSuraPosition = 38;
            }
            if (sonSureSayfa == 22) {
                this.lastSuraPosition = 39;
            }
            if (sonSureSayfa == 23) {
                this.lastSuraPosition = 41;
            }
            if (sonSureSayfa == 24) {
                this.lastSuraPosition = 42;
            }
            if (sonSureSayfa == 25) {
                this.lastSuraPosition = 43;
            }
            if (sonSureSayfa == 26) {
                this.lastSuraPosition = 45;
            }
            if (sonSureSayfa == 27) {
                this.lastSuraPosition = 46;
            }
            if (sonSureSayfa == 28) {
                this.lastSuraPosition = 48;
            }
            if (sonSureSayfa == 29) {
                this.lastSuraPosition = 49;
            }
            if (sonSureSayfa == 30) {
                this.lastSuraPosition = 51;
            }
            if (sonSureSayfa == 31) {
                this.lastSuraPosition = 52;
            }
            if (sonSureSayfa == 32) {
                this.lastSuraPosition = 53;
            }
            if (sonSureSayfa == 33) {
                this.lastSuraPosition = 54;
            }
            if (sonSureSayfa == 34) {
                this.lastSuraPosition = 56;
            }
            if (sonSureSayfa == 35) {
                this.lastSuraPosition = 57;
            }
            if (sonSureSayfa == 36) {
                this.lastSuraPosition = 58;
            }
            if (sonSureSayfa == 37) {
                this.lastSuraPosition = 60;
            }
            if (sonSureSayfa == 38) {
                this.lastSuraPosition = 61;
            }
            if (sonSureSayfa == 39) {
                this.lastSuraPosition = 62;
            }
            if (sonSureSayfa == 40) {
                this.lastSuraPosition = 64;
            }
            if (sonSureSayfa == 41) {
                this.lastSuraPosition = 65;
            }
            if (sonSureSayfa == 42) {
                this.lastSuraPosition = 67;
            }
            if (sonSureSayfa == 43) {
                this.lastSuraPosition = 68;
            }
            if (sonSureSayfa == 44) {
                this.lastSuraPosition = 69;
            }
            if (sonSureSayfa == 45) {
                this.lastSuraPosition = 70;
            }
            if (sonSureSayfa == 46) {
                this.lastSuraPosition = 72;
            }
            if (sonSureSayfa == 47) {
                this.lastSuraPosition = 73;
            }
            if (sonSureSayfa == 48) {
                this.lastSuraPosition = 74;
            }
            if (sonSureSayfa == 49) {
                this.lastSuraPosition = 75;
            }
            if (sonSureSayfa == 50) {
                this.lastSuraPosition = 76;
            }
            if (sonSureSayfa == 51) {
                this.lastSuraPosition = 77;
            }
            if (sonSureSayfa == 52) {
                this.lastSuraPosition = 78;
            }
            if (sonSureSayfa == 53) {
                this.lastSuraPosition = 80;
            }
            if (sonSureSayfa == 54) {
                this.lastSuraPosition = 81;
            }
            if (sonSureSayfa == 55) {
                this.lastSuraPosition = 82;
            }
            if (sonSureSayfa == 56) {
                this.lastSuraPosition = 83;
            }
            if (sonSureSayfa == 57) {
                this.lastSuraPosition = 84;
            }
            if (sonSureSayfa == 58) {
                this.lastSuraPosition = 86;
            }
            if (sonSureSayfa == 59) {
                this.lastSuraPosition = 87;
            }
            if (sonSureSayfa == 60) {
                this.lastSuraPosition = 88;
            }
            if (sonSureSayfa == 61) {
                this.lastSuraPosition = 89;
            }
            if (sonSureSayfa == 62) {
                this.lastSuraPosition = 90;
            }
            if (sonSureSayfa == 63) {
                this.lastSuraPosition = 91;
            }
            if (sonSureSayfa == 64) {
                this.lastSuraPosition = 92;
            }
            if (sonSureSayfa == 65) {
                this.lastSuraPosition = 93;
            }
            if (sonSureSayfa == 66) {
                this.lastSuraPosition = 94;
            }
            if (sonSureSayfa == 67) {
                this.lastSuraPosition = 96;
            }
            if (sonSureSayfa == 68) {
                this.lastSuraPosition = 97;
            }
            if (sonSureSayfa == 69) {
                this.lastSuraPosition = 98;
            }
            if (sonSureSayfa == 70) {
                this.lastSuraPosition = 99;
            }
            if (sonSureSayfa == 71) {
                this.lastSuraPosition = 100;
            }
            if (sonSureSayfa == 72) {
                this.lastSuraPosition = 101;
            }
            if (sonSureSayfa == 73) {
                this.lastSuraPosition = 102;
            }
            if (sonSureSayfa == 74) {
                this.lastSuraPosition = 103;
            }
            if (sonSureSayfa == 75) {
                this.lastSuraPosition = 104;
            }
            if (sonSureSayfa == 76) {
                this.lastSuraPosition = 105;
            }
            if (sonSureSayfa == 77) {
                this.lastSuraPosition = 106;
            }
            if (sonSureSayfa == 78) {
                this.lastSuraPosition = 108;
            }
            // Above 78, a flat 30 is added, one for each juz header. So 114 gives 144, index 143,
            // the last of buildItems' 144 slots. A value of 0 or below keeps the 0 set above and
            // selects index -1.
            if (sonSureSayfa > 78) {
                this.lastSuraPosition = sonSureSayfa + 30;
            }
            // lastSuraPosition is one-based, hence the - 1. Unlike mode 0, no top offset is used
            // here.
            this.listView.setSelectionFromTop(this.lastSuraPosition - 1, 0);
        }
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.quran_list, viewGroup, false);
        this.listView = view.findViewById(R.id.list);
        this.headerProgress = view.findViewById(R.id.header_prog);
        // Recorded before the load starts, so onResume sees the order as already loaded, and the
        // load builds that order.
        this.loadedSortMode = Byte.parseByte(Ayarlar.getVerseOrder(this.getActivity()));
        // sortMode must match before the load starts, so buildItems builds the same order that
        // onResume will compare against.
        this.sortMode = this.loadedSortMode;
        if (this.loadedSortMode == 0) {
            this.customOrder = false;
        } else {
            this.customOrder = true;
        }
        new DataLoadTask(this, 9).execute(new Void[0]);
        this.listView.setOnItemClickListener(new ItemClickHandler(16, this));
        return view;
    }
}
