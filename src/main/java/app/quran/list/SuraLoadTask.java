/*
 * Runs the sura load for a SuraListFragment in the background, then refreshes its list on the main
 * thread. work() runs in doInBackground and writes owner.suras. updateUi() runs in onPostExecute
 * and builds entries from that list. The owner's filterMode and lastSelectedId must be set before
 * execute, since the delete path reads them off the main thread.
 */
package app.quran.list;

import android.os.AsyncTask;
import android.widget.RelativeLayout;
import android.widget.Toast;

import adapter.EntryAdapter;

public final class SuraLoadTask extends AsyncTask<Void, Void, Void> {

	public final SuraListFragment owner;
	/**
	 * Mode 0 only reloads; any other mode deletes and then reloads.
	 */
	public final int mode;


	public SuraLoadTask(final SuraListFragment owner, final int mode) {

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

				// Deleting before getAll keeps removed rows out of the refreshed list.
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
						.getActivity(), SuraListFragment.buildSuraItems(owner), true);

				owner.listView.setAdapter(owner.adapter);

				owner.adapter.entries = SuraListFragment.buildSuraItems(owner);

				owner.adapter.notifyDataSetChanged();

				// lastSura is 1-based: a value of 1 scrolls to row 0.
				owner.listView.setSelectionFromTop(owner.lastSura - 1, 0);

				// Flags AyetFavoritesFragment for a reload when it next checks.
				AyetFavoritesFragment.needsReload = true;
				return;
			default:
				owner.headerProgress.setVisibility(RelativeLayout.GONE);

				owner.adapter = new EntryAdapter(owner
						.getActivity(), SuraListFragment.buildSuraItems(owner), true);

				owner.listView.setAdapter(owner.adapter);

				owner.adapter.entries = SuraListFragment.buildSuraItems(owner);

				owner.adapter.notifyDataSetChanged();

				// filterMode 1 shows the deleted id; other values show the delete-all text.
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
