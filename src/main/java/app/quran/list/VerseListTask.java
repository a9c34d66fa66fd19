/*
 * Runs a favorites load or delete for VerseListFragment2 off the main thread, then rebuilds its
 * list. doInBackground calls loadData. For mode 0 that reads items from the fragment's store; for
 * any other mode it first deletes using the fragment's verseNo, mode and verseId, then reads items
 * again. onPostExecute calls refreshView on the main thread unless the fragment has lost its
 * activity.
 */
package app.quran.list;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import adapter.EntryAdapter;

public final class VerseListTask extends AsyncTask<Void, Void, Void> {

    /**
     * All state the task reads and writes lives on this fragment; loadData replaces its items
     * list.
     */
    public final VerseListFragment2 fragment;
    /**
     * Task mode: 0 loads, and any other value deletes then loads. This is separate from
     * fragment.mode, which only selects what is deleted and which toast appears.
     */
    public final int mode;

    public final void onPreExecute() {
    }

    public final Void doInBackground(Void... params) {
        // Both branches call loadData, which makes its own choice by mode.
        switch (mode)
        {
            case 0:
                loadData();
                break;
            default:
                loadData();
        }
        return null;
    }


    public final void onPostExecute(Void result) {
        // A fragment that left its activity while the task ran has no context to refresh with.
        if (fragment.getActivity() == null) {
            return;
        }
        switch (mode)
        {
            case 0:
                refreshView();
                break;
            default:
                refreshView();
        }
    }

    public VerseListTask(VerseListFragment2 fragment1, int mode) {
        super();
        this.mode = mode;
        fragment = fragment1;
    }

    public final void loadData() {
        switch (this.mode) {
            case 0:
                fragment.database.open();
                fragment.items  = fragment.database.getItems();
                fragment.database.close();
                break;
            default:
                fragment.database.open();
                // The delete and the reload each get their own open and close pair on the same
                // store.
                fragment.database.deleteFavorites(fragment.verseNo, fragment.mode, fragment.verseId);
                fragment.database.close();
                fragment.database.open();
                fragment.items = fragment.database.getItems();
                fragment.database.close();
                break;
        }
    }

    /**
     * buildSuraItems runs twice, and the second array replaces the entries given to the
     * constructor. Only mode 0 restores the scroll position and clears reading, so onResume keeps
     * starting loads until a mode-0 run finishes.
     */
    public final void refreshView() {
        switch (this.mode) {
            case 0:
                fragment.loadingView.setVisibility(View.GONE);
                fragment.adapter = new EntryAdapter(fragment.getActivity(),  VerseListFragment2.buildSuraItems(fragment),true);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.adapter.entries = VerseListFragment2.buildSuraItems(fragment);
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.setSelectionFromTop(fragment.lastVisitedAyat - 1, 0);
                VerseListFragment2.reading = false;
                break;
            default:
                fragment.loadingView.setVisibility(View.GONE);
                fragment.adapter = new EntryAdapter(fragment.getActivity(),  VerseListFragment2.buildSuraItems(fragment),true);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.adapter.entries = VerseListFragment2.buildSuraItems(fragment);
                fragment.adapter.notifyDataSetChanged();
                // fragment.mode 1 names the verse, so verseNo 7 shows "7 nolu ayet favorilerden
                // silindi..."; any other value reports that all verses were removed from
                // favorites.
                if(fragment.mode==1)
                {
                    Toast.makeText(fragment.getActivity(), fragment.verseNo + " nolu ayet favorilerden silindi...", Toast.LENGTH_LONG).show();
                }
                else
                {
                    Toast.makeText(fragment.getActivity(), " Bütün ayetler favorilerden silindi...", Toast.LENGTH_LONG).show();
                }
        }
    }
}
