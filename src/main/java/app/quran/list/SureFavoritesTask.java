/*
 * Does the same load-or-delete work as AyetFavoritesTask, but for a LegacyVerseListFragment.
 * action 0 reloads the fragment's items from its database. Any other action first deletes using
 * its ayahNumber, deleteMode and ayahId, then reloads. doInBackground runs loadInBackground, and
 * onPostExecute rebuilds the list in showResult through the fragment's static buildItems.
 */
package app.quran.list;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import adapter.EntryAdapter;

public final class SureFavoritesTask extends AsyncTask {
    public final int action;
    public final LegacyVerseListFragment fragment;

    public SureFavoritesTask(LegacyVerseListFragment legacyverselistfragment, int action) {
        super();
        this.action = action;
        this.fragment = legacyverselistfragment;
    }

    /**
     * The delete and the reload each open and close the store, so the reload sees the finished
     * delete.
     */
    public final void loadInBackground() {
        switch (action) {
            case 0:
                fragment.database.open();
                fragment.items = fragment.database.getAll();
                fragment.database.close();
                return;
            default:
                fragment.database.open();
                fragment.database.deleteFavorite(fragment.ayahNumber, fragment.deleteMode, fragment.ayahId);
                fragment.database.close();
                fragment.database.open();
                fragment.items = fragment.database.getAll();
                fragment.database.close();
                return;
        }
    }

    /**
     * A plain load scrolls to lastAyahIndex - 1 and clears the fragment's static pendingLoad. The
     * delete branch does neither; it only rebuilds the list and shows a toast.
     */
    public final void showResult() {
        switch (action) {
            case 0:
                fragment.headerProgress.setVisibility(View.GONE);
                fragment.adapter = new EntryAdapter(fragment.getActivity(), LegacyVerseListFragment.buildItems(fragment), true);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.adapter.entries = LegacyVerseListFragment.buildItems(fragment);
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.setSelectionFromTop(fragment.lastAyahIndex - 1, 0);
                LegacyVerseListFragment.pendingLoad = false;
                return;
            default:
                fragment.headerProgress.setVisibility(View.GONE);
                fragment.adapter = new EntryAdapter(fragment.getActivity(), LegacyVerseListFragment.buildItems(fragment), true);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.adapter.entries = LegacyVerseListFragment.buildItems(fragment);
                fragment.adapter.notifyDataSetChanged();
                // deleteMode 1 shows a message naming ayahNumber; any other value shows the
                // message for every favourite. Duration 1 is Toast.LENGTH_LONG.
                if (fragment.deleteMode == 1) {
                    Toast.makeText(fragment.getActivity(), String.valueOf(fragment.ayahNumber) + " nolu ayet favorilerden silindi...", 1).show();
                } else {
                    Toast.makeText(fragment.getActivity(), " Bütün ayetler favorilerden silindi...", 1).show();
                }
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (action) {
            case 0:
                loadInBackground();
                return null;
            default:
                loadInBackground();
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (action) {
            case 0:
                showResult();
                return;
            default:
                showResult();
                return;
        }
    }

    @Override
    public final void onPreExecute() {
    }
}
