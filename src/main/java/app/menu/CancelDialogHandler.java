/*
 * Turns a choice made in a jump dialog into navigation once that dialog is cancelled. One listener
 * instance is built per screen with a fixed kind and target. The kind picks the branch. Each
 * branch casts the dialog and the target to the types it expects and copies the chosen values into
 * static fields of a screen class. It then either reloads the open screen (kinds 0 to 2) or
 * scrolls a pager (kind 6). For the other kinds it starts the screen's activity with a plain
 * Intent, so those static fields must be written before startActivity.
 */
package app.menu;

import android.content.DialogInterface;
import android.content.Intent;

import app.quran.data.QuranData;
import jumpto.JumpToPageDialog;
import jumpto.SuraJumpDialog;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim1;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim2;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim3;
import uyg.kuranikerimmealfree.com.fragment.KuranMealOku1;
import uyg.kuranikerimmealfree.com.fragment.KuranMealOku2;
import uyg.kuranikerimmealfree.com.fragment.KuranMealOku3;

public final class CancelDialogHandler implements DialogInterface.OnCancelListener {
   /**
    * Only 0 to 4 and 6 have their own branches. Every other value, 5 included, runs the default
    * branch.
    */
   public final int kind;
   /**
    * Each branch casts this to the type it expects, so a kind paired with the wrong target throws
    * ClassCastException at cancel time. Branch 6 never reads it.
    */
   public final Object target;

