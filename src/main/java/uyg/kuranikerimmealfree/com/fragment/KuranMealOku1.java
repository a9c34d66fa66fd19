/*
 * Fills the three home tabs for reader design 1 with its own list fragments and gives the jump
 * dialog kind 3.
 */
package uyg.kuranikerimmealfree.com.fragment;

import androidx.fragment.app.Fragment;

import app.quran.list.AyetFavoritesFragment;
import app.quran.list.QuranListFragment;
import app.quran.list.SuraListFragment;

/** Home of reader design 1 (Suredetay_tasarim1). */
public class KuranMealOku1 extends KuranMealOku {
    @Override
    protected Fragment list(int tab) {
        return tab == 0 ? new QuranListFragment() : tab == 1 ? new SuraListFragment() : new AyetFavoritesFragment();
    }

    @Override
    protected int jumpKind() {
        return 3;
    }
}
