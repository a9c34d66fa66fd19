/*
 * Reloads, or deletes and then reloads, a SurahListFragment's favorites off the main thread, then
 * rebuilds that fragment's list on the main thread. doInBackground calls loadInBackground for
 * every mode, and that method writes fragment.items through fragment.favoritesDb. onPostExecute
 * calls updateList, which turns items back into rows through SurahListFragment.buildSurahItems.
 * Modes other than 0 first delete using the fragment's favoriteFilter and selectedId. The task
 * touches the fragment's fields directly, so the fragment must have run onCreateView, which
 * creates favoritesDb and listView, before the task executes.
 */
package app.quran.list;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import adapter.EntryAdapter;
import app.quran.db.FavoriteSuraStore;

public final class FavoriteTask extends AsyncTask {

    public final SurahListFragment fragment;
    public final int mode;

    public FavoriteTask(SurahListFragment target, int mode) {
        this.mode = mode;
        fragment = target;
    }

    // Mode 0 only reloads the favorites; any other mode deletes first and then reloads.
    public final void loadInBackground() {
        switch (mode) {
            case 0:
                fragment.favoritesDb.open();
                fragment.items = fragment.favoritesDb.getFavorites();
                fragment.favoritesDb.close();
                break;

            default:
                fragment.favoritesDb.open();
                FavoriteSuraStore favoritesdb = fragment.favoritesDb;
                long id = fragment.selectedId;
                int type = fragment.favoriteFilter;
                favoritesdb.deleteFavorites(type, id);
                fragment.favoritesDb.close();
                fragment.favoritesDb.open();
                fragment.items = fragment.favoritesDb.getFavorites();
                fragment.favoritesDb.close();
                break;
        }
    }

    public final void updateList() {
        switch (mode) {
            case 0:
                fragment.progressHeader.setVisibility(View.GONE);
                // The adapter is built from one buildSurahItems array and is then given a second,
                // freshly built array through entries before notifyDataSetChanged.
                fragment.adapter = new EntryAdapter(fragment.getActivity(), SurahListFragment.buildSurahItems(fragment), true);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.adapter.entries = SurahListFragment.buildSurahItems(fragment);
                fragment.adapter.notifyDataSetChanged();
                // lastPosition is 1-based; e.g. the default 1 scrolls to row 0.
                fragment.listView.setSelectionFromTop(fragment.lastPosition - 1, 0);
                // Set only after a plain reload, not after a delete.
                AyetFavoritesFragment.needsReload = true;
                break;

            default:
                fragment.progressHeader.setVisibility(View.GONE);
                fragment.adapter = new EntryAdapter(fragment.getActivity(), SurahListFragment.buildSurahItems(fragment), true);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.adapter.entries = SurahListFragment.buildSurahItems(fragment);
                fragment.adapter.notifyDataSetChanged();
                (fragment.favoriteFilter != 1 ? Toast.makeText(fragment.getActivity(), " Bütün Sûre'ler favorilerden silindi...", 1) : Toast.makeText(fragment.getActivity(), (new StringBuilder(String.valueOf(fragment.selectedId))).append(" nolu Sûre favorilerden silindi...").toString(), 1)).show();
                break;
        }
    }

    @Override
    public final Object doInBackground(Object aobj[]) {
        // Both branches run loadInBackground and return null.
        switch (mode) {
            default:
                loadInBackground();
                return null;

            case 1:
                loadInBackground();
                break;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object aobj) {
        switch (mode) {
            case 0:
            default:
                updateList();
                break;

            case 1:
                updateList();
                break;
        }
    }

    @Override
    public final void onPreExecute() {
    }
}
