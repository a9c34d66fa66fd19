/*
 * Runs favourite-ayah work for an AyetFavoritesFragment on a background thread, then rebuilds its
 * list on the main thread. action 0 only loads; any other value deletes using the fragment's
 * ayahNumber, deleteMode and ayahId, then loads. doInBackground calls loadInBackground, which
 * replaces fragment.items, and onPostExecute calls showResult, which reads those items through
 * buildItems.
 */
package app.quran.list;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import adapter.EntryAdapter;

public final class AyetFavoritesTask extends AsyncTask {
    public final int action;
    public final AyetFavoritesFragment fragment;

    public AyetFavoritesTask(AyetFavoritesFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * The store is opened and closed around each step, so the delete is closed before getAll
     * reopens it. items is replaced whole, not merged.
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
     * This runs on the main thread after the background work, so items already holds the new rows.
     * Both branches hide the progress header, since onPreExecute does nothing to it.
     */
    public final void showResult() {
        switch (action) {
            case 0:
                fragment.headerProgress.setVisibility(View.GONE);
                fragment.adapter = new EntryAdapter(fragment.getActivity(), AyetFavoritesFragment.buildItems(fragment), true);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.adapter.entries = AyetFavoritesFragment.buildItems(fragment);
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.setSelectionFromTop(fragment.lastAyahIndex - 1, 0);
                // Cleared only after a plain load; resumes do not reload until onCreateView, a list
                // rebuild or a reader raises it again.
                AyetFavoritesFragment.needsReload = false;
                return;
            default:
                fragment.headerProgress.setVisibility(View.GONE);
                fragment.adapter = new EntryAdapter(fragment.getActivity(), AyetFavoritesFragment.buildItems(fragment), true);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.adapter.entries = AyetFavoritesFragment.buildItems(fragment);
                fragment.adapter.notifyDataSetChanged();
                // deleteMode 1 shows a message naming ayahNumber; any other value shows the
                // message for removing every favourite. Duration 1 is Toast.LENGTH_LONG. This
                // branch neither restores the scroll nor clears needsReload.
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
