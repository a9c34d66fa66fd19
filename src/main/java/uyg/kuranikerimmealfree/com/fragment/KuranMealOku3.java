/*
 * Fills the three home tabs for reader design 3 with its own list fragments and gives the jump
 * dialog kind 5.
 */
package uyg.kuranikerimmealfree.com.fragment;

import androidx.fragment.app.Fragment;

import app.quran.list.QuranIndexFragment;
import app.quran.list.SurahListFragment;
import app.quran.list.VerseListFragment2;

/** Home of reader design 3 (Suredetay_tasarim3). */
public class KuranMealOku3 extends KuranMealOku {
    @Override
    protected Fragment list(int tab) {
        return tab == 0 ? new QuranIndexFragment() : tab == 1 ? new SurahListFragment() : new VerseListFragment2();
    }

    @Override
    protected int jumpKind() {
        return 5;
    }
}