   public CancelDialogHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   // kind selects which screen receives the selection made in the jump dialog
   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      Object target = this.target;
      switch (this.kind) {
      case 0:
         // The cancelled dialog must be a SuraJumpDialog here. selectedAyah being null means
         // nothing was chosen, and the branch does nothing.
         SuraJumpDialog d1 = (SuraJumpDialog) dialogInterface;

         if (d1.selectedAyah != null) {
            // selectedAyah plus one becomes the sura number. For example, selectedAyah 0 gives
            // sureNo 1.
            Integer sureList = Integer.valueOf(d1.selectedAyah.intValue() + 1);
            Integer ayetList = d1.selectedSura;
            Suredetay_tasarim1 f = (Suredetay_tasarim1) target;
            f.removeDialog(1);
            // lastSureId is reset to -1 and then overwritten with selectedSura before loadSure
            // runs.
            Suredetay_tasarim1.lastSureId = -1;
            if (sureList != null) {
               Suredetay_tasarim1.sourceType = 0;
               Suredetay_tasarim1.sureNo = sureList.intValue();
               // Converting through Long's string form gives back the same int. For example, 5
               // becomes "5" and then 5.
               int surenum = Integer.parseInt(Long.toString((long) sureList.intValue()));
               Suredetay_tasarim1.lastSureId = ayetList;
               f.loadSure(surenum);
            }
         }
         break;
      case 1:
         SuraJumpDialog d2 = (SuraJumpDialog) dialogInterface;

         if (d2.selectedAyah != null) {
            Integer sureList = Integer.valueOf(d2.selectedAyah.intValue() + 1);
            // selectedSura has one subtracted here and one added back below. For example,
            // selectedSura 7 gives ayetList 6 and playingIndex 7.
            Integer ayetList = Integer.valueOf(d2.selectedSura.intValue() - 1);
            Suredetay_tasarim2 f1 = (Suredetay_tasarim2) target;
            f1.removeDialog(1);
            if (sureList != null) {
               Suredetay_tasarim2.returnToListFlag = 0;
               Suredetay_tasarim2.playingIndex = ayetList.intValue() + 1;
               Suredetay_tasarim2.currentSuraNumber = sureList.intValue();
               Suredetay_tasarim2.loadSura(sureList);
            }
         }
         break;
      case 2: {
         SuraJumpDialog d3 = (SuraJumpDialog) dialogInterface;
         // Unlike the other branches, the raw values go to jumpTo with no plus-one shift.
         // removeDialog runs even when selectedSura is null.
         Integer sureList = d3.selectedAyah;
         Integer ayetList = d3.selectedSura;
         Suredetay_tasarim3 f2 = (Suredetay_tasarim3) target;
         f2.removeDialog(1);
         if (ayetList != null) {
            f2.jumpTo(sureList, ayetList);
         }
         break;
      }
      case 3:
         SuraJumpDialog d4 = (SuraJumpDialog) dialogInterface;

         if (d4.selectedAyah != null) {
            Integer ayetList = Integer.valueOf(d4.selectedSura.intValue() - 1);
            // This accepts selectedAyah from 0 to 113 only. Outside that range nothing is written
            // and no activity starts.
            if (d4.selectedAyah.intValue() + 1 >= 1
                  && d4.selectedAyah.intValue() + 1 <= 114) {
               Suredetay_tasarim1.sourceType = 0;
               KuranMealOku1 f3 = (KuranMealOku1) target;
               Suredetay_tasarim1.listType = f3.listType;
               Suredetay_tasarim1.sureNo = d4.selectedAyah.intValue() + 1;
               Suredetay_tasarim1.lastSureId = ayetList.intValue() + 1;
               // The new activity gets its sura and position only through the static fields set
               // above. The Intent carries no extras.
               f3.startActivity(new Intent(f3.context, Suredetay_tasarim1.class));
            }
         }
         break;
      case 4:
         SuraJumpDialog d5 = (SuraJumpDialog) dialogInterface;

         if (d5.selectedAyah != null) {
            Integer ayetList = Integer.valueOf(d5.selectedSura.intValue() - 1);
            if (d5.selectedAyah.intValue() + 1 >= 1
                  && d5.selectedAyah.intValue() + 1 <= 114) {
               Suredetay_tasarim2.returnToListFlag = 0;
               KuranMealOku2 f4 = (KuranMealOku2) target;
               Suredetay_tasarim2.translationMode = f4.listType;
               Suredetay_tasarim2.playingIndex = ayetList.intValue() + 1;
               Suredetay_tasarim2.currentSuraNumber = d5.selectedAyah.intValue() + 1;
               f4.startActivity(new Intent(f4.context, Suredetay_tasarim2.class));
            }
         }
         break;
      case 6: {
         // The page (mode 1) or juz jump of Suredetay_tasarim3 moves the pager to that page.
         JumpToPageDialog d7 = (JumpToPageDialog) dialogInterface;
         if (d7.selectedPage != null) {
            // In mode 1 the chosen value is used as the page itself. Any other mode treats it as a
            // one-based index into JUZ_START_PAGES, so choice 1 reads element 0.
            int page = d7.mode == 1 ? d7.selectedPage : QuranData.JUZ_START_PAGES[d7.selectedPage - 1];
            // Pager items run in reverse of page numbers. Page 1 maps to item 604 and page 604
            // maps to item 1.
            Suredetay_tasarim3.pager.setCurrentItem(605 - page);
         }
         break;
      }
      default:
         SuraJumpDialog d6 = (SuraJumpDialog) dialogInterface;

         if (d6.selectedAyah != null) {
            Integer ayetList = Integer.valueOf(d6.selectedSura.intValue() - 1);
            if (d6.selectedAyah.intValue() + 1 >= 1
                  && d6.selectedAyah.intValue() + 1 <= 114) {
               // Besides the sura and position, this branch clears sourceMode and sessionFlag and
               // sets paused before the activity starts.
               Suredetay_tasarim3.sourceMode = 0;
               Suredetay_tasarim3.sessionFlag = 0;
               KuranMealOku3 f5 = (KuranMealOku3) target;
               Suredetay_tasarim3.listType = f5.listType;
               Suredetay_tasarim3.currentSurah = d6.selectedAyah.intValue() + 1;
               Suredetay_tasarim3.pendingScroll = ayetList.intValue() + 1;
               Suredetay_tasarim3.paused = true;
               f5.startActivity(new Intent(f5.context, Suredetay_tasarim3.class));
            }
         }
      }
   }
}
