/*
 * Fills the three home tabs for reader design 2 with its own list fragments and gives the jump
 * dialog kind 4.
 */
package uyg.kuranikerimmealfree.com.fragment;

import androidx.fragment.app.Fragment;

import app.quran.list.LegacyVerseListFragment;
import app.quran.list.QuranListFragment2;
import app.quran.list.SuraFavoritesFragment;

/** Home of reader design 2 (Suredetay_tasarim2). */
public class KuranMealOku2 extends KuranMealOku {
    @Override
    protected Fragment list(int tab) {
        return tab == 0 ? new QuranListFragment2() : tab == 1 ? new SuraFavoritesFragment() : new LegacyVerseListFragment();
    }

    @Override
    protected int jumpKind() {
        return 4;
    }
}
