/*
 * Serves fixed fragment instances as pager tabs: getItem hands back the fragment passed in at a
 * position, and getPageTitle turns the string resource at the same index into that tab's title.
 */
package uyg.kuranikerimmealfree.com.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** Tabs of a pager: one fragment per tab, titled from string resources. */
public final class Sekmeler extends FragmentPagerAdapter {
    private final Context context;
    private final int[] titles;
    private final Fragment[] tabs;

    public Sekmeler(FragmentManager manager, Context context, int[] titles, Fragment[] tabs) {
        super(manager);
        this.context = context;
        this.titles = titles;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs[position];
    }

    @Override
    public int getCount() {
        // The count comes from titles, so tabs must hold at least as many entries.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(titles[position]);
    }
}
