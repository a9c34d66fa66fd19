package uyg.kuranikerimmealfree.com.activty;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import uyg.kuranikerimmealfree.com.R;

/** MainActivity's home menu shows only while none of its screens is open over it. */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final MainActivity activity;

    public BackStackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        activity.findViewById(R.id.ana_menu).setVisibility(
                activity.getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
