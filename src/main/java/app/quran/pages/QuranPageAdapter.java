/*
 * Builds the pages of a horizontal pager, one for each of 605 page numbers, shown in reverse so
 * that pager position 0 is page 605. For each page, instantiateItem inflates a layout and wires
 * click, long-click and context-menu handlers onto its list. It then applies theme colours through
 * updateBackground and fills the header with the page number and the Cüz/Sûre label picked by a
 * range chain. Finally it asks Suredetay_tasarim3 to load that page's rows and feeds them to a
 * SureRowAdapter. suraList, context and textColor are static, so each new page overwrites what
 * earlier pages stored there.
 */
package app.quran.pages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.menu.ItemClickHandler;
import app.menu.ItemLongClickHandler;
import app.menu.ContextMenuHandler;

import androidx.viewpager.widget.PagerAdapter;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim3;

/**
 * Pager adapter whose page object is the inflated view itself. destroyItem and isViewFromObject
 * rely on instantiateItem returning that same view.
 */
public final class QuranPageAdapter extends PagerAdapter {

    /**
     * Static, so one value is shared by every instance of this adapter.
     */
    public static int firstPage;
    public static int lastPage;
    public static int pageCount;
    /**
     * Colour chosen by updateBackground for the current theme. It is static, so it holds whatever
     * the most recently instantiated page picked. If the theme id matches no branch, it keeps its
     * earlier value.
     */
    public static int textColor;
    public static String text = "";
    /**
     * Reassigned on every instantiateItem call, so updateBackground acts on the root of the page
     * built last. It stays null until the first page is instantiated.
     */
    public RelativeLayout rootLayout;
    /**
     * Static and overwritten by each instantiateItem call, so it points at the list of the most
     * recently built page. The pager also builds neighbouring pages ahead of time, so this is not
     * necessarily the visible page.
     */
    public static ListView suraList;
    /**
     * The constructor writes this static field. The latest adapter's context is the one used by
     * every page and by updateBackground.
     */
    public static Context context;

    /**
     * Stores the context used for inflation, resource lookups and the row adapter. Pages cannot be
     * built until this has run.
     */
    public QuranPageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {

    }

    @Override
    public int getCount() {
        return 605;
    }

