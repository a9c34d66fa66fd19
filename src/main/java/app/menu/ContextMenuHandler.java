/*
 * Builds the long-press options menu for several screens, with the layout picked by the kind given
 * at construction. Kinds 0, 1, 2, 6 and 7 build a full menu only when their screen holds a
 * selection above zero; otherwise the menu stays empty. A full menu offers help, search, jump,
 * favorites, mark-as-last-read, listen, share, cancel and exit. The favorites labels read "remove"
 * or "add" after a store lookup that opens and closes its store around the query. Every other kind
 * builds a two-item delete menu.
 */
package app.menu;

import android.view.ContextMenu;
import android.view.SubMenu;
import android.view.View;

import app.quran.db.BookmarkStore;
import app.quran.list.AyahListFragment;
import app.quran.list.SurahDetailFragment;
import app.quran.list.VerseListFragment;
import app.quran.pages.QuranPageAdapter;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim1;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim2;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim3;

public final class ContextMenuHandler implements View.OnCreateContextMenuListener {
   /**
    * Kinds 3 to 5 share one delete layout. Kinds 8, 9 and every unlisted value share another.
    */
   public final int kind;
   /**
    * Only kinds 0, 2, 6 and 7 cast and read this. Those casts need the matching screen type or
    * they throw ClassCastException.
    */
   public final Object target;

