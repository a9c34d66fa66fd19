/*
 * Serves as one long-click listener for many list screens: kind picks the branch and target is
 * cast to that branch's class, so the pair must match or the cast throws. Kinds 0 and 1 build a
 * verse text, copy it to the clipboard and open a share chooser. Kinds 2, 3, 4, 8 and 9 compose a
 * "Sûre:" header plus verse text into a field on the screen or a static field. The remaining kinds
 * only record ids from the pressed row. Every branch returns false, so the long click is never
 * marked as consumed.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Objects;

import adapter.ListEntry;
import app.model.Event;
import app.model.Header;
import app.model.Link;
import app.model.Note;
import app.model.Record;
import app.quran.list.AyahListFragment;
import app.quran.list.AyetFavoritesFragment;
import app.quran.list.LegacyVerseListFragment;
import app.quran.list.SuraFavoritesFragment;
import app.quran.list.SuraListFragment;
import app.quran.list.SurahDetailFragment;
import app.quran.list.SurahListFragment;
import app.quran.list.VerseListFragment;
import app.quran.list.VerseListFragment2;
import app.quran.pages.QuranPageAdapter;
import app.util.ArabicDigits;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.SearchActivity;
import uyg.kuranikerimmealfree.com.activty.Search_Sure_Ici;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim1;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim2;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim3;

public final class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {
   /**
    * Selects the branch; any value other than 0–11 falls to the VerseListFragment2 branch.
    */
   public final int kind;
   /**
    * Holds the screen or fragment that the branch casts to; its class must match kind.
    */
   public final Object target;

   public ItemLongClickHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long rowId) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0: {
         SearchActivity activity = (SearchActivity)target;
         // The share text starts with the record's key. Every read in this branch uses
         // SearchActivity.resultList at position, so position must be a valid index there.
         activity.shareText = "Sûre:" + ((Record)SearchActivity.resultList.get(position)).key;
         // For language code "0", the text goes through a TextView with the Arabic typeface, and
         // the record's size, converted by ArabicDigits.format, is added between two marker
         // characters. Other codes append value unchanged.
         if (Objects.equals(SearchActivity.languageCode, "0")) {
            TextView arabicView = new TextView(activity);
            arabicView.setTypeface(SearchActivity.arabTypeface);
            arabicView.setGravity(Gravity.RIGHT);
            arabicView.setText(((Record)SearchActivity.resultList.get(position)).value);
            arabicView.append("\ufd3f" + ArabicDigits.format(((Record)SearchActivity.resultList.get(position)).size) + "\ufd3e");
            activity.shareText = activity.shareText + "\n\n" + arabicView.getText();
         } else {
            activity.shareText = activity.shareText + "\n\n" + ((Record)SearchActivity.resultList.get(position)).value;
         }

         // The same message, with a fixed footer, is both copied to the clipboard and sent as the
         // share text, while shareText keeps the version without the footer.
         String message = activity.shareText + "\n\nSample Apps  contact@apps.example";
         ClipboardManager clipboardManager = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
         clipboardManager.setText(message);
         Intent intent = new Intent("android.intent.action.SEND");
         intent.setType("text/plain");
         intent.putExtra("android.intent.extra.SUBJECT", "Kur'an-ı Kerim Meâl Ayet Paylaşım");
         intent.putExtra("android.intent.extra.TEXT", message);
         activity.startActivity(Intent.createChooser(intent, "Paylaş"));
         return false;
      }
      case 1: {
         Search_Sure_Ici search = (Search_Sure_Ici)target;
         // Follows the same flow as case 0, but uses the static list, language code and typeface
         // of Search_Sure_Ici.
         search.shareText = "Sûre:" + ((Record)Search_Sure_Ici.resultList.get(position)).key;
         if (Objects.equals(Search_Sure_Ici.languageCode, "0")) {
            TextView arabicView = new TextView(search);
            arabicView.setTypeface(Search_Sure_Ici.arabTypeface);
            arabicView.setGravity(Gravity.RIGHT);
            arabicView.setText(((Record)Search_Sure_Ici.resultList.get(position)).value);
            arabicView.append("\ufd3f" + ArabicDigits.format(((Record)Search_Sure_Ici.resultList.get(position)).size) + "\ufd3e");
            search.shareText = search.shareText + "\n\n" + arabicView.getText();
         } else {
            search.shareText = search.shareText + "\n\n" + ((Record)Search_Sure_Ici.resultList.get(position)).value;
         }

         String message = search.shareText + "\n\nSample Apps  contact@apps.example";
         ClipboardManager clipboardManager = (ClipboardManager)search.getSystemService(Context.CLIPBOARD_SERVICE);
         clipboardManager.setText(message);
         Intent intent = new Intent("android.intent.action.SEND");
         intent.setType("text/plain");
         intent.putExtra("android.intent.extra.SUBJECT", "Kur'an-ı Kerim Meâl Ayet Paylaşım");
         intent.putExtra("android.intent.extra.TEXT", message);
         search.startActivity(Intent.createChooser(intent, "Paylaş"));
         return false;
      }
      case 2: {
         Suredetay_tasarim1 screen = (Suredetay_tasarim1)target;
         // ayetNo resets to 0, then each non-empty list overwrites it in turn. The last non-empty
         // list among verseList, meaningList and selectedItems therefore wins. A 999 marker in any
         // of them returns early with the value set so far. All three lists are read at the same
         // position, so every non-empty one needs at least position + 1 entries.
         screen.ayetNo = 0L;
         // 999 marks a row that is not a verse
         if (Suredetay_tasarim1.verseList.size() > 0) {
            if (((Note)Suredetay_tasarim1.verseList.get(position)).stamp == 999L) {
               return false;
            }

            screen.ayetNo = ((Note)Suredetay_tasarim1.verseList.get(position)).stamp;
         }

         if (Suredetay_tasarim1.meaningList.size() > 0) {
            if (((Event)Suredetay_tasarim1.meaningList.get(position)).time == 999L) {
               return false;
            }

            screen.ayetNo = ((Event)Suredetay_tasarim1.meaningList.get(position)).time;
         }

         if (screen.selectedItems.size() > 0) {
            if (((Link)screen.selectedItems.get(position)).stamp == 999L) {
               return false;
            }

            screen.ayetNo = ((Link)screen.selectedItems.get(position)).stamp;
         }

         // The name comes from sura_names at index sureNo - 1, so sura 1 gives index 0. trim runs
         // before replace, so a name such as "Bakara Sûresi" becomes "Bakara " with a trailing
         // space. If all three lists are empty, detaytext is not reset and keeps its previous
         // value.
         screen.sureAdi = screen.getResources().getStringArray(R.array.sura_names)[(int)(Suredetay_tasarim1.sureNo - 1L)];
         screen.sureAdi = screen.sureAdi.toString().trim();
         screen.sureAdi = screen.sureAdi.replace("Sûresi", "");
         // The header comes from selectedItems when that list has entries, otherwise from verses,
         // otherwise from anlam. The text from each non-empty list is added below it in that order.
         if (screen.selectedItems.size() > 0) {
            // With sureNo 2, the name "Bakara " and stamp 255, this builds "Sûre:2. Sûre (Bakara
            // ), 255. Ayet".
            screen.detaytext = "Sûre:" + String.valueOf(Suredetay_tasarim1.sureNo) + ". Sûre (" + screen.sureAdi + "), " + String.valueOf(((Link)screen.selectedItems.get(position)).stamp) + ". Ayet";
         }

         if (Suredetay_tasarim1.verseList.size() > 0) {
            if (screen.selectedItems.size() == 0) {
               screen.detaytext = "Sûre:" + String.valueOf(Suredetay_tasarim1.sureNo) + ". Sûre (" + screen.sureAdi + "), " + String.valueOf(((Note)Suredetay_tasarim1.verseList.get(position)).stamp) + ". Ayet";
            }

            // As in the search branches, the verse's author text gets the Arabic typeface and is
            // followed by its stamp in ArabicDigits form between the marker characters.
            TextView arabicView = new TextView(screen);
            arabicView.setTypeface(Suredetay_tasarim1.typeface);
            arabicView.setGravity(Gravity.RIGHT);
            arabicView.setText(((Note)Suredetay_tasarim1.verseList.get(position)).author);
            arabicView.append("\ufd3f" + ArabicDigits.format(((Note)Suredetay_tasarim1.verseList.get(position)).stamp) + "\ufd3e");
            screen.detaytext = screen.detaytext + "\n\n" + arabicView.getText();
         }

         if (Suredetay_tasarim1.meaningList.size() > 0) {
            if (screen.selectedItems.size() == 0 && Suredetay_tasarim1.verseList.size() == 0) {
               screen.detaytext = "Sûre:" + String.valueOf(Suredetay_tasarim1.sureNo) + ". Sûre (" + screen.sureAdi + "), " + String.valueOf(((Event)Suredetay_tasarim1.meaningList.get(position)).time) + ". Ayet";
            }

            // The meaning's kind text is appended as a plain paragraph, after any Arabic text.
            screen.detaytext = screen.detaytext + "\n\n" + ((Event)Suredetay_tasarim1.meaningList.get(position)).kind;
         }

         if (screen.selectedItems.size() > 0) {
            // The link's source is appended after the verse and meaning text, so it is always the
            // last paragraph.
            screen.detaytext = screen.detaytext + "\n\n" + ((Link)screen.selectedItems.get(position)).source;
         }

         return false;
      }
      case 3: {
         // the tag holds "sura:verse", or "0" for rows without a verse
         String tag = ((TextView)view.findViewById(R.id.txt_ayet)).getTag().toString().trim();
         // A "0" tag only sets lastPage to 0; firstPage, text and pageCount keep their previous
         // values.
         if (tag.equals("0")) {
            QuranPageAdapter.lastPage = 0;
         } else {
            // A tag "2:255" sets firstPage to 2 and lastPage to 255. A tag with no colon sets only
            // firstPage. Parts after the second re-read parts[1] and change nothing. A non-numeric
            // part makes Integer.parseInt throw NumberFormatException.
            String[] parts = tag.split(":");

            for(int index = 0; index < parts.length; ++index) {
               if (index == 0) {
                  QuranPageAdapter.firstPage = Integer.parseInt(String.valueOf(parts[0]));
               } else {
                  QuranPageAdapter.lastPage = Integer.parseInt(String.valueOf(parts[1]));
               }
            }

            // The name lookup works as in the other branches, indexed by firstPage - 1 and
            // resolved through the adapter's static context.
            String sureName = QuranPageAdapter.context.getResources().getStringArray(R.array.sura_names)[QuranPageAdapter.firstPage - 1].toString().trim().replace("Sûresi", "");
            QuranPageAdapter.text = "Sûre:" + String.valueOf(QuranPageAdapter.firstPage) + ". Sûre (" + sureName + "), " + String.valueOf(QuranPageAdapter.lastPage) + ". Ayet";
            TextView arabicView = (TextView)view.findViewById(R.id.txt_ayetarapca);
            // The Arabic text is read from the view's tag, not from its displayed text.
            String arabicText = arabicView.getTag().toString().trim();
            // "_##_##_" marks an empty field
            if (!Objects.equals(arabicText, "_##_##_")) {
               TextView verseView = new TextView(QuranPageAdapter.context);
               verseView.setTypeface(Suredetay_tasarim3.arabicTypeface);
               verseView.setGravity(Gravity.RIGHT);
               verseView.setText(arabicText);
               verseView.append("\ufd3f" + ArabicDigits.format(QuranPageAdapter.lastPage) + "\ufd3e");
               QuranPageAdapter.text = QuranPageAdapter.text + "\n\n" + verseView.getText();
            }

            // The row hides a field that holds "_##_##_" and leaves its text as it was.
            TextView latinView = (TextView)view.findViewById(R.id.txt_ayetlatince);
            // Only visible views are appended, each trimmed, so hidden fields add nothing to the
            // text.
            if (latinView.getVisibility() == View.VISIBLE) {
               QuranPageAdapter.text = QuranPageAdapter.text + "\n\n" + latinView.getText().toString().trim();
            }

            TextView resultView = (TextView)view.findViewById(R.id.txt_aramasonuc);
            if (resultView.getVisibility() == View.VISIBLE) {
               QuranPageAdapter.text = QuranPageAdapter.text + "\n\n" + resultView.getText().toString().trim();
            }

            // pageCount is set only on this path, never for a "0" tag.
            QuranPageAdapter.pageCount = position;
         }

         return false;
      }
      case 4: {
         VerseListFragment fragment = (VerseListFragment)target;
         // verseNumber holds the row position, and lastClickId holds the verse number of that row.
         fragment.verseNumber = position;
         fragment.detaytext = "";
         fragment.lastClickId = 0L;
         // The resets happen before the marker check, so a 999 row returns with detaytext empty
         // and lastClickId 0, but verseNumber already set.
         if (VerseListFragment.items.size() > 0) {
            if (((Note)VerseListFragment.items.get(position)).stamp == 999L) {
               return false;
            }

            fragment.lastClickId = ((Note)VerseListFragment.items.get(position)).stamp;
         }

         // The name lookup runs even when items is empty, so suraId must still be between 1 and
         // the array length.
         fragment.suraTitle = fragment.getResources().getStringArray(R.array.sura_names)[(int)(VerseListFragment.suraId - 1L)];
         fragment.suraTitle = fragment.suraTitle.toString().trim();
         fragment.suraTitle = fragment.suraTitle.replace("Sûresi", "");
         if (VerseListFragment.items.size() > 0) {
            fragment.detaytext = "Sûre:" + String.valueOf(VerseListFragment.suraId) + ". Sûre (" + fragment.suraTitle + "), " + String.valueOf(((Note)VerseListFragment.items.get(position)).stamp) + ". Ayet";
            TextView arabicView = new TextView(fragment.getActivity());
            arabicView.setTypeface(VerseListFragment.typeface);
            arabicView.setGravity(Gravity.RIGHT);
            arabicView.setText(((Note)VerseListFragment.items.get(position)).author);
            arabicView.append("\ufd3f" + ArabicDigits.format(((Note)VerseListFragment.items.get(position)).stamp) + "\ufd3e");
            fragment.detaytext = fragment.detaytext + "\n\n" + arabicView.getText();
            // The finished text is also written to the static Suredetay_tasarim2.suredetay; with
            // empty items that field is left untouched.
            Suredetay_tasarim2.suredetay = fragment.detaytext;
         }

         return false;
      }
      case 5: {
         SuraListFragment fragment = (SuraListFragment)target;
         // Uses rowId, not position, as the array index. String.valueOf(null) gives "null", so a
         // null title leaves lastSelectedId unchanged.
         ListEntry entry = fragment.adapter.entries[(int)rowId];
         // The id must be positive for lastSelectedId to change.
         if (entry.id > 0 && !String.valueOf(entry.title).equals("null")) {
            fragment.lastSelectedId = entry.id;
         }

         return false;
      }
      case 6: {
         SuraFavoritesFragment fragment = (SuraFavoritesFragment)target;
         // Applies the same check as case 5, on the favorites fragment's adapter entries.
         ListEntry entry = fragment.adapter.entries[(int)rowId];
         if (entry.id > 0 && !String.valueOf(entry.title).equals("null")) {
            fragment.lastSelectedId = entry.id;
         }

         return false;
      }
      case 7: {
         SurahListFragment fragment = (SurahListFragment)target;
         ListEntry itemSura = fragment.adapter.entries[(int)rowId];
         // Applies the same check as case 5, writing selectedId instead.
         if (itemSura.id > 0 && !String.valueOf(itemSura.title).equals("null")) {
            fragment.selectedId = itemSura.id;
         }

         return false;
      }
      case 8: {
         SurahDetailFragment fragment = (SurahDetailFragment)target;
         fragment.ayahNo = position;
         fragment.detaytext = "";
         fragment.lastSurahId = 0L;
         // Has the same shape as case 4 but reads Event entries: time gives the verse number and
         // kind the appended text, with no Arabic styling step.
         if (SurahDetailFragment.ayahs.size() > 0) {
            if (((Event)SurahDetailFragment.ayahs.get(position)).time == 999L) {
               return false;
            }

            fragment.lastSurahId = ((Event)SurahDetailFragment.ayahs.get(position)).time;
         }

         fragment.surahName = fragment.getResources().getStringArray(R.array.sura_names)[(int)(SurahDetailFragment.surahNo - 1L)];
         fragment.surahName = fragment.surahName.toString().trim();
         fragment.surahName = fragment.surahName.replace("Sûresi", "");
         if (SurahDetailFragment.ayahs.size() > 0) {
            fragment.detaytext = "Sûre:" + String.valueOf(SurahDetailFragment.surahNo) + ". Sûre (" + fragment.surahName + "), " + String.valueOf(((Event)SurahDetailFragment.ayahs.get(position)).time) + ". Ayet";
            fragment.detaytext = fragment.detaytext + "\n\n" + ((Event)SurahDetailFragment.ayahs.get(position)).kind;
            Suredetay_tasarim2.suredetay = fragment.detaytext;
         }

         return false;
      }
      case 9: {
         AyahListFragment fragment = (AyahListFragment)target;
         fragment.ayahNo = position;
         fragment.detaytext = "";
         fragment.lastSurahId = 0L;
         // Follows case 8 but reads Link entries: stamp gives the number and source the appended
         // text.
         if (AyahListFragment.ayahs.size() > 0) {
            if (((Link)AyahListFragment.ayahs.get(position)).stamp == 999L) {
               return false;
            }

            fragment.lastSurahId = ((Link)AyahListFragment.ayahs.get(position)).stamp;
         }

         fragment.surahName = fragment.getResources().getStringArray(R.array.sura_names)[(int)(AyahListFragment.surahNo - 1L)];
         fragment.surahName = fragment.surahName.toString().trim();
         fragment.surahName = fragment.surahName.replace("Sûresi", "");
         if (AyahListFragment.ayahs.size() > 0) {
            fragment.detaytext = "Sûre:" + String.valueOf(AyahListFragment.surahNo) + ". Sûre (" + fragment.surahName + "), " + String.valueOf(((Link)AyahListFragment.ayahs.get(position)).stamp) + ". Ayet";
            fragment.detaytext = fragment.detaytext + "\n\n" + ((Link)AyahListFragment.ayahs.get(position)).source;
            Suredetay_tasarim2.suredetay = fragment.detaytext;
         }

         return false;
      }
      case 10: {
         AyetFavoritesFragment fragment = (AyetFavoritesFragment)target;
         // No bounds or marker check here: position must be a valid index into items.
         fragment.ayahId = ((Header)fragment.items.get(position)).position;
         // ayahId takes the Header's position field and ayahNumber its length field.
         fragment.ayahNumber = ((Header)fragment.items.get(position)).length;
         return false;
      }
      case 11: {
         LegacyVerseListFragment fragment = (LegacyVerseListFragment)target;
         // Does the same as case 10, on the legacy list fragment.
         fragment.ayahId = ((Header)fragment.items.get(position)).position;
         fragment.ayahNumber = ((Header)fragment.items.get(position)).length;
         return false;
      }
      default: {
         VerseListFragment2 fragment = (VerseListFragment2)target;
         // Any unlisted kind lands here; target must then be a VerseListFragment2, or the cast
         // throws ClassCastException.
         fragment.verseId = ((Header)fragment.items.get(position)).position;
         fragment.verseNo = ((Header)fragment.items.get(position)).length;
         return false;
      }
      }
   }
}
