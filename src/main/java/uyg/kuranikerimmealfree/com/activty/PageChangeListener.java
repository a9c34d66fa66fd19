package uyg.kuranikerimmealfree.com.activty;

import androidx.viewpager.widget.ViewPager;

/**
 * Follows a reader's pager, chosen by kind: 2 keeps Suredetay_tasarim2's tab, 3 keeps
 * Suredetay_tasarim3's page and saves it as the page to open next time.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final int kind;
    public final Object target;

    public PageChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        if (kind == 2) {
            Suredetay_tasarim2.currentTab = position;
            return;
        }
        Suredetay_tasarim3.currentPageIndex = position;
        ((Suredetay_tasarim3) target).getSharedPreferences(Suredetay_tasarim3.PAGE_KEY, 0).edit()
                .putInt(Suredetay_tasarim3.PAGE_KEY, position).commit();
    }
}
