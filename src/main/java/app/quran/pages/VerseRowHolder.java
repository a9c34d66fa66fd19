/*
 * Caches a verse row's four TextViews so recycled rows skip findViewById lookups.
 */
package app.quran.pages;

import android.widget.TextView;

public final class VerseRowHolder {
	public TextView arabicText;
	public TextView searchResult;
	public TextView transliteration;
	public TextView verseNumber;
}