    @Override
    public String getPageTitle(int position) {
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflates with attachToRoot false, so the call returns the inflated root rather than the
        // container. The cast to ViewGroup and the manual addView below both depend on that.
        // Attaching here as well would add the view twice.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.web_quran, container, false);
        // A PagerAdapter must add its page view to the container itself before returning it.
        container.addView(viewGroup);
        // Overwrites the static list reference with this page's list, and the three listeners
        // below are attached to it. Each handler receives this adapter and the numeric code
        // written here.
        suraList = (ListView) viewGroup.findViewById(R.id.list);
        suraList.setOnCreateContextMenuListener(new ContextMenuHandler(1, this));
        suraList.setOnItemClickListener(new ItemClickHandler(6, this));
        suraList.setOnItemLongClickListener(new ItemLongClickHandler(3, this));

        TextView txt_sure_adi = (TextView) viewGroup.findViewById(R.id.txt_sure_adi);
        TextView txt_sayfa = (TextView) viewGroup.findViewById(R.id.txt_sayfa);
        TextView txt_cuz = (TextView) viewGroup.findViewById(R.id.txt_cuz);
        // updateBackground reads rootLayout, so it must be assigned before the next call.
        // Otherwise the call would still act on the previous page's root, or on null for the first
        // page.
        rootLayout = (RelativeLayout) viewGroup.findViewById(R.id.rlt_ana);
        updateBackground();

        // Pages are laid out in reverse order
        int pageKey = 605 - position;
        // The visible label shows the page number in angle brackets, for example "< 605 >" at
        // position 0.
        txt_sayfa.setText("< " + pageKey + " >");
        // The tag stores the pager position, not the page number. For page 600 the tag is "5", so
        // code reading it gets a value it can use to move the pager directly.
        txt_sayfa.setTag(String.valueOf(position));

        // The chain below tests ranges in ascending order, each with an exclusive lower and
        // inclusive upper bound. The ranges join end to end from 1 to 605, so every page number
        // matches exactly one branch. A boundary page belongs to the lower range: page 21 is in
        // the first branch and page 22 in the next.
        if (pageKey > 0 && pageKey <= 21) {
            // Only page 1 shows Sûre 1. Pages 2 to 21 of the same Cüz show Sûre 2.
            if (pageKey == 1) {
                txt_cuz.setText("1.Cüz / 1.Sûre");
                // The name index is always the Sûre number in the label minus one. Here "1.Sûre"
                // reads sura_names[0].
                txt_sure_adi.setText(context
                        .getResources().getStringArray(R.array.sura_names)[0]);
            } else {
                txt_cuz.setText("1.Cüz / 2.Sûre");
                txt_sure_adi.setText(context
                        .getResources().getStringArray(R.array.sura_names)[1]);
            }
        } else if (pageKey > 21 && pageKey <= 41) {
            // Pages 22 to 41 keep Sûre 2 but move to Cüz 2, so the label changes while the name
            // stays at index 1.
            txt_cuz.setText("2.Cüz / 2.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[1]);
        } else if (pageKey > 41 && pageKey <= 49) {
            txt_cuz.setText("3.Cüz / 2.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[1]);
        } else if (pageKey > 49 && pageKey <= 61) {
            // A single Cüz can span two branches when a new Sûre starts inside it. Page 50 falls
            // in the range 50 to 61 and shows Cüz 3 with Sûre 3, index 2.
            txt_cuz.setText("3.Cüz / 3.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[2]);
        } else if (pageKey > 61 && pageKey <= 76) {
            txt_cuz.setText("4.Cüz / 3.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[2]);
        } else if (pageKey > 76 && pageKey <= 81) {
            txt_cuz.setText("4.Cüz / 4.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[3]);
        } else if (pageKey > 81 && pageKey <= 101) {
            txt_cuz.setText("5.Cüz / 4.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[3]);
        } else if (pageKey > 101 && pageKey <= 106) {
            txt_cuz.setText("6.Cüz / 4.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[3]);
        } else if (pageKey > 106 && pageKey <= 121) {
            txt_cuz.setText("6.Cüz / 5.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[4]);
        } else if (pageKey > 121 && pageKey <= 127) {
            txt_cuz.setText("7.Cüz / 5.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[4]);
        } else if (pageKey > 127 && pageKey <= 141) {
            txt_cuz.setText("7.Cüz / 6.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[5]);
        } else if (pageKey > 141 && pageKey <= 150) {
            txt_cuz.setText("8.Cüz / 6.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[5]);
        } else if (pageKey > 150 && pageKey <= 161) {
            txt_cuz.setText("8.Cüz / 7.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[6]);
        } else if (pageKey > 161 && pageKey <= 176) {
            txt_cuz.setText("9.Cüz / 7.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[6]);
        } else if (pageKey > 176 && pageKey <= 181) {
            txt_cuz.setText("9.Cüz / 8.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[7]);
        } else if (pageKey > 181 && pageKey <= 186) {
            txt_cuz.setText("10.Cüz / 8.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[7]);
        } else if (pageKey > 186 && pageKey <= 201) {
            txt_cuz.setText("10.Cüz / 9.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[8]);
        } else if (pageKey > 201 && pageKey <= 207) {
            txt_cuz.setText("11.Cüz / 9.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[8]);
        } else if (pageKey > 207 && pageKey <= 221) {
            txt_cuz.setText("11.Cüz / 10.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[9]);
        } else if (pageKey > 221 && pageKey <= 235) {
            // Pages 222 to 235 are the first range here where both the Cüz and the Sûre differ
            // from the range before it.
            txt_cuz.setText("12.Cüz / 11.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[10]);
        } else if (pageKey > 235 && pageKey <= 241) {
            txt_cuz.setText("12.Cüz / 12.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[11]);
        } else if (pageKey > 241 && pageKey <= 248) {
            txt_cuz.setText("13.Cüz / 12.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[11]);
        } else if (pageKey > 248 && pageKey <= 255) {
            txt_cuz.setText("13.Cüz / 13.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[12]);
        } else if (pageKey > 255 && pageKey <= 261) {
            txt_cuz.setText("13.Cüz / 14.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[13]);
        } else if (pageKey > 261 && pageKey <= 267) {
            txt_cuz.setText("14.Cüz / 15.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[14]);
        } else if (pageKey > 267 && pageKey <= 281) {
            txt_cuz.setText("14.Cüz / 16.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[15]);
        } else if (pageKey > 281 && pageKey <= 293) {
            // Worked example: position 320 gives pageKey 605 − 320 = 285, which lies in the range
            // 282 to 293. The label becomes "15.Cüz / 17.Sûre" and the name comes from index 16.
            txt_cuz.setText("15.Cüz / 17.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[16]);
        } else if (pageKey > 293 && pageKey <= 301) {
            // Page 300 at position 305 matches the range 294 to 301, so it shows "15.Cüz /
            // 18.Sûre" with sura_names[17].
            txt_cuz.setText("15.Cüz / 18.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[17]);
        } else if (pageKey > 301 && pageKey <= 304) {
            txt_cuz.setText("16.Cüz / 18.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[17]);
        } else if (pageKey > 304 && pageKey <= 312) {
            txt_cuz.setText("16.Cüz / 19.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[18]);
        } else if (pageKey > 312 && pageKey <= 321) {
            txt_cuz.setText("16.Cüz / 20.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[19]);
        } else if (pageKey > 321 && pageKey <= 331) {
            txt_cuz.setText("17.Cüz / 21.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[20]);
        } else if (pageKey > 331 && pageKey <= 341) {
            txt_cuz.setText("17.Cüz / 22.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[21]);
        } else if (pageKey > 341 && pageKey <= 349) {
            txt_cuz.setText("18.Cüz / 23.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[22]);
        } else if (pageKey > 349 && pageKey <= 359) {
            txt_cuz.setText("18.Cüz / 24.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[23]);
        } else if (pageKey > 359 && pageKey <= 361) {
            txt_cuz.setText("18.Cüz / 25.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[24]);
        } else if (pageKey > 361 && pageKey <= 366) {
            txt_cuz.setText("19.Cüz / 25.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[24]);
        } else if (pageKey > 366 && pageKey <= 376) {
            txt_cuz.setText("19.Cüz / 26.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[25]);
        } else if (pageKey > 376 && pageKey <= 381) {
            txt_cuz.setText("19.Cüz / 27.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[26]);
        } else if (pageKey > 381 && pageKey <= 385) {
            txt_cuz.setText("20.Cüz / 27.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[26]);
        } else if (pageKey > 385 && pageKey <= 396) {
            txt_cuz.setText("20.Cüz / 28.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[27]);
        } else if (pageKey > 396 && pageKey <= 401) {
            txt_cuz.setText("20.Cüz / 29.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[28]);
        } else if (pageKey > 401 && pageKey <= 404) {
            txt_cuz.setText("21.Cüz / 29.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[28]);
        } else if (pageKey > 404 && pageKey <= 410) {
            txt_cuz.setText("21.Cüz / 30.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[29]);
        } else if (pageKey > 410 && pageKey <= 414) {
            txt_cuz.setText("21.Cüz / 31.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[30]);
        } else if (pageKey > 414 && pageKey <= 417) {
            txt_cuz.setText("21.Cüz / 32.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[31]);
        } else if (pageKey > 417 && pageKey <= 421) {
            txt_cuz.setText("21.Cüz / 33.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[32]);
        } else if (pageKey > 421 && pageKey <= 427) {
            txt_cuz.setText("22.Cüz / 33.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[32]);
        } else if (pageKey > 427 && pageKey <= 434) {
            txt_cuz.setText("22.Cüz / 34.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[33]);
        } else if (pageKey > 434 && pageKey <= 440) {
            txt_cuz.setText("22.Cüz / 35.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[34]);
        } else if (pageKey > 440 && pageKey <= 441) {
            // This range holds a single page: only pageKey 441 satisfies greater than 440 and at
            // most 441.
            txt_cuz.setText("22.Cüz / 36.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[35]);
        } else if (pageKey > 441 && pageKey <= 445) {
            txt_cuz.setText("23.Cüz / 36.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[35]);
        } else if (pageKey > 445 && pageKey <= 452) {
            txt_cuz.setText("23.Cüz / 37.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[36]);
        } else if (pageKey > 452 && pageKey <= 458) {
            txt_cuz.setText("23.Cüz / 38.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[37]);
        } else if (pageKey > 458 && pageKey <= 461) {
            txt_cuz.setText("23.Cüz / 39.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[38]);
        } else if (pageKey > 461 && pageKey <= 467) {
            txt_cuz.setText("24.Cüz / 39.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[38]);
        } else if (pageKey > 467 && pageKey <= 476) {
            txt_cuz.setText("24.Cüz / 40.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[39]);
        } else if (pageKey > 476 && pageKey <= 481) {
            txt_cuz.setText("24.Cüz / 41.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[40]);
        } else if (pageKey > 481 && pageKey <= 482) {
            // Another single-page range. Page 482 alone shows Cüz 25 while still naming Sûre 41.
            txt_cuz.setText("25.Cüz / 41.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[40]);
        } else if (pageKey > 482 && pageKey <= 489) {
            txt_cuz.setText("25.Cüz / 42.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[41]);
        } else if (pageKey > 489 && pageKey <= 495) {
            txt_cuz.setText("25.Cüz / 43.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[42]);
        } else if (pageKey > 495 && pageKey <= 498) {
            txt_cuz.setText("25.Cüz / 44.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[43]);
        } else if (pageKey > 498 && pageKey <= 501) {
            txt_cuz.setText("25.Cüz / 45.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[44]);
        } else if (pageKey > 501 && pageKey <= 502) {
            txt_cuz.setText("26.Cüz / 45.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[44]);
        } else if (pageKey > 502 && pageKey <= 506) {
            txt_cuz.setText("26.Cüz / 46.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[45]);
        } else if (pageKey > 506 && pageKey <= 510) {
            txt_cuz.setText("26.Cüz / 47.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[46]);
        } else if (pageKey > 510 && pageKey <= 515) {
            txt_cuz.setText("26.Cüz / 48.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[47]);
        } else if (pageKey > 515 && pageKey <= 517) {
            txt_cuz.setText("26.Cüz / 49.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[48]);
        } else if (pageKey > 517 && pageKey <= 520) {
            txt_cuz.setText("26.Cüz / 50.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[49]);
        } else if (pageKey > 520 && pageKey <= 521) {
            // Page 521 alone shows Cüz 26 with Sûre 51. Page 522 starts the next range, with Cüz
            // 27 and the same Sûre.
            txt_cuz.setText("26.Cüz / 51.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[50]);
        } else if (pageKey > 521 && pageKey <= 523) {
            txt_cuz.setText("27.Cüz / 51.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[50]);
        } else if (pageKey > 523 && pageKey <= 525) {
            txt_cuz.setText("27.Cüz / 52.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[51]);
        } else if (pageKey > 525 && pageKey <= 528) {
            txt_cuz.setText("27.Cüz / 53.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[52]);
        } else if (pageKey > 528 && pageKey <= 531) {
            txt_cuz.setText("27.Cüz / 54.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[53]);
        } else if (pageKey > 531 && pageKey <= 534) {
            txt_cuz.setText("27.Cüz / 55.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[54]);
        } else if (pageKey > 534 && pageKey <= 537) {
            txt_cuz.setText("27.Cüz / 56.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[55]);
        } else if (pageKey > 537 && pageKey <= 541) {
            txt_cuz.setText("27.Cüz / 57.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[56]);
        } else if (pageKey > 541 && pageKey <= 545) {
            txt_cuz.setText("28.Cüz / 58.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[57]);
        } else if (pageKey > 545 && pageKey <= 548) {
            txt_cuz.setText("28.Cüz / 59.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[58]);
        } else if (pageKey > 548 && pageKey <= 551) {
            txt_cuz.setText("28.Cüz / 60.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[59]);
        } else if (pageKey > 551 && pageKey <= 552) {
            txt_cuz.setText("28.Cüz / 61.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[60]);
        } else if (pageKey > 552 && pageKey <= 554) {
            txt_cuz.setText("28.Cüz / 62.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[61]);
        } else if (pageKey > 554 && pageKey <= 555) {
            txt_cuz.setText("28.Cüz / 63.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[62]);
        } else if (pageKey > 555 && pageKey <= 557) {
            txt_cuz.setText("28.Cüz / 64.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[63]);
        } else if (pageKey > 557 && pageKey <= 559) {
            txt_cuz.setText("28.Cüz / 65.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[64]);
        } else if (pageKey > 559 && pageKey <= 561) {
            txt_cuz.setText("28.Cüz / 66.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[65]);
        } else if (pageKey > 561 && pageKey <= 564) {
            // From page 562 onward, Cüz 29 begins with Sûre 67. The Sûre number now rises by one
            // per range through Sûre 77.
            txt_cuz.setText("29.Cüz / 67.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[66]);
        } else if (pageKey > 564 && pageKey <= 566) {
            txt_cuz.setText("29.Cüz / 68.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[67]);
        } else if (pageKey > 566 && pageKey <= 568) {
            txt_cuz.setText("29.Cüz / 69.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[68]);
        } else if (pageKey > 568 && pageKey <= 570) {
            txt_cuz.setText("29.Cüz / 70.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[69]);
        } else if (pageKey > 570 && pageKey <= 571) {
            txt_cuz.setText("29.Cüz / 71.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[70]);
        } else if (pageKey > 571 && pageKey <= 573) {
            txt_cuz.setText("29.Cüz / 72.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[71]);
        } else if (pageKey > 573 && pageKey <= 575) {
            txt_cuz.setText("29.Cüz / 73.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[72]);
        } else if (pageKey > 575 && pageKey <= 577) {
            txt_cuz.setText("29.Cüz / 74.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[73]);
        } else if (pageKey > 577 && pageKey <= 578) {
            txt_cuz.setText("29.Cüz / 75.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[74]);
        } else if (pageKey > 578 && pageKey <= 580) {
            txt_cuz.setText("29.Cüz / 76.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[75]);
        } else if (pageKey > 580 && pageKey <= 581) {
            txt_cuz.setText("29.Cüz / 77.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[76]);
        } else if (pageKey > 581 && pageKey <= 583) {
            // Page 582, at position 23, opens Cüz 30. Its ranges are one or two pages long.
            txt_cuz.setText("30.Cüz / 78.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[77]);
        } else if (pageKey > 583 && pageKey <= 584) {
            txt_cuz.setText("30.Cüz / 79.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[78]);
        } else if (pageKey > 584 && pageKey <= 585) {
            // Pages 585 and 586 each have their own branch, and both set the same label and name.
            txt_cuz.setText("30.Cüz / 80.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[79]);
        } else if (pageKey > 585 && pageKey <= 586) {
            txt_cuz.setText("30.Cüz / 80.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[79]);
        } else if (pageKey > 586 && pageKey <= 587) {
            txt_cuz.setText("30.Cüz / 81.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[80]);
        } else if (pageKey > 587 && pageKey <= 589) {
            // Pages 588 and 589 share one range and both show Sûre 83.
            txt_cuz.setText("30.Cüz / 83.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[82]);
        } else if (pageKey > 589 && pageKey <= 590) {
            txt_cuz.setText("30.Cüz / 84.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[83]);
        } else if (pageKey > 590 && pageKey <= 591) {
            txt_cuz.setText("30.Cüz / 85.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[84]);
        } else if (pageKey > 591 && pageKey <= 592) {
            txt_cuz.setText("30.Cüz / 87.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[86]);
        } else if (pageKey > 592 && pageKey <= 593) {
            txt_cuz.setText("30.Cüz / 88.Sûre");
            txt_sure_adi.setText(context
                    .getResources().getStringArray(R.array.sura_names)[87]);
        } else if (pageKey > 593 && pageKey <= 594) {
            txt_cuz.setText("30.Cüz / 89.Sûre");
            txt_sure_adi.setText(context.getResources().getStringArray(R.array.sura_names)[88]);
        } else if (pageKey > 594 && pageKey <= 595) {
            txt_cuz.setText("30.Cüz / 90.Sûre");
            txt_sure_adi.setText(context.getResources().getStringArray(R.array.sura_names)[89]);
        } else if (pageKey > 595 && pageKey <= 596) {
            // Each page in this part gets one Sûre label, so the number can advance by more than
            // one between neighbouring pages. Page 595 shows 90 and page 596 shows 92.
            txt_cuz.setText("30.Cüz / 92.Sûre");
            txt_sure_adi.setText(context.getResources().getStringArray(R.array.sura_names)[91]);
        } else if (pageKey > 596 && pageKey <= 597) {
            txt_cuz.setText("30.Cüz / 93.Sûre");
            txt_sure_adi.setText(context.getResources().getStringArray(R.array.sura_names)[92]);
        } else if (pageKey > 597 && pageKey <= 598) {
            txt_cuz.setText("30.Cüz / 95.Sûre");
            txt_sure_adi.setText(context.getResources().getStringArray(R.array.sura_names)[94]);
        } else if (pageKey > 598 && pageKey <= 599) {
            txt_cuz.setText("30.Cüz / 97.Sûre");
            txt_sure_adi.setText(context.getResources().getStringArray(R.array.sura_names)[96]);
        } else if (pageKey > 599 && pageKey <= 600) {
            txt_cuz.setText("30.Cüz / 99.Sûre");
            txt_sure_adi.setText(context.getResources().getStringArray(R.array.sura_names)[98]);
        } else if (pageKey > 600 && pageKey <= 601) {
            txt_cuz.setText("30.Cüz / 101.Sûre");
            txt_sure_adi.setText(context.getResources().getStringArray(R.array.sura_names)[100]);
        } else if (pageKey > 601 && pageKey <= 602) {
            txt_cuz.setText("30.Cüz / 103.Sûre");
            txt_sure_adi.setText(context.getResources().getStringArray(R.array.sura_names)[102]);
        } else if (pageKey > 602 && pageKey <= 603) {
            txt_cuz.setText("30.Cüz / 106.Sûre");
            txt_sure_adi.setText(context.getResources().getStringArray(R.array.sura_names)[105]);
        } else if (pageKey > 603 && pageKey <= 604) {
            txt_cuz.setText("30.Cüz / 109.Sûre");
            txt_sure_adi.setText(context.getResources().getStringArray(R.array.sura_names)[108]);
        } else if (pageKey > 604 && pageKey <= 605) {
            // The last range, reached only at position 0. Page 605 shows "30.Cüz / 112.Sûre" and
            // reads sura_names[111].
            txt_cuz.setText("30.Cüz / 112.Sûre");
            txt_sure_adi.setText(context.getResources().getStringArray(R.array.sura_names)[111]);
        }
        // Loads this page's rows into the shared static list on Suredetay_tasarim3. The adapter on
        // the next line reads that list, so the load must come first for the rows to belong to
        // this page.
        Suredetay_tasarim3.loadAyahs(pageKey);
        SureRowAdapter adapter = new SureRowAdapter(context,
                Suredetay_tasarim3.ayahItems);
        // Each page gets its own SureRowAdapter. The static suraList still holds this page's list
        // at this point, because nothing has overwritten it since the lookup above.
        suraList.setAdapter(adapter);

        // Only the page whose position equals the activity's current index is scrolled.
        // Neighbouring pages built in advance keep the default position at the list top.
        if (Suredetay_tasarim3.currentPageIndex == position) {

            // When pageChanged is true, the list restores the row returned by getSavedAyah.
            // Otherwise it jumps to ayahOffset.
            if (Suredetay_tasarim3.pageChanged == true)
                suraList.setSelection(Suredetay_tasarim3.getSavedAyah());
            else
                suraList.setSelection(Suredetay_tasarim3.ayahOffset);
        }

        // Returned as the page key, which destroyItem later removes and isViewFromObject compares
        // against.
        return viewGroup;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void startUpdate(ViewGroup container) {

    }

    /**
     * Sets rootLayout's background and the shared textColor from Suredetay_tasarim3.themeId, which
     * is checked for the values 1 to 6. Any other value leaves both the background and textColor
     * unchanged. Before the first instantiateItem call, rootLayout is null, so this method needs a
     * page to have been built first.
     */
    public void updateBackground() {

        // Theme 1 uses page_background1 for the background and page_background3 for text.
        if (Suredetay_tasarim3.themeId == 1) {
            rootLayout
                    .setBackgroundColor(context
                            .getResources()
                            .getColor(
                                    R.color.page_background1));
            textColor = context
                    .getResources().getColor(R.color.page_background3);
        } else if (Suredetay_tasarim3.themeId == 2) {
            // Theme 2 uses a different background but the same text colour as theme 1.
            rootLayout
                    .setBackgroundColor(context
                            .getResources()
                            .getColor(
                                    R.color.page_background2));
            textColor = context
                    .getResources().getColor(R.color.page_background3);
        } else if (Suredetay_tasarim3.themeId == 3) {
            // Theme 3 swaps theme 1's pair: page_background3 becomes the background and
            // page_background1 the text colour.
            rootLayout
                    .setBackgroundColor(context
                            .getResources()
                            .getColor(
                                    R.color.page_background3));
            textColor = context
                    .getResources().getColor(R.color.page_background1);
        }

        else if (Suredetay_tasarim3.themeId == 4) {
            // Theme 4 keeps page_background3 as the text colour, like themes 1 and 2.
            rootLayout
                    .setBackgroundColor(context
                            .getResources()
                            .getColor(
                                    R.color.acikmavi));
            textColor = context
                    .getResources().getColor(R.color.page_background3);
        }

        else if (Suredetay_tasarim3.themeId == 5) {
            // Theme 5 pairs the turuncu background with page_background1 text, the same text
            // colour as theme 3.
            rootLayout
                    .setBackgroundColor(context
                            .getResources()
                            .getColor(
                                    R.color.turuncu));
            textColor = context
                    .getResources().getColor(R.color.page_background1);
        }

        else if (Suredetay_tasarim3.themeId == 6) {
            // Theme 6 is the only theme whose text colour, sari, comes from outside the
            // page_background resources.
            rootLayout
                    .setBackgroundColor(context
                            .getResources()
                            .getColor(
                                    R.color.bordo));
            textColor = context
                    .getResources().getColor(R.color.sari);
        }
    }
}
