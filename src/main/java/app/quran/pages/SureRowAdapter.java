/*
 * Builds each row of a verse list from a list of Settings records, reusing inflated rows through a
 * VerseRowHolder kept in the view tag. Styling comes from static state held elsewhere:
 * QuranPageAdapter.context and textColor, plus Suredetay_tasarim3's theme, text sizes, typeface
 * and suffix flag, so these must be set before the list draws. The value "_##_##_" in a record's
 * latin, arabic or resultText field hides the matching TextView. A key of "0" turns the row into a
 * centered header, and rows whose key is in a fixed set show their visible text in the tab_yesil
 * color.
 */
package app.quran.pages;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.Settings;
import app.util.ArabicDigits;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim3;

/**
 * Raw ArrayAdapter whose items are read back as Settings records by casting in getView.
 */
public final class SureRowAdapter extends ArrayAdapter {
    public final int rowLayout;
    /**
     * Same list reference handed to the superclass, so changes to the caller's list are seen both
     * by the adapter's count and by getView's reads.
     */
    public final List items;

    public SureRowAdapter(Context context, ArrayList arrayList) {
        super(context, R.layout.sure_row, arrayList);
        this.rowLayout = R.layout.sure_row;
        this.items = arrayList;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i2, View view, ViewGroup viewGroup) {
        VerseRowHolder verseRowHolder;
        if (view == null) {
            verseRowHolder = new VerseRowHolder();
            // Inflates through the static QuranPageAdapter.context rather than this adapter's
            // context, so that context must be an Activity or the cast throws.
            view = ((Activity) QuranPageAdapter.context).getLayoutInflater().inflate(this.rowLayout, viewGroup, false);
            // Theme ids 1 to 6 pick a selector background, and any other value keeps the layout's
            // own background; this runs only on inflation, so a recycled row keeps the background
            // chosen when it was created.
            int i3 = Suredetay_tasarim3.themeId;
            if (i3 == 1) {
                view.setBackgroundResource(R.drawable.row_selector1);
            } else if (i3 == 2) {
                view.setBackgroundResource(R.drawable.row_selector2);
            } else if (i3 == 3) {
                view.setBackgroundResource(R.drawable.row_selector3);
            } else if (i3 == 4) {
                view.setBackgroundResource(R.drawable.row_selector4);
            } else if (i3 == 5) {
                view.setBackgroundResource(R.drawable.row_selector5);
            } else if (i3 == 6) {
                view.setBackgroundResource(R.drawable.row_selector6);
            }
            verseRowHolder.verseNumber = (TextView) view.findViewById(R.id.txt_ayet);
            verseRowHolder.arabicText = (TextView) view.findViewById(R.id.txt_ayetarapca);
            verseRowHolder.searchResult = (TextView) view.findViewById(R.id.txt_aramasonuc);
            verseRowHolder.transliteration = (TextView) view.findViewById(R.id.txt_ayetlatince);
            view.setTag(verseRowHolder);
        } else {
            verseRowHolder = (VerseRowHolder) view.getTag();
        }
        verseRowHolder.searchResult.setVisibility(View.VISIBLE);
        // Objects.equals tolerates a null latin, which then counts as not hidden and is shown as
        // empty text.
        if (Objects.equals(((Settings) this.items.get(i2)).latin, "_##_##_")) {
            verseRowHolder.transliteration.setVisibility(View.GONE);
        } else {
            verseRowHolder.transliteration.setVisibility(View.VISIBLE);
            // the listed verses are highlighted in green
            if (Objects.equals(((Settings) this.items.get(i2)).key, "7:206") || Objects.equals(((Settings) this.items.get(i2)).key, "13:15") || Objects.equals(((Settings) this.items.get(i2)).key, "16:49") || Objects.equals(((Settings) this.items.get(i2)).key, "17:107") || Objects.equals(((Settings) this.items.get(i2)).key, "19:58") || Objects.equals(((Settings) this.items.get(i2)).key, "22:18") || Objects.equals(((Settings) this.items.get(i2)).key, "25:60") || Objects.equals(((Settings) this.items.get(i2)).key, "27:25") || Objects.equals(((Settings) this.items.get(i2)).key, "32:15") || Objects.equals(((Settings) this.items.get(i2)).key, "38:24") || Objects.equals(((Settings) this.items.get(i2)).key, "41:37") || Objects.equals(((Settings) this.items.get(i2)).key, "53:62") || Objects.equals(((Settings) this.items.get(i2)).key, "84:21") || Objects.equals(((Settings) this.items.get(i2)).key, "96:19")) {
                // Both branches set a color so that a row recycled from a highlighted verse does
                // not stay green.
                verseRowHolder.transliteration.setTextColor(QuranPageAdapter.context.getResources().getColor(R.color.tab_yesil));
            } else {
                verseRowHolder.transliteration.setTextColor(QuranPageAdapter.textColor);
            }
            verseRowHolder.transliteration.setText(((Settings) this.items.get(i2)).latin);
            // The one-argument setTextSize takes scaled sp units, unlike the dip size used for the
            // Arabic text.
            verseRowHolder.transliteration.setTextSize(Suredetay_tasarim3.textSize);
        }
        // key "0" marks a header row
        if (((Settings) this.items.get(i2)).key.equals("0")) {
            verseRowHolder.verseNumber.setText(String.valueOf(((Settings) this.items.get(i2)).title));
            verseRowHolder.verseNumber.setGravity(Gravity.CENTER);
        } else {
            // With the flag on, key "2:5" shows as "2:5. Ayet"; header rows skip this and show
            // their title instead.
            if (Suredetay_tasarim3.showAyetSuffix) {
                verseRowHolder.verseNumber.setText(String.valueOf(((Settings) this.items.get(i2)).key) + ". Ayet");
            } else {
                verseRowHolder.verseNumber.setText(String.valueOf(((Settings) this.items.get(i2)).key));
            }
            verseRowHolder.verseNumber.setGravity(Gravity.LEFT);
        }
        if (Objects.equals(((Settings) this.items.get(i2)).key, "7:206") || Objects.equals(((Settings) this.items.get(i2)).key, "13:15") || Objects.equals(((Settings) this.items.get(i2)).key, "16:49") || Objects.equals(((Settings) this.items.get(i2)).key, "17:107") || Objects.equals(((Settings) this.items.get(i2)).key, "19:58") || Objects.equals(((Settings) this.items.get(i2)).key, "22:18") || Objects.equals(((Settings) this.items.get(i2)).key, "25:60") || Objects.equals(((Settings) this.items.get(i2)).key, "27:25") || Objects.equals(((Settings) this.items.get(i2)).key, "32:15") || Objects.equals(((Settings) this.items.get(i2)).key, "38:24") || Objects.equals(((Settings) this.items.get(i2)).key, "41:37") || Objects.equals(((Settings) this.items.get(i2)).key, "53:62") || Objects.equals(((Settings) this.items.get(i2)).key, "84:21") || Objects.equals(((Settings) this.items.get(i2)).key, "96:19")) {
            verseRowHolder.verseNumber.setTextColor(QuranPageAdapter.context.getResources().getColor(R.color.tab_yesil));
        } else {
            verseRowHolder.verseNumber.setTextColor(QuranPageAdapter.textColor);
        }
        // The verse-number view carries the record's key as its tag, and headers carry "0".
        verseRowHolder.verseNumber.setTag(String.valueOf(((Settings) this.items.get(i2)).key));
        // When hidden, the Arabic view's tag is set to the marker itself, so it never keeps the
        // previous record's text.
        if (Objects.equals(((Settings) this.items.get(i2)).arabic, "_##_##_")) {
            verseRowHolder.arabicText.setVisibility(View.GONE);
            verseRowHolder.arabicText.setTag("_##_##_");
        } else {
            verseRowHolder.arabicText.setVisibility(View.VISIBLE);
            if (Objects.equals(((Settings) this.items.get(i2)).key, "7:206") || Objects.equals(((Settings) this.items.get(i2)).key, "13:15") || Objects.equals(((Settings) this.items.get(i2)).key, "16:49") || Objects.equals(((Settings) this.items.get(i2)).key, "17:107") || Objects.equals(((Settings) this.items.get(i2)).key, "19:58") || Objects.equals(((Settings) this.items.get(i2)).key, "22:18") || Objects.equals(((Settings) this.items.get(i2)).key, "25:60") || Objects.equals(((Settings) this.items.get(i2)).key, "27:25") || Objects.equals(((Settings) this.items.get(i2)).key, "32:15") || Objects.equals(((Settings) this.items.get(i2)).key, "38:24") || Objects.equals(((Settings) this.items.get(i2)).key, "41:37") || Objects.equals(((Settings) this.items.get(i2)).key, "53:62") || Objects.equals(((Settings) this.items.get(i2)).key, "84:21") || Objects.equals(((Settings) this.items.get(i2)).key, "96:19")) {
                verseRowHolder.arabicText.setTextColor(QuranPageAdapter.context.getResources().getColor(R.color.tab_yesil));
            } else {
                verseRowHolder.arabicText.setTextColor(QuranPageAdapter.textColor);
            }
            verseRowHolder.arabicText.setTypeface(Suredetay_tasarim3.arabicTypeface);
            verseRowHolder.arabicText.setGravity(Gravity.RIGHT);
            // The tag keeps the bare Arabic text, before the number suffix is appended below.
            verseRowHolder.arabicText.setTag(String.valueOf(((Settings) this.items.get(i2)).arabic));
            verseRowHolder.arabicText.setText(String.valueOf(((Settings) this.items.get(i2)).arabic));
            if (((Settings) this.items.get(i2)).key.equals("0")) {
                // A header row for sureNo 9 hides its Arabic line even though the text is not the
                // marker.
                if (((Settings) this.items.get(i2)).sureNo == 9) {
                    verseRowHolder.arabicText.setVisibility(View.GONE);
                }
                verseRowHolder.arabicText.setGravity(Gravity.CENTER);
            } else {
                verseRowHolder.arabicText.setGravity(Gravity.RIGHT);
                TextView textView = verseRowHolder.arabicText;
                StringBuilder sb = new StringBuilder();
                sb.append("\ufd3f");
                // The suffix holds the record's ayetNo as returned by ArabicDigits.toArabicDigits,
                // placed between the two escaped marker characters.
                sb.append(ArabicDigits.toArabicDigits(((Settings) this.items.get(i2)).ayetNo));
                sb.append("\ufd3e");
                // append runs after setText, so the suffix follows the verse text; a record with
                // ayetNo 3 ends with the markers around the converted 3.
                textView.append(sb.toString());
                if (!Objects.equals(((Settings) this.items.get(i2)).arabic, "_##_##_")) {
                    verseRowHolder.arabicText.setVisibility(View.VISIBLE);
                }
            }
            // The size is given explicitly in dip for every visible Arabic line, headers included.
            verseRowHolder.arabicText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Suredetay_tasarim3.arabicTextSize);
        }
        // trim() is applied only here, so a resultText of the marker padded with spaces still
        // hides the view, and a null resultText throws.
        if (((Settings) this.items.get(i2)).resultText.trim().equals("_##_##_")) {
            verseRowHolder.searchResult.setVisibility(View.GONE);
        } else {
            verseRowHolder.searchResult.setVisibility(View.VISIBLE);
            verseRowHolder.searchResult.setText(((Settings) this.items.get(i2)).resultText);
            if (Objects.equals(((Settings) this.items.get(i2)).key, "7:206") || Objects.equals(((Settings) this.items.get(i2)).key, "13:15") || Objects.equals(((Settings) this.items.get(i2)).key, "16:49") || Objects.equals(((Settings) this.items.get(i2)).key, "17:107") || Objects.equals(((Settings) this.items.get(i2)).key, "19:58") || Objects.equals(((Settings) this.items.get(i2)).key, "22:18") || Objects.equals(((Settings) this.items.get(i2)).key, "25:60") || Objects.equals(((Settings) this.items.get(i2)).key, "27:25") || Objects.equals(((Settings) this.items.get(i2)).key, "32:15") || Objects.equals(((Settings) this.items.get(i2)).key, "38:24") || Objects.equals(((Settings) this.items.get(i2)).key, "41:37") || Objects.equals(((Settings) this.items.get(i2)).key, "53:62") || Objects.equals(((Settings) this.items.get(i2)).key, "84:21") || Objects.equals(((Settings) this.items.get(i2)).key, "96:19")) {
                verseRowHolder.searchResult.setTextColor(QuranPageAdapter.context.getResources().getColor(R.color.tab_yesil));
            } else {
                verseRowHolder.searchResult.setTextColor(QuranPageAdapter.textColor);
            }
            // The search result reuses the general textSize, the same size as the transliteration.
            verseRowHolder.searchResult.setTextSize(Suredetay_tasarim3.textSize);
        }
        return view;
    }
}
