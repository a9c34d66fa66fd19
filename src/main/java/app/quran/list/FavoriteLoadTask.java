/*
 * Loads the favorite suras for a SuraFavoritesFragment off the main thread, and then rebuilds that
 * fragment's list on the main thread. work() runs in doInBackground and stores the result in
 * owner.suras. updateUi() runs in onPostExecute and turns that list into entries through
 * buildSuraItems. For the delete path, the owner's filterMode and lastSelectedId must be set
 * before execute, because work reads them in the background.
 */
package app.quran.list;

import android.os.AsyncTask;
import android.widget.RelativeLayout;
import android.widget.Toast;

import adapter.EntryAdapter;

public final class FavoriteLoadTask extends AsyncTask<Void, Void, Void> {


	public final SuraFavoritesFragment owner;
	/**
	 * 0 only reloads; any other value deletes favorites first and then reloads.
	 */
	public final int mode;


	public FavoriteLoadTask(final SuraFavoritesFragment owner, final int mode) {

		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onPreExecute() {

	}

	@Override
	public final Void doInBackground(final Void[] array) {

		work();
		return null;
	}

	@Override
	public final void onPostExecute(final Void result) {

		updateUi();
	}

	public final void work() {
		switch (mode) {
			case 0:

				owner.favoritesDb.open();

				owner.suras = owner.favoritesDb.getAll();

				owner.favoritesDb.close();

				break;
			default:
				owner.favoritesDb.open();

				// The delete runs before getAll, so the reloaded list no longer holds the removed
				// rows.
				owner.favoritesDb.deleteFavorites(owner.filterMode, owner.lastSelectedId);

				owner.favoritesDb.close();

				owner.favoritesDb.open();

				owner.suras = owner.favoritesDb.getAll();

				owner.favoritesDb.close();

				break;
		}
	}

	public final void updateUi() {
		switch (mode) {
			case 0:

				owner.headerProgress.setVisibility(RelativeLayout.GONE);

				owner.adapter = new EntryAdapter(owner
						.getActivity(), SuraFavoritesFragment.buildSuraItems(owner), true);

				owner.listView.setAdapter(owner.adapter);

				owner.adapter.entries = SuraFavoritesFragment.buildSuraItems(owner);

				owner.adapter.notifyDataSetChanged();

				// lastSura is 1-based, so a lastSura of 3 scrolls to row 2.
				owner.listView.setSelectionFromTop(owner.lastSura - 1, 0);

				// Makes AyetFavoritesFragment reload the next time it checks this flag.
				AyetFavoritesFragment.needsReload = true;
				return;
			default:
				owner.headerProgress.setVisibility(RelativeLayout.GONE);

				owner.adapter = new EntryAdapter(owner
						.getActivity(), SuraFavoritesFragment.buildSuraItems(owner), true);

				owner.listView.setAdapter(owner.adapter);

				owner.adapter.entries = SuraFavoritesFragment.buildSuraItems(owner);

				owner.adapter.notifyDataSetChanged();

				// With filterMode 1 the toast names the single deleted id; any other value shows
				// the delete-all message.
				if (owner.filterMode == 1)
					Toast.makeText(owner.getActivity(), String
							.valueOf(owner.lastSelectedId) + " nolu Sûre favorilerden silindi...", 1)
							.show();

				else
					Toast.makeText(owner
							.getActivity(), " Bütün Sûre'ler favorilerden silindi...", 1)
							.show();
				break;
		}

	}
}