   public ContextMenuHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   // kind selects which screen's context menu is built
   @Override
   public final void onCreateContextMenu(ContextMenu menu, View ignored, ContextMenu.ContextMenuInfo menuInfo) {
      Object target = this.target;
      switch (this.kind) {
      case 0:
         Suredetay_tasarim1 activity = (Suredetay_tasarim1) target;

         // When ayetNo is 0 or below, nothing is added and the menu stays empty.
         if (activity.ayetNo > 0) {
            menu.setHeaderTitle("Seçenekler");
            // The arguments are group, item id, order and title, as in Android's Menu.add. In this
            // layout every "Vazgeç" entry reuses item id 607, so all cancel choices arrive under
            // one id.
            menu.add(1, 603, 603, "Yardım");
            // All submenus in this layout share item id 606. Only their group and order tell them
            // apart.
            SubMenu searchMenu = menu.addSubMenu(2, 606, 604, "Arama");
            searchMenu.add(1, 612, 1613, "Kuran İçinde Ara");
            searchMenu.add(2, 613, 1614, "Sûre İçinde Ara");
            searchMenu.add(3, 607, 1615, "Vazgeç");
            SubMenu jumpMenu = menu.addSubMenu(3, 606, 605, "Atla");
            jumpMenu.add(1, 605, 1670, "Sûre'ye Git");
            jumpMenu.add(2, 614, 1671, "Ayete Git");
            jumpMenu.add(3, 607, 1672, "Vazgeç");
            SubMenu favoritesMenu = menu.addSubMenu(4, 606, 606, "Favorilere Ekle");
            long currentSure = Suredetay_tasarim1.sureNo;
            // The store is opened only for this one query and closed before the menu is shown.
            Suredetay_tasarim1.sureFavorites.openDb();
            boolean sureIsFavorite = Suredetay_tasarim1.sureFavorites.isFavoriteSure(currentSure);
            Suredetay_tasarim1.sureFavorites.closeDb();
            if (sureIsFavorite) {
               // Both labels use item id 602. Only the title and order (1680 or 1681) differ, so
               // the id alone does not show whether the choice was add or remove.
               favoritesMenu.add(1, 602, 1680, "Favori Sûre'lerden Sil");
            } else {
               favoritesMenu.add(1, 602, 1681, "Favori Sûre'lere Ekle");
            }

            Suredetay_tasarim1.verseFavorites.open();
            BookmarkStore fav = Suredetay_tasarim1.verseFavorites;
            long sureNo = Suredetay_tasarim1.sureNo;
            // ayetNo is narrowed to int for the ayah argument. The sure number goes in as long.
            boolean isFav = fav.isFavoriteAyah((int) activity.ayetNo, sureNo);
            Suredetay_tasarim1.verseFavorites.close();
            if (isFav) {
               // This flag records the favorite state as it was when the menu was built, not when
               // an item is picked.
               activity.isFavoriteVerse = true;
               favoritesMenu.add(2, 1602, 1682, "Favori Ayetlerden Sil");
            } else {
               activity.isFavoriteVerse = false;
               favoritesMenu.add(2, 1602, 1683, "Favori Ayetlere Ekle");
            }

            favoritesMenu.add(3, 607, 1684, "Vazgeç");
            menu.add(5, 601, 1604, "Kaldığım Ayet Olarak İşaretle");
            SubMenu listenMenu = menu.addSubMenu(6, 606, 1605, "Sûre Dinle");
            listenMenu.add(1, 608, 1606, "Dinle");
            listenMenu.add(2, 609, 1607, "Beklet");
            listenMenu.add(3, 610, 1608, "Durdur");
            listenMenu.add(4, 607, 1609, "Vazgeç");
            menu.add(7, 600, 1610, "Paylaş");
            menu.add(8, 607, 1611, "Vazgeç");
            menu.add(9, 611, 1612, "Çıkış");
         }
         break;
      case 1:
         // This branch is gated on a static field of QuranPageAdapter and never reads target.
         if (QuranPageAdapter.lastPage > 0) {
            menu.setHeaderTitle("Seçenekler");
            menu.add(0, 13, 0, "Yardım");
            SubMenu searchMenu = menu.addSubMenu(1, 4, 1, "Arama");
            searchMenu.add(1, 6, 1, "Kuran İçinde Ara");
            searchMenu.add(2, 7, 2, "Sûre İçinde Ara");
            searchMenu.add(3, 8, 3, "Vazgeç");
            SubMenu jumpMenu = menu.addSubMenu(2, 4, 2, "Atla");
            jumpMenu.add(1, 9, 30, "Sûre'ye Git");
            jumpMenu.add(2, 16, 31, "Ayet'e Git");
            jumpMenu.add(3, 10, 32, "Cüz'e Git");
            jumpMenu.add(4, 11, 33, "Sayfa'ya Git");
            jumpMenu.add(5, 8, 34, "Vazgeç");
            SubMenu favoritesMenu = menu.addSubMenu(3, 4, 3, "Favorilere Ekle");
            // firstPage is passed as the sura number for the favorite-sura check.
            long currentSure = QuranPageAdapter.firstPage;
            Suredetay_tasarim3.suraFavorites.openDb();
            boolean sureIsFavorite = Suredetay_tasarim3.suraFavorites.isFavoriteSure(currentSure);
            Suredetay_tasarim3.suraFavorites.closeDb();
            if (sureIsFavorite) {
               favoritesMenu.add(1, 1, 14, "Favori Sûre'lerden Sil");
            } else {
               favoritesMenu.add(1, 1, 15, "Favori Sûre'lere Ekle");
            }

            int firstPage = QuranPageAdapter.firstPage;
            int lastPage = QuranPageAdapter.lastPage;
            Suredetay_tasarim3.ayahFavorites.open();
            // lastPage goes where the other branches pass the ayah number, and firstPage where
            // they pass the sura number.
            boolean isFav = Suredetay_tasarim3.ayahFavorites.isFavoriteAyah(lastPage, firstPage);
            Suredetay_tasarim3.ayahFavorites.close();
            // Unlike the other full layouts, this branch stores no favorite flag on a screen
            // object.
            if (isFav) {
               favoritesMenu.add(2, 2, 16, "Favori Ayetlerden Sil");
            } else {
               favoritesMenu.add(2, 2, 17, "Favori Ayetlere Ekle");
            }

            favoritesMenu.add(3, 8, 18, "Vazgeç");
            menu.add(4, 3, 4, "Kaldığım Ayet Olarak İşaretle");
            SubMenu listenMenu = menu.addSubMenu(5, 4, 5, "Sûre Dinle");
            listenMenu.add(1, 5, 19, "Dinle");
            listenMenu.add(2, 14, 20, "Beklet");
            listenMenu.add(3, 15, 21, "Durdur");
            listenMenu.add(4, 8, 22, "Vazgeç");
            // This layout uses small ids from 0 to 16. Item 8 serves every cancel entry and item 4
            // every submenu.
            menu.add(6, 0, 6, "Paylaş");
            menu.add(7, 8, 7, "Vazgeç");
            menu.add(8, 12, 8, "Çıkış");
         }
         break;
      case 2:
         VerseListFragment f2 = (VerseListFragment) target;
         // The menu is gated on lastClickId, but the ayah favorite lookup below uses verseNumber.
         if (f2.lastClickId > 0) {
            menu.setHeaderTitle("Seçenekler");
            menu.add(1, 300, 300, "Yardım");
            SubMenu searchMenu = menu.addSubMenu(2, 303, 301, "Arama");
            searchMenu.add(1, 315, 1314, "Kuran İçinde Ara");
            searchMenu.add(2, 316, 1315, "Sûre İçinde Ara");
            searchMenu.add(3, 307, 1316, "Vazgeç");
            // Both the search and jump submenus here use group 2 and item id 303. Only their order
            // values (301 and 302) differ.
            SubMenu jumpMenu = menu.addSubMenu(2, 303, 302, "Atla");
            jumpMenu.add(1, 302, 1311, "Sûre'ye Git");
            jumpMenu.add(2, 314, 1312, "Ayete Git");
            jumpMenu.add(3, 307, 1313, "Vazgeç");
            SubMenu favoritesMenu = menu.addSubMenu(4, 303, 303, "Favorilere Ekle");
            // The sura check goes through the static helper Suredetay_tasarim2.isFavorite. No open
            // or close call appears around it here.
            if (Suredetay_tasarim2.isFavorite(VerseListFragment.suraId)) {
               favoritesMenu.add(1, 304, 1301, "Favori Sûre'lerden Sil");
            } else {
               favoritesMenu.add(1, 304, 1302, "Favori Sûre'lere Ekle");
            }

            VerseListFragment.db.open();
            BookmarkStore fav = VerseListFragment.db;
            long sureNo = VerseListFragment.suraId;
            // The ayah number is passed first and the sura number second, widened to long.
            boolean isFav = fav.isFavoriteAyah(f2.verseNumber, sureNo);
            VerseListFragment.db.close();
            if (isFav) {
               f2.isFavorite = true;
               favoritesMenu.add(2, 305, 1361, "Favori Ayetlerden Sil");
            } else {
               f2.isFavorite = false;
               favoritesMenu.add(2, 305, 1362, "Favori Ayetlere Ekle");
            }

            favoritesMenu.add(3, 307, 1363, "Vazgeç");
            menu.add(5, 308, 308, "Kaldığım Yer Olarak İşaretle");
            SubMenu listenMenu = menu.addSubMenu(6, 303, 1303, "Sûre Dinle");
            listenMenu.add(1, 309, 1304, "Dinle");
            listenMenu.add(2, 310, 1305, "Beklet");
            listenMenu.add(3, 311, 1306, "Durdur");
            listenMenu.add(4, 307, 1307, "Vazgeç");
            menu.add(7, 313, 1308, "Paylaş");
            menu.add(8, 307, 1309, "Vazgeç");
            menu.add(9, 312, 1310, "Çıkış");
         }
         break;
      case 3:
         // Kinds 3, 4 and 5 build identical menus with delete ids 200 and 201.
         menu.setHeaderTitle("Seçenekler");
         menu.add(0, 200, 200, "Sil");
         menu.add(1, 201, 201, "Tümünü Sil");
         break;
      case 4:
         menu.setHeaderTitle("Seçenekler");
         menu.add(0, 200, 200, "Sil");
         menu.add(1, 201, 201, "Tümünü Sil");
         break;
      case 5:
         menu.setHeaderTitle("Seçenekler");
         menu.add(0, 200, 200, "Sil");
         menu.add(1, 201, 201, "Tümünü Sil");
         break;
      case 6:
         SurahDetailFragment f4 = (SurahDetailFragment) target;
         // This layout mirrors kind 2 with ids in the 400s. It is gated on lastSurahId and uses
         // SurahDetailFragment's static surahNo and favoritesDb.
         if (f4.lastSurahId > 0) {
            menu.setHeaderTitle("Seçenekler");
            menu.add(1, 400, 400, "Yardım");
            SubMenu searchMenu = menu.addSubMenu(2, 403, 401, "Arama");
            searchMenu.add(1, 415, 1414, "Kuran İçinde Ara");
            searchMenu.add(2, 416, 1415, "Sûre İçinde Ara");
            searchMenu.add(3, 407, 1416, "Vazgeç");
            SubMenu jumpMenu = menu.addSubMenu(2, 403, 402, "Atla");
            jumpMenu.add(1, 402, 1411, "Sûre'ye Git");
            jumpMenu.add(2, 414, 1412, "Ayete Git");
            jumpMenu.add(3, 407, 1413, "Vazgeç");
            SubMenu favoritesMenu = menu.addSubMenu(4, 403, 403, "Favorilere Ekle");
            if (Suredetay_tasarim2.isFavorite(SurahDetailFragment.surahNo)) {
               favoritesMenu.add(1, 404, 1401, "Favori Sûre'lerden Sil");
            } else {
               favoritesMenu.add(1, 404, 1402, "Favori Sûre'lere Ekle");
            }

            SurahDetailFragment.favoritesDb.open();
            BookmarkStore fav = SurahDetailFragment.favoritesDb;
            long surahNo = SurahDetailFragment.surahNo;
            // f4.ayahNo goes in the ayah position. The result is also stored in f4.isFavorite
            // below for use after the menu closes.
            boolean isFav = fav.isFavoriteAyah(f4.ayahNo, surahNo);
            SurahDetailFragment.favoritesDb.close();
            if (isFav) {
               f4.isFavorite = true;
               favoritesMenu.add(2, 405, 1445, "Favori Ayetlerden Sil");
            } else {
               f4.isFavorite = false;
               favoritesMenu.add(2, 405, 1446, "Favori Ayetlere Ekle");
            }

            favoritesMenu.add(3, 407, 1447, "Vazgeç");
            menu.add(5, 408, 408, "Kaldığım Yer Olarak İşaretle");
            SubMenu listenMenu = menu.addSubMenu(6, 403, 1403, "Sûre Dinle");
            listenMenu.add(1, 409, 1404, "Dinle");
            listenMenu.add(2, 410, 1405, "Beklet");
            listenMenu.add(3, 411, 1406, "Durdur");
            listenMenu.add(4, 407, 1407, "Vazgeç");
            menu.add(7, 413, 1408, "Paylaş");
            menu.add(8, 407, 1409, "Vazgeç");
            menu.add(9, 412, 1410, "Çıkış");
         }
         break;
      case 7:
         AyahListFragment f3 = (AyahListFragment) target;
         // This layout mirrors kind 6 with ids in the 500s, reading AyahListFragment's static
         // surahNo and favoritesDb.
         if (f3.lastSurahId > 0) {
            menu.setHeaderTitle("Seçenekler");
            menu.add(1, 500, 500, "Yardım");
            SubMenu searchMenu = menu.addSubMenu(2, 503, 501, "Arama");
            searchMenu.add(1, 515, 1514, "Kuran İçinde Ara");
            searchMenu.add(2, 516, 1515, "Sûre İçinde Ara");
            searchMenu.add(3, 507, 1516, "Vazgeç");
            SubMenu jumpMenu = menu.addSubMenu(2, 503, 502, "Atla");
            jumpMenu.add(1, 502, 1511, "Sûre'ye Git");
            jumpMenu.add(2, 514, 1512, "Ayete Git");
            jumpMenu.add(3, 507, 1513, "Vazgeç");
            SubMenu favoritesMenu = menu.addSubMenu(4, 503, 503, "Favorilere Ekle");
            if (Suredetay_tasarim2.isFavorite(AyahListFragment.surahNo)) {
               favoritesMenu.add(1, 504, 1501, "Favori Sûre'lerden Sil");
            } else {
               favoritesMenu.add(1, 504, 1502, "Favori Sûre'lere Ekle");
            }

            AyahListFragment.favoritesDb.open();
            BookmarkStore fav = AyahListFragment.favoritesDb;
            long surahNo = AyahListFragment.surahNo;
            // The store is closed right after this lookup, so it is not left open while the menu
            // is shown.
            boolean isFav = fav.isFavoriteAyah(f3.ayahNo, surahNo);
            AyahListFragment.favoritesDb.close();
            if (isFav) {
               f3.isFavorite = true;
               favoritesMenu.add(2, 505, 1561, "Favori Ayetlerden Sil");
            } else {
               f3.isFavorite = false;
               favoritesMenu.add(2, 505, 1562, "Favori Ayetlere Ekle");
            }

            favoritesMenu.add(3, 507, 1563, "Vazgeç");
            menu.add(5, 508, 508, "Kaldığım Yer Olarak İşaretle");
            SubMenu listenMenu = menu.addSubMenu(6, 503, 1503, "Sûre Dinle");
            listenMenu.add(1, 509, 1504, "Dinle");
            listenMenu.add(2, 510, 1505, "Beklet");
            listenMenu.add(3, 511, 1506, "Durdur");
            listenMenu.add(4, 507, 1507, "Vazgeç");
            menu.add(7, 513, 1508, "Paylaş");
            menu.add(8, 507, 1509, "Vazgeç");
            menu.add(9, 512, 1510, "Çıkış");
         }
         break;
      case 8:
         // Kinds 8 and 9 and any unlisted kind build this menu. Its delete ids 100 and 101 differ
         // from the 200 and 201 used by kinds 3 to 5.
         menu.setHeaderTitle("Seçenekler");
         menu.add(0, 100, 100, "Sil");
         menu.add(1, 101, 101, "Tümünü Sil");
         break;
      case 9:
         menu.setHeaderTitle("Seçenekler");
         menu.add(0, 100, 100, "Sil");
         menu.add(1, 101, 101, "Tümünü Sil");
         break;
      default:
         menu.setHeaderTitle("Seçenekler");
         menu.add(0, 100, 100, "Sil");
         menu.add(1, 101, 101, "Tümünü Sil");
      }
   }
}
