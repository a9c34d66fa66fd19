package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's fragment base: the real Fragment under the short names that the fragments call, and
 * the hooks that the real callbacks hand on to.
 */
public abstract class w_2 extends Fragment {
    /** Set by the fragments at the end of G(), where super.onResume() was inlined. */
    public boolean N;

    public final FragmentActivity f() {
        return getActivity();
    }

    public final Resources m() {
        return getResources();
    }

    public final Context Q() {
        return requireContext();
    }

    public final void V() {
        setHasOptionsMenu(true);
    }

    public final void Z(Intent intent) {
        startActivity(intent);
    }

    public View z(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void y(Menu menu, MenuInflater inflater) {
    }

    public boolean E(MenuItem item) {
        return false;
    }

    public boolean w(MenuItem item) {
        return false;
    }

    public void G() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return z(inflater, container);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        y(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return E(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return w(item) || super.onContextItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        G();
    }
}
