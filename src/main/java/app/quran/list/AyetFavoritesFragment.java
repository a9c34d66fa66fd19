/*
 * Shows the user's favourite ayahs as a list. onCreateView inflates the list, creates a
 * BookmarkStore and attaches click, long-click and context-menu handlers. onResume starts an
 * AyetFavoritesTask when needsReload is raised; the task fills items from the store off the main
 * thread, then buildItems turns them into ListEntry rows. A context-menu choice sets deleteMode
 * and starts the same task in delete mode, which removes favourites and reloads. The task reads
 * and writes this fragment's public fields directly, so those fields are the state shared between
 * the two classes.
 */
package app.quran.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.menu.ContextMenuHandler;
import app.menu.ItemClickHandler;
import app.menu.ItemLongClickHandler;
import app.model.Header;
import adapter.EntryAdapter;
import adapter.ListEntry;
import app.quran.db.BookmarkStore;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;

/**
 * Lists favorite ayahs from BookmarkStore. needsReload is static, shared by all; onCreateView
 * resets it to true, and a reader that adds or removes a favourite ayah raises it.
 */
public class AyetFavoritesFragment extends Fragment {
    public static boolean needsReload = true;
    public BookmarkStore database;
    public ListView listView;
    public EntryAdapter adapter;
    public RelativeLayout headerProgress;
    public int lastAyahIndex = 0;
    public byte sortMode = 0;
    public int deleteMode = 0;
    public int ayahNumber = 0;
    public long ayahId = 0L;
    public ArrayList items = new ArrayList();

    /**
     * Turns each Header in items into a row titled with the sura name at position - 1 in
     * R.array.sura_names, so position 1 takes the first name. A position of 0, or one past the
     * array's end, throws ArrayIndexOutOfBoundsException. Positions and labels are first copied
     * into two parallel lists at matching indexes, and counter keeps step with i.
     */
    public static ListEntry[] buildItems(AyetFavoritesFragment ayetfavoritesfragment) {
        ArrayList temppozisyon1 = new ArrayList();
        ArrayList temppozisyon2 = new ArrayList();
        for (int i = 0; i < ayetfavoritesfragment.items.size(); ++i) {
            Header pos = (Header) ayetfavoritesfragment.items.get(i);
            temppozisyon1.add(Integer.parseInt(String.valueOf(pos.position)));
            temppozisyon2.add(pos.label);
        }
        ListEntry[] lista = new ListEntry[ayetfavoritesfragment.items.size()];
        int counter = 0;
        for (int i = 0; i < ayetfavoritesfragment.items.size(); ++i) {
            int x = (Integer) temppozisyon1.get(i);
            String listeage = ayetfavoritesfragment.getResources().getStringArray(R.array.sura_names)[x - 1];
            lista[counter++] = new ListEntry(listeage, (String) temppozisyon2.get(i), x, 0, null);
        }
        return lista;
    }

    @Override
    public final void onResume() {
        byte order = Byte.parseByte(Ayarlar.getVerseOrder(this.getActivity()));
        if (this.sortMode != order) {
            this.sortMode = order;
        }
        // A load starts only while the flag is raised; showResult clears it after a plain load, so
        // later resumes keep the rows already shown.
        if (needsReload) {
            new AyetFavoritesTask(this, 0).execute(new Void[0]);
        }
        Context context = this.getActivity();
        // The saved last ayah defaults to 1, which selects row 0. This scroll runs before the task
        // finishes, and showResult scrolls to the same row again once rows exist.
        int lastAyah = context.getSharedPreferences("api.appislamfree.kkm.SonAyet", 0).getInt("api.appislamfree.kkm.SonAyet", 1);
        this.lastAyahIndex = lastAyah;
        this.listView.setSelectionFromTop(this.lastAyahIndex - 1, 0);
        super.onResume();
    }

    @Override
    public final boolean onContextItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 100:
                // The task reads deleteMode both for the deleteFavorite call and to pick the
                // toast, so it is set before the task starts.
                deleteMode = 1;
                new AyetFavoritesTask(this, 1).execute(new Void[0]);
                return true;
            case 101:
                deleteMode = 0;
                new AyetFavoritesTask(this, 1).execute(new Void[0]);
                return true;
            // Returning false lets the framework's normal handling deal with any other menu id.
            default:
                return false;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.quran_list, viewGroup, false);
        items = new ArrayList();
        // Raising the shared flag here makes the first onResume after a new view load the list,
        // even if an earlier load had cleared it.
        needsReload = true;
        this.database = new BookmarkStore(this.getActivity());
        this.listView = view.findViewById(R.id.list);
        this.headerProgress = view.findViewById(R.id.header_prog);
        this.sortMode = Byte.parseByte(Ayarlar.getVerseOrder(this.getActivity()));
        this.listView.setOnCreateContextMenuListener(new ContextMenuHandler(8, this));
        this.listView.setOnItemLongClickListener(new ItemLongClickHandler(10, this));
        this.listView.setOnItemClickListener(new ItemClickHandler(17, this));
        return view;
    }
}
