/*
 * Supplies rows for Android list views in seven modes, chosen by the constructor's mode argument,
 * each taking its data and display settings from public static fields of a different screen class.
 * The constructor stores the passed list in the static field for that mode, and getCount and
 * getItem switch on mode to read it back, so every adapter built with the same mode shares one
 * list. getView inflates R.layout.sure_row when no recycled row is given, picks a background from
 * a theme index of 1 to 6, and keeps the row's TextViews in a holder set as its tag; later binds
 * reuse that holder and rewrite text, visibility and colors. In modes 2 to 6, entries whose number
 * field equals 999 are laid out as centered header rows, and fourteen pairs of a screen number and
 * an entry number are drawn in the tab_yesil color. Modes 4 to 6 are handed to the three private
 * bind methods at the end.
 */
package app.menu;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.model.Event;
import app.model.Link;
import app.model.Note;
import app.model.Record;
import app.quran.list.AyahListFragment;
import app.quran.list.RowHolder;
import app.quran.list.SurahDetailFragment;
import app.quran.list.TwoLineHolder;
import app.quran.list.TwoLineRowHolder;
import app.quran.list.VerseListFragment;
import app.util.ArabicDigits;
import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.activty.SearchActivity;
import uyg.kuranikerimmealfree.com.activty.Search_Sure_Ici;
import uyg.kuranikerimmealfree.com.activty.Suredetay_tasarim1;

/**
 * Holds no row data of its own beyond mode and inflater; rows come from the static lists below and
 * from static fields of the screen classes read during getView, so those fields must be set before
 * the list view first asks for a row.
 */
public final class VerseListAdapter extends BaseAdapter {
	/**
	 * Picks which static list and which branch of getView serve this adapter; 0 to 6 are handled,
	 * and any other value is stored like 0 by the constructor but reports a count of 0.
	 */
	public final int mode;
	/**
	 * Typed as Object and cast to LayoutInflater at each inflate; every constructor branch sets it
	 * from the same context.
	 */
	public final Object inflater;
	/**
	 * Each of these seven lists is static and belongs to one mode, so constructing an adapter of
	 * that mode replaces it, and two live adapters of the same mode both read whichever list was
	 * passed last.
	 */
	public static ArrayList mainEntries;
	public static ArrayList searchEntries;
	public static ArrayList detailEntries;
	public static ArrayList translationEntries;
	public static ArrayList verseEntries;
	public static ArrayList latinEntries;
	public static ArrayList arabicEntries;

	/**
	 * Stores paramArrayList by reference in the static field picked by mode; it is not copied, so
	 * later changes to that list show up in getCount and getItem.
	 */
	public VerseListAdapter(int mode, FragmentActivity paramContext, ArrayList paramArrayList) {
		super();

		// mode is final, so an adapter never moves to another list after construction.
		this.mode = mode;
		switch (mode) {
			// default is written first but is only taken when mode is not 1 to 6, which covers
			// mode 0 and any out-of-range value.
			default:
				mainEntries = paramArrayList;
				inflater = LayoutInflater.from(paramContext);
				break;

			case 1:
				searchEntries = paramArrayList;
				inflater = LayoutInflater.from(paramContext);
				break;

			case 2:
				detailEntries = paramArrayList;
				inflater = LayoutInflater.from(paramContext);
				break;

			case 3:
				translationEntries = paramArrayList;
				inflater = LayoutInflater.from(paramContext);
				break;
				
			case 4:
				verseEntries = paramArrayList;
				inflater = LayoutInflater.from(paramContext);
				break;
				
			case 5:
				latinEntries = paramArrayList;
				inflater = LayoutInflater.from(paramContext);
				break;

			case 6:
				arabicEntries = paramArrayList;
				inflater = LayoutInflater.from(paramContext);
				break;
		}
	}

	@Override
	public final int getCount() {
		// In mode 0 the count comes from mainEntries while getView reads row text from
		// SearchActivity.resultList, so resultList must hold at least as many items as
		// mainEntries.
		switch (mode) {
		case 0:
			return mainEntries.size();

		case 1:
			return searchEntries.size();

		case 2:
			return detailEntries.size();

		case 3:
			return translationEntries.size();
			
		case 4:
			return verseEntries.size();
			
		case 5:
			return latinEntries.size();

		case 6:
			return arabicEntries.size();

		// An out-of-range mode reports an empty list, so the list view does not ask getView for
		// rows in that mode.
		default:
			return 0;
		}
	}

	@Override
	public final Object getItem(int paramInt) {
		// ArrayList.get throws IndexOutOfBoundsException when paramInt is outside the mode's list;
		// unknown modes give null.
		switch (mode) {
		case 0:
			return mainEntries.get(paramInt);

		case 1:
			return searchEntries.get(paramInt);

		case 2:
			return detailEntries.get(paramInt);

		case 3:
			return translationEntries.get(paramInt);

		case 4:
			return verseEntries.get(paramInt);

		case 5:
			return latinEntries.get(paramInt);
			
		case 6:
			return arabicEntries.get(paramInt);

		default:
			return null;
		}
	}

	@Override
	public final long getItemId(int paramInt) {
		// Every mode returns the position itself, so an id only names the same entry while the
		// list order is unchanged.
		switch (mode) {
		case 0:
			return paramInt;

		case 1:
			return paramInt;

		case 2:
			return paramInt;

		case 3:
			return paramInt;
			
		case 4:
			return paramInt;
			
		case 5:
			return paramInt;
			
		case 6:
			return paramInt;
			
		default:
			return paramInt;
		}
	}

	/**
	 * Builds or rebinds one row: a null convertView means a fresh sure_row is inflated and themed,
	 * otherwise the holder stored in its tag is reused. Since a recycled row keeps whatever
	 * visibility, gravity and appended text its last bind left, the branches set the title text
	 * and colors again on every bind rather than only at inflate time.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View row;
		// Shared by modes 2 and 3; mode 3 never assigns or reads bodyView.
		DetailRowHolder holder;
		switch (mode) {
		case 0:

			row = convertView;
			SearchViewHolder SearchViewHolder;
			// Theme and holder setup happen only for a freshly inflated row; a recycled row keeps
			// the background chosen when it was created.
			if (row == null) {
				row = ((LayoutInflater) inflater).inflate(R.layout.sure_row, null);

				// Values 1 to 6 each pick the matching row_selector drawable; any other value
				// keeps the background from the layout.
				int temaIndex = SearchActivity.themeIndex;
				if (temaIndex == 1) {
					row.setBackgroundResource(R.drawable.row_selector1);
				} else if (temaIndex == 2) {
					row.setBackgroundResource(R.drawable.row_selector2);
				} else if (temaIndex == 3) {
					row.setBackgroundResource(R.drawable.row_selector3);
				} else if (temaIndex == 4) {
					row.setBackgroundResource(R.drawable.row_selector4);
				} else if (temaIndex == 5) {
					row.setBackgroundResource(R.drawable.row_selector5);
				} else if (temaIndex == 6) {
					row.setBackgroundResource(R.drawable.row_selector6);
				}

				// Caching the two TextViews in the tag avoids findViewById on every bind; the else
				// branch expects every mode 0 row to carry this holder type as its tag.
				SearchViewHolder = new SearchViewHolder();
				SearchViewHolder.titleView = (TextView) row.findViewById(R.id.txt_ayet);
				SearchViewHolder.bodyView = (TextView) row.findViewById(R.id.txt_aramasonuc);
				row.setTag(SearchViewHolder);
			} else {
				SearchViewHolder = (SearchViewHolder) convertView.getTag();
			}

			// Title and body come from the Record at the same position in
			// SearchActivity.resultList: key as the title, value as the body.
			SearchViewHolder.titleView.setText(String.valueOf(((Record) SearchActivity.resultList.get(position)).key));
			SearchViewHolder.bodyView.setText(String.valueOf(((Record) SearchActivity.resultList.get(position)).value));

			// Colors are set on each bind, so a change to normalColor also reaches recycled rows.
			SearchViewHolder.titleView.setTextColor(SearchActivity.normalColor);
			SearchViewHolder.bodyView.setTextColor(SearchActivity.normalColor);

			// When languageCode is "0", the body is right-aligned in dip units with a
			// number marker. Otherwise both views use arabicTextSize through the one-argument
			// setTextSize, which is in sp.
			if (!Objects.equals(SearchActivity.languageCode, "0")) {
				SearchViewHolder.titleView.setTextSize(SearchActivity.arabTextSize);
				SearchViewHolder.bodyView.setTextSize(SearchActivity.arabTextSize);
			} else {
				SearchViewHolder.bodyView.setGravity(Gravity.RIGHT);
				SearchViewHolder.bodyView.setText(String.valueOf(((Record) SearchActivity.resultList.get(position)).value));
				// The Record's size goes through ArabicDigits.toArabic and is placed between the
				// two fixed characters; for a value V and size 5 the body reads V, the first
				// character, toArabic(5), then the second.
				SearchViewHolder.bodyView.append("\ufd3f"
						+ ArabicDigits.toArabic(((Record) SearchActivity.resultList.get(position)).size) + "\ufd3e");
				SearchViewHolder.bodyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SearchActivity.textSize2);
			}

			return row;

		// Same layout and holder pattern as mode 0, but every setting is read from
		// Search_Sure_Ici, and in the right-aligned branch the body also gets arabTypeface.
		case 1:

			View localView1 = convertView;
			ReadingViewHolder localReadingViewHolder;
			if (localView1 == null) {
				localView1 = ((LayoutInflater) inflater).inflate(R.layout.sure_row, null);
				int i = Search_Sure_Ici.themeIndex;
				if (i == 1) {
					localView1.setBackgroundResource(R.drawable.row_selector1);
				} else if (i == 2) {
					localView1.setBackgroundResource(R.drawable.row_selector2);
				} else if (i == 3) {
					localView1.setBackgroundResource(R.drawable.row_selector3);
				} else if (i == 4) {
					localView1.setBackgroundResource(R.drawable.row_selector4);
				} else if (i == 5) {
					localView1.setBackgroundResource(R.drawable.row_selector5);
				} else if (i == 6) {
					localView1.setBackgroundResource(R.drawable.row_selector6);
				}
				localReadingViewHolder = new ReadingViewHolder();
				localReadingViewHolder.titleView = ((TextView) localView1.findViewById(R.id.txt_ayet));
				localReadingViewHolder.bodyView = ((TextView) localView1.findViewById(R.id.txt_aramasonuc));
				localView1.setTag(localReadingViewHolder);
			} else {
				localReadingViewHolder = (ReadingViewHolder) localView1.getTag();
			}

			localReadingViewHolder.titleView.setText(String.valueOf(((Record) Search_Sure_Ici.resultList.get(position)).key));
			localReadingViewHolder.bodyView.setText(String.valueOf(((Record) Search_Sure_Ici.resultList.get(position)).value));

			localReadingViewHolder.titleView.setTextColor(Search_Sure_Ici.normalColor);
			localReadingViewHolder.bodyView.setTextColor(Search_Sure_Ici.normalColor);

			// The test is the reverse of mode 0's: "0" takes the right-aligned branch sized by
			// textSize2 in dip, while any other code, including null, sizes both views with
			// arabTextSize in sp.
			if (Objects.equals(Search_Sure_Ici.languageCode, "0")) {
				localReadingViewHolder.bodyView.setTypeface(Search_Sure_Ici.arabTypeface);
				localReadingViewHolder.bodyView.setGravity(Gravity.RIGHT);
				localReadingViewHolder.bodyView.setText(String.valueOf(((Record) Search_Sure_Ici.resultList.get(position)).value));
				localReadingViewHolder.bodyView.append("\ufd3f" + ArabicDigits.toArabic(((Record) Search_Sure_Ici.resultList.get(position)).size) + "\ufd3e");
				localReadingViewHolder.bodyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Search_Sure_Ici.textSize2);
			} else {
				localReadingViewHolder.titleView.setTextSize(Search_Sure_Ici.arabTextSize);
				localReadingViewHolder.bodyView.setTextSize(Search_Sure_Ici.arabTextSize);
			}

			return localView1;

		// Binds a row from detailEntries (Link) together with the entries at the same position in
		// Suredetay_tasarim1.meaningList (Event) and verseList (Note), so those lists must reach
		// this position whenever the branches that read them run. translationMode, latinFirst and
		// arabicFirst decide which of the four text views show.
		case 2:

			row = convertView;
			if (row == null) {
				row = ((LayoutInflater) inflater).inflate(R.layout.sure_row, null);

				// themeId on Suredetay_tasarim1 picks the selector for both mode 2 and mode 3.
				int temaIndex = Suredetay_tasarim1.themeId;
				if (temaIndex == 1) {
					row.setBackgroundResource(R.drawable.row_selector1);
				} else if (temaIndex == 2) {
					row.setBackgroundResource(R.drawable.row_selector2);
				} else if (temaIndex == 3) {
					row.setBackgroundResource(R.drawable.row_selector3);
				} else if (temaIndex == 4) {
					row.setBackgroundResource(R.drawable.row_selector4);
				} else if (temaIndex == 5) {
					row.setBackgroundResource(R.drawable.row_selector5);
				} else if (temaIndex == 6) {
					row.setBackgroundResource(R.drawable.row_selector6);
				}

				// Mode 2 uses all four views of sure_row; the visibility set here is only the
				// starting state, since the bind steps below change it row by row.
				holder = new DetailRowHolder();
				holder.titleView = (TextView) row.findViewById(R.id.txt_ayet);
				holder.bodyView = (TextView) row.findViewById(R.id.txt_aramasonuc);
				holder.arabicView = (TextView) row.findViewById(R.id.txt_ayetarapca);
				holder.latinView = (TextView) row.findViewById(R.id.txt_ayetlatince);

				// When translationMode is "0", the arabic view is shown and the body is
				// hidden.
				if (Objects.equals(Suredetay_tasarim1.translationMode, "0")) {
					holder.arabicView.setVisibility(View.VISIBLE);
					holder.bodyView.setVisibility(View.GONE);
				}

				// The latin view is shown only when translationMode is not "1" and
				// latinFirst is set.
				if ((!Objects.equals(Suredetay_tasarim1.translationMode, "1")) && (Suredetay_tasarim1.latinFirst)) {
					holder.latinView.setVisibility(View.VISIBLE);
				}

				// With arabicFirst the arabic view is shown whatever translationMode is; the inner
				// check hides the body again for mode "0", as the step above already did.
				if (Suredetay_tasarim1.arabicFirst) {
					holder.arabicView.setVisibility(View.VISIBLE);
					if (Objects.equals(Suredetay_tasarim1.translationMode, "0")) {
						holder.bodyView.setVisibility(View.GONE);
					}
				}

				row.setTag(holder);
			} else {
				holder = (DetailRowHolder) convertView.getTag();
			}
			// A stamp of 999 marks a header row: the Link's target becomes a centered title, latin
			// and body are hidden, and for sureNo 9 the arabic view is hidden too.
			if (((Link) detailEntries.get(position)).stamp == 999L) {
				holder.titleView.setText(String.valueOf(((Link) detailEntries.get(position)).target));
				holder.titleView.setGravity(Gravity.CENTER);
				holder.latinView.setVisibility(View.GONE);
				holder.bodyView.setVisibility(View.GONE);
				if (Suredetay_tasarim1.sureNo == 9) {
					holder.arabicView.setVisibility(View.GONE);
				}
			} else {

				// Non-header rows undo what a header bind may have left on a recycled row: latin
				// shown again under latinFirst, title back to left gravity, body shown unless
				// translationMode is "0".
				if (Suredetay_tasarim1.latinFirst) {
					holder.latinView.setVisibility(View.VISIBLE);
				}

				// For stamp 12 the title reads "12. Ayet" when showTransliteration is set and "12"
				// otherwise.
				if (Suredetay_tasarim1.showTransliteration) {
					holder.titleView
							.setText(String.valueOf(((Link) detailEntries.get(position)).stamp) + ". Ayet");
				} else {
					holder.titleView.setText(String.valueOf(((Link) detailEntries.get(position)).stamp));
				}

				holder.titleView.setGravity(Gravity.LEFT);
				holder.bodyView.setVisibility(View.VISIBLE);

				if (Objects.equals(Suredetay_tasarim1.translationMode, "0")) {
					holder.bodyView.setVisibility(View.GONE);
				}

				if (Suredetay_tasarim1.arabicFirst) {
					if (Objects.equals(Suredetay_tasarim1.translationMode, "0")) {
						holder.bodyView.setVisibility(View.GONE);
					}
				}
			}

			// The body text is set on header rows too, where the view stays hidden.
			holder.bodyView.setText(String.valueOf(((Link) detailEntries.get(position)).source));

			holder.titleView.setTextColor(Suredetay_tasarim1.textColor);
			holder.bodyView.setTextColor(Suredetay_tasarim1.textColor);
			holder.arabicView.setTextColor(Suredetay_tasarim1.textColor);

			// The latin text is the kind of the Event at this position in meaningList, under the
			// same condition that makes the view visible at inflate time.
			if ((!Objects.equals(Suredetay_tasarim1.translationMode, "1")) && (Suredetay_tasarim1.latinFirst)) {
				holder.latinView.setText(String.valueOf(((Event) Suredetay_tasarim1.meaningList.get(position)).kind));
				holder.latinView.setTextColor(Suredetay_tasarim1.textColor);
			}

			// This block and the one starting at the arabicFirst test below never both run in one
			// bind: this one needs translationMode "0", the other needs it to differ. When neither
			// runs, the arabic view's text is not set in this bind.
			if (Objects.equals(Suredetay_tasarim1.translationMode, "0")) {
				holder.arabicView.setTypeface(Suredetay_tasarim1.typeface);
				// The arabic text is the author of the Note at this position in verseList, and the
				// number in its marker is that Note's stamp, not the Link's.
				holder.arabicView.setText(String.valueOf(((Note) Suredetay_tasarim1.verseList.get(position)).author));
				// Header detection still uses the Link's stamp from detailEntries, so
				// detailEntries and verseList must line up row for row.
				if (((Link) detailEntries.get(position)).stamp == 999L) {
					if (Suredetay_tasarim1.sureNo == 9) {
						holder.arabicView.setVisibility(View.GONE);
					}
					holder.arabicView.setGravity(Gravity.CENTER);
					holder.latinView.setVisibility(View.GONE);
					holder.bodyView.setVisibility(View.GONE);
				} else {

					if (Suredetay_tasarim1.latinFirst) {
						holder.latinView.setVisibility(View.VISIBLE);
					}

					// A recycled header row of sureNo 9 hid the arabic view.
					holder.arabicView.setVisibility(View.VISIBLE);
					holder.arabicView.setGravity(Gravity.RIGHT);
					// append adds to the author text set just above, so the marker appears once
					// per bind; for stamp 3 it reads the author, the first fixed character,
					// toArabic(3), then the second.
					holder.arabicView.append("\ufd3f"
							+ ArabicDigits.toArabic(((Note) Suredetay_tasarim1.verseList.get(position)).stamp)
							+ "\ufd3e");
					holder.bodyView.setVisibility(View.VISIBLE);

					if ((!Objects.equals(Suredetay_tasarim1.translationMode, "1"))
							&& (Suredetay_tasarim1.latinFirst)) {
						holder.latinView.setVisibility(View.VISIBLE);
					}
					// This branch runs only when translationMode is "0", so this check always
					// holds and the body ends GONE after being shown two steps earlier.
					if (Objects.equals(Suredetay_tasarim1.translationMode, "0")) {
						holder.bodyView.setVisibility(View.GONE);
					}
					if (Suredetay_tasarim1.arabicFirst) {
						if (Objects.equals(Suredetay_tasarim1.translationMode, "0")) {
							holder.bodyView.setVisibility(View.GONE);
						}
					}
				}
				// Arabic text size uses textScale in dip, apart from the sp-based fontSize given
				// to body and latin below.
				holder.arabicView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Suredetay_tasarim1.textScale);
			}

			// Second source for the arabic view: with arabicFirst and a translationMode other than
			// "0", the same author text and marker are bound, while body and latin keep what the
			// earlier steps of this bind set.
			if ((Suredetay_tasarim1.arabicFirst)
					&& (!Objects.equals(Suredetay_tasarim1.translationMode, "0"))) {
				holder.arabicView.setTypeface(Suredetay_tasarim1.typeface);
				holder.arabicView
						.setText(String.valueOf(((Note) Suredetay_tasarim1.verseList.get(position)).author));
				// Header rows here are centered and, for sureNo 9, hidden; no other header case
				// changes the arabic view's visibility in this block.
				if (((Link) detailEntries.get(position)).stamp == 999L) {
					holder.arabicView.setGravity(Gravity.CENTER);
					if (Suredetay_tasarim1.sureNo == 9) {
						holder.arabicView.setVisibility(View.GONE);
					}
				} else {
					holder.arabicView.setGravity(Gravity.RIGHT);
					holder.arabicView.append("\ufd3f"
							+ ArabicDigits.toArabic(((Note) Suredetay_tasarim1.verseList.get(position)).stamp)
							+ "\ufd3e");

					if (Objects.equals(Suredetay_tasarim1.translationMode, "0")) {
						holder.arabicView.setVisibility(View.VISIBLE);
					}

					if (Suredetay_tasarim1.arabicFirst) {
						holder.arabicView.setVisibility(View.VISIBLE);
					}
				}

				holder.arabicView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Suredetay_tasarim1.textScale);
			}

			// One-argument setTextSize, so fontSize is taken in sp for body and latin.
			holder.bodyView.setTextSize(Suredetay_tasarim1.fontSize);
			holder.latinView.setTextSize(Suredetay_tasarim1.fontSize);

			// Fourteen fixed pairs of sureNo and Link stamp switch all four views to tab_yesil;
			// for example sureNo 13 with stamp 15 matches, sureNo 13 with stamp 16 does not. No
			// pair uses 999, so header rows never match.
			if (((Suredetay_tasarim1.sureNo == 7) && (((Link) detailEntries.get(position)).stamp == 206))
					|| ((Suredetay_tasarim1.sureNo == 13) && (((Link) detailEntries.get(position)).stamp == 15))
					|| ((Suredetay_tasarim1.sureNo == 16) && (((Link) detailEntries.get(position)).stamp == 49))
					|| ((Suredetay_tasarim1.sureNo == 17) && (((Link) detailEntries.get(position)).stamp == 107))
					|| ((Suredetay_tasarim1.sureNo == 19) && (((Link) detailEntries.get(position)).stamp == 58))
					|| ((Suredetay_tasarim1.sureNo == 22) && (((Link) detailEntries.get(position)).stamp == 18))
					|| ((Suredetay_tasarim1.sureNo == 25) && (((Link) detailEntries.get(position)).stamp == 60))
					|| ((Suredetay_tasarim1.sureNo == 27) && (((Link) detailEntries.get(position)).stamp == 25))
					|| ((Suredetay_tasarim1.sureNo == 32) && (((Link) detailEntries.get(position)).stamp == 15))
					|| ((Suredetay_tasarim1.sureNo == 38) && (((Link) detailEntries.get(position)).stamp == 24))
					|| ((Suredetay_tasarim1.sureNo == 41) && (((Link) detailEntries.get(position)).stamp == 37))
					|| ((Suredetay_tasarim1.sureNo == 53) && (((Link) detailEntries.get(position)).stamp == 62))
					|| ((Suredetay_tasarim1.sureNo == 84) && (((Link) detailEntries.get(position)).stamp == 21))
					|| ((Suredetay_tasarim1.sureNo == 96) && (((Link) detailEntries.get(position)).stamp == 19))) {
				// The color is looked up through the static instance on every matching bind, so
				// Suredetay_tasarim1.instance must be set while this list shows.
				holder.titleView.setTextColor(Suredetay_tasarim1.instance.getResources().getColor(
						R.color.tab_yesil));
				holder.arabicView.setTextColor(Suredetay_tasarim1.instance.getResources().getColor(
						R.color.tab_yesil));
				holder.bodyView.setTextColor(Suredetay_tasarim1.instance.getResources().getColor(
						R.color.tab_yesil));
				holder.latinView.setTextColor(Suredetay_tasarim1.instance.getResources().getColor(
						R.color.tab_yesil));
			} else {
				// The else branch is needed because a recycled row may still carry tab_yesil from
				// an earlier matching row.
				holder.titleView.setTextColor(Suredetay_tasarim1.textColor);
				holder.arabicView.setTextColor(Suredetay_tasarim1.textColor);
				holder.bodyView.setTextColor(Suredetay_tasarim1.textColor);
				holder.latinView.setTextColor(Suredetay_tasarim1.textColor);
			}

			return row;

		// Binds from translationEntries (Note) alone, plus meaningList when latinFirst is set: the
		// Note's body titles header rows, its author fills the arabic view and its stamp numbers
		// the row.
		case 3:

			row = convertView;
			if (row == null) {
				row = ((LayoutInflater) inflater).inflate(R.layout.sure_row, null);

				int temaIndex = Suredetay_tasarim1.themeId;
				if (temaIndex == 1) {
					row.setBackgroundResource(R.drawable.row_selector1);
				} else if (temaIndex == 2) {
					row.setBackgroundResource(R.drawable.row_selector2);
				} else if (temaIndex == 3) {
					row.setBackgroundResource(R.drawable.row_selector3);
				} else if (temaIndex == 4) {
					row.setBackgroundResource(R.drawable.row_selector4);
				} else if (temaIndex == 5) {
					row.setBackgroundResource(R.drawable.row_selector5);
				} else if (temaIndex == 6) {
					row.setBackgroundResource(R.drawable.row_selector6);
				}

				holder = new DetailRowHolder();
				holder.titleView = (TextView) row.findViewById(R.id.txt_ayet);
				holder.arabicView = (TextView) row.findViewById(R.id.txt_ayetarapca);
				holder.latinView = (TextView) row.findViewById(R.id.txt_ayetlatince);

				// Unlike mode 2, the latin view's starting state depends only on latinFirst, and
				// the arabic view always starts visible.
				if (Suredetay_tasarim1.latinFirst) {
					holder.latinView.setVisibility(View.VISIBLE);
				}
				holder.arabicView.setVisibility(View.VISIBLE);

				row.setTag(holder);
			} else {
				holder = (DetailRowHolder) convertView.getTag();
			}

			// Stamp 999 marks a header row, titled by the Note's body and centered; other rows get
			// "7. Ayet" or "7" for stamp 7 depending on showTransliteration.
			if (((Note) translationEntries.get(position)).stamp == 999L) {
				holder.titleView.setText(String
						.valueOf(((Note) translationEntries.get(position)).body));
				holder.titleView.setGravity(Gravity.CENTER);

			} else {
				if (Suredetay_tasarim1.showTransliteration) {
					holder.titleView.setText(String.valueOf(((Note) translationEntries.get(position)).stamp)
							+ ". Ayet");
				} else {
					holder.titleView.setText(String
							.valueOf(((Note) translationEntries.get(position)).stamp));
				}
				holder.titleView.setGravity(Gravity.LEFT);
			}

			holder.titleView.setTextColor(Suredetay_tasarim1.textColor);
			holder.arabicView.setTextColor(Suredetay_tasarim1.textColor);

			holder.arabicView.setTypeface(Suredetay_tasarim1.typeface);
			holder.arabicView.setText(String.valueOf(((Note) translationEntries.get(position)).author));

			// Header rows center the arabic text, hide latin and, for sureNo 9, hide the arabic
			// view; non-header rows show the arabic view again, which matters when a recycled row
			// came from a sureNo 9 header.
			if (((Note) translationEntries.get(position)).stamp == 999L) {
				holder.arabicView.setGravity(Gravity.CENTER);
				if (Suredetay_tasarim1.sureNo == 9) {
					holder.arabicView.setVisibility(View.GONE);
				}
				holder.latinView.setVisibility(View.GONE);
			} else {

				if (Suredetay_tasarim1.latinFirst) {
					holder.latinView.setVisibility(View.VISIBLE);
				}

				holder.arabicView.setVisibility(View.VISIBLE);
				holder.arabicView.setGravity(Gravity.RIGHT);
				holder.arabicView.append("\ufd3f"
						+ ArabicDigits.toArabic(((Note) translationEntries.get(position)).stamp) + "\ufd3e");
			}
			holder.arabicView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Suredetay_tasarim1.textScale);

			// Latin text, color and size are bound only under latinFirst; without it the latin
			// view's text is not set in this bind.
			if (Suredetay_tasarim1.latinFirst) {
				holder.latinView.setText(String.valueOf(((Event) Suredetay_tasarim1.meaningList.get(position)).kind));
				holder.latinView.setTextColor(Suredetay_tasarim1.textColor);
				holder.latinView.setTextSize(Suredetay_tasarim1.fontSize);
			}

			// Same fourteen pairs as mode 2, tested against the Note's stamp and recoloring title,
			// arabic and latin.
			if (((Suredetay_tasarim1.sureNo == 7) && (((Note) translationEntries.get(position)).stamp == 206))
					|| ((Suredetay_tasarim1.sureNo == 13) && (((Note) translationEntries.get(position)).stamp == 15))
					|| ((Suredetay_tasarim1.sureNo == 16) && (((Note) translationEntries.get(position)).stamp == 49))
					|| ((Suredetay_tasarim1.sureNo == 17) && (((Note) translationEntries.get(position)).stamp == 107))
					|| ((Suredetay_tasarim1.sureNo == 19) && (((Note) translationEntries.get(position)).stamp == 58))
					|| ((Suredetay_tasarim1.sureNo == 22) && (((Note) translationEntries.get(position)).stamp == 18))
					|| ((Suredetay_tasarim1.sureNo == 25) && (((Note) translationEntries.get(position)).stamp == 60))
					|| ((Suredetay_tasarim1.sureNo == 27) && (((Note) translationEntries.get(position)).stamp == 25))
					|| ((Suredetay_tasarim1.sureNo == 32) && (((Note) translationEntries.get(position)).stamp == 15))
					|| ((Suredetay_tasarim1.sureNo == 38) && (((Note) translationEntries.get(position)).stamp == 24))
					|| ((Suredetay_tasarim1.sureNo == 41) && (((Note) translationEntries.get(position)).stamp == 37))
					|| ((Suredetay_tasarim1.sureNo == 53) && (((Note) translationEntries.get(position)).stamp == 62))
					|| ((Suredetay_tasarim1.sureNo == 84) && (((Note) translationEntries.get(position)).stamp == 21))
					|| ((Suredetay_tasarim1.sureNo == 96) && (((Note) translationEntries.get(position)).stamp == 19))) {
				holder.titleView.setTextColor(Suredetay_tasarim1.instance.getResources().getColor(
						R.color.tab_yesil));
				holder.arabicView.setTextColor(Suredetay_tasarim1.instance.getResources().getColor(
						R.color.tab_yesil));
				holder.latinView.setTextColor(Suredetay_tasarim1.instance.getResources().getColor(
						R.color.tab_yesil));
			} else {
				holder.titleView.setTextColor(Suredetay_tasarim1.textColor);
				holder.arabicView.setTextColor(Suredetay_tasarim1.textColor);
				holder.latinView.setTextColor(Suredetay_tasarim1.textColor);
			}

			return row;

		// Modes 4 to 6 each have their own list, holder type and settings class, handled by the
		// methods below.
		case 4:

			return bindOrdinaryRow(position, convertView);

		case 5:

			return bindLatinRow(position, convertView);

		case 6:

			return bindArabicRow(position, convertView);

		// Unknown modes hand back the recycled view unchanged, which is null when none was passed.
		default:
			return convertView;
		}
	}

	/**
	 * Binds a row of verseEntries (Note) with settings from VerseListFragment: the stamp numbers
	 * the row, the body titles header rows, and the author fills the subtitle view with the
	 * fragment's typeface, right gravity and a dip size.
	 */
	private View bindOrdinaryRow(int paramInt, View paramView) {
		RowHolder rowHolder;
		if (paramView == null) {
			paramView = ((LayoutInflater) inflater).inflate(R.layout.sure_row,null);

			int temaIndex = VerseListFragment.themeIndex;
			if (temaIndex == 1) {
				paramView.setBackgroundResource(R.drawable.row_selector1);
			} else if (temaIndex == 2) {
				paramView.setBackgroundResource(R.drawable.row_selector2);
			} else if (temaIndex == 3) {
				paramView.setBackgroundResource(R.drawable.row_selector3);
			} else if (temaIndex == 4) {
				paramView.setBackgroundResource(R.drawable.row_selector4);
			} else if (temaIndex == 5) {
				paramView.setBackgroundResource(R.drawable.row_selector5);
			} else if (temaIndex == 6) {
				paramView.setBackgroundResource(R.drawable.row_selector6);
			}

			// The subtitle view is found by txt_ayetarapca and starts visible.
			rowHolder = new RowHolder();
			rowHolder.titleView = (TextView) paramView.findViewById(R.id.txt_ayet);
			rowHolder.subtitleView = (TextView) paramView.findViewById(R.id.txt_ayetarapca);
			rowHolder.subtitleView.setVisibility(View.VISIBLE);
			paramView.setTag(rowHolder);
		} else {
			rowHolder = (RowHolder) paramView.getTag();
		}
		// Color, typeface and gravity are set on every bind, so recycled rows pick up the current
		// VerseListFragment values.
		rowHolder.titleView.setTextColor(VerseListFragment.highlightColor);
		rowHolder.subtitleView.setTextColor(VerseListFragment.highlightColor);
		rowHolder.subtitleView.setTypeface(VerseListFragment.typeface);
		rowHolder.subtitleView.setGravity(Gravity.RIGHT);

		// Non-header rows: for stamp 5 the title is "5. Ayet" when showTranslation is set and "5"
		// otherwise, the subtitle is shown again and the title is left-aligned.
		if (((Note) verseEntries.get(paramInt)).stamp != 999L) {
			if (VerseListFragment.showTranslation) {
				rowHolder.titleView.setText(String.valueOf(((Note) verseEntries.get(paramInt)).stamp) + ". Ayet");
			} else {
				rowHolder.titleView.setText(String.valueOf(((Note) verseEntries.get(paramInt)).stamp));
			}
			rowHolder.subtitleView.setVisibility(View.VISIBLE);
			rowHolder.titleView.setGravity(Gravity.LEFT);
			// Whatever this appends is discarded by the setText of the author below, which then
			// appends the marker itself.
			rowHolder.subtitleView.append("\ufd3f" + ArabicDigits.toArabic(((Note) verseEntries.get(paramInt)).stamp) + "\ufd3e");
		} else {
			rowHolder.titleView.setText(String.valueOf(((Note) verseEntries.get(paramInt)).body));
			rowHolder.titleView.setGravity(Gravity.CENTER);
			// Only for suraId 9 does a header hide the subtitle; other headers keep its current
			// visibility.
			if (VerseListFragment.suraId == 9) {
				rowHolder.subtitleView.setVisibility(View.GONE);
			}
		}

		rowHolder.subtitleView.setText(String.valueOf(((Note) verseEntries.get(paramInt)).author));
		if (((Note) verseEntries.get(paramInt)).stamp != 999L) {
			rowHolder.subtitleView.append("\ufd3f" + ArabicDigits.toArabic(((Note) verseEntries.get(paramInt)).stamp) + "\ufd3e");
		}
		// Subtitle size is textSize in dip.
		rowHolder.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, VerseListFragment.textSize);

		// The fourteen pairs are tested against suraId and the Note's stamp, coloring both views
		// tab_yesil through VerseListFragment.activity; otherwise both go back to highlightColor,
		// undoing a color left on a recycled row.
		if (((VerseListFragment.suraId == 7) && (((Note) verseEntries.get(paramInt)).stamp == 206))
				|| ((VerseListFragment.suraId == 13) && (((Note) verseEntries.get(paramInt)).stamp == 15))
				|| ((VerseListFragment.suraId == 16) && (((Note) verseEntries.get(paramInt)).stamp == 49))
				|| ((VerseListFragment.suraId == 17) && (((Note) verseEntries.get(paramInt)).stamp == 107))
				|| ((VerseListFragment.suraId == 19) && (((Note) verseEntries.get(paramInt)).stamp == 58))
				|| ((VerseListFragment.suraId == 22) && (((Note) verseEntries.get(paramInt)).stamp == 18))
				|| ((VerseListFragment.suraId == 25) && (((Note) verseEntries.get(paramInt)).stamp == 60))
				|| ((VerseListFragment.suraId == 27) && (((Note) verseEntries.get(paramInt)).stamp == 25))
				|| ((VerseListFragment.suraId == 32) && (((Note) verseEntries.get(paramInt)).stamp == 15))
				|| ((VerseListFragment.suraId == 38) && (((Note) verseEntries.get(paramInt)).stamp == 24))
				|| ((VerseListFragment.suraId == 41) && (((Note) verseEntries.get(paramInt)).stamp == 37))
				|| ((VerseListFragment.suraId == 53) && (((Note) verseEntries.get(paramInt)).stamp == 62))
				|| ((VerseListFragment.suraId == 84) && (((Note) verseEntries.get(paramInt)).stamp == 21))
				|| ((VerseListFragment.suraId == 96) && (((Note) verseEntries.get(paramInt)).stamp == 19))) {
			rowHolder.titleView.setTextColor(VerseListFragment.activity.getResources().getColor(R.color.tab_yesil));
			rowHolder.subtitleView.setTextColor(VerseListFragment.activity.getResources().getColor(R.color.tab_yesil));
		} else {
			rowHolder.titleView.setTextColor(VerseListFragment.highlightColor);
			rowHolder.subtitleView.setTextColor(VerseListFragment.highlightColor);
		}
		return paramView;
	}

	/**
	 * Binds a row of latinEntries (Event) with settings from SurahDetailFragment: time numbers the
	 * row, detail titles header rows, and kind fills the subtitle view with sp-sized text and no
	 * marker.
	 */
	private View bindLatinRow(int paramInt, View paramView) {
		TwoLineHolder twoLineHolder;
		if (paramView == null) {
			paramView = ((LayoutInflater) inflater).inflate(R.layout.sure_row,  null);

			int temaIndex = SurahDetailFragment.themeIndex;
			if (temaIndex == 1) {
				paramView.setBackgroundResource(R.drawable.row_selector1);
			} else if (temaIndex == 2) {
				paramView.setBackgroundResource(R.drawable.row_selector2);
			} else if (temaIndex == 3) {
				paramView.setBackgroundResource(R.drawable.row_selector3);
			} else if (temaIndex == 4) {
				paramView.setBackgroundResource(R.drawable.row_selector4);
			} else if (temaIndex == 5) {
				paramView.setBackgroundResource(R.drawable.row_selector5);
			} else if (temaIndex == 6) {
				paramView.setBackgroundResource(R.drawable.row_selector6);
			}

			twoLineHolder = new TwoLineHolder();
			twoLineHolder.titleView = (TextView)paramView.findViewById(R.id.txt_ayet);
			twoLineHolder.subtitleView = (TextView)paramView.findViewById(R.id.txt_ayetarapca);
			twoLineHolder.subtitleView.setVisibility(View.VISIBLE);
			paramView.setTag(twoLineHolder);

		} else {

			twoLineHolder = (TwoLineHolder) paramView.getTag();
		}

		// A time of 999 marks a header; other rows get "7. Ayet" or "7" for time 7 depending on
		// showTranslation and show the subtitle again.
		if (((Event) latinEntries.get(paramInt)).time != 999L) {
			if (SurahDetailFragment.showTranslation) {
				twoLineHolder.titleView.setText(String.valueOf(((Event) latinEntries.get(paramInt)).time) + ". Ayet");
			} else {
				twoLineHolder.titleView.setText(String.valueOf(((Event) latinEntries.get(paramInt)).time));
			}
			twoLineHolder.titleView.setGravity(Gravity.LEFT);
			twoLineHolder.subtitleView.setVisibility(View.VISIBLE);
		} else {

			// Header rows hide the subtitle whatever surahNo is, unlike bindOrdinaryRow, which
			// hides it only for number 9.
			twoLineHolder.titleView.setText(String.valueOf(((Event) latinEntries.get(paramInt)).detail));
			twoLineHolder.titleView.setGravity(Gravity.CENTER);
			twoLineHolder.subtitleView.setVisibility(View.GONE);

		}

		twoLineHolder.titleView.setTextColor(SurahDetailFragment.highlightColor);
		twoLineHolder.subtitleView.setTextColor(SurahDetailFragment.highlightColor);
		// The subtitle text is set on header rows too, where the view is hidden.
		twoLineHolder.subtitleView.setText(String.valueOf(((Event) latinEntries.get(paramInt)).kind));
		// One-argument setTextSize, so fontSize is taken in sp.
		twoLineHolder.subtitleView.setTextSize(SurahDetailFragment.fontSize);

		// Same fourteen pairs, tested against surahNo and the Event's time.
		if (((SurahDetailFragment.surahNo == 7) && (((Event) latinEntries.get(paramInt)).time == 206))
				|| ((SurahDetailFragment.surahNo == 13) && (((Event) latinEntries.get(paramInt)).time == 15))
				|| ((SurahDetailFragment.surahNo == 16) && (((Event) latinEntries.get(paramInt)).time == 49))
				|| ((SurahDetailFragment.surahNo == 17) && (((Event) latinEntries.get(paramInt)).time == 107))
				|| ((SurahDetailFragment.surahNo == 19) && (((Event) latinEntries.get(paramInt)).time == 58))
				|| ((SurahDetailFragment.surahNo == 22) && (((Event) latinEntries.get(paramInt)).time == 18))
				|| ((SurahDetailFragment.surahNo == 25) && (((Event) latinEntries.get(paramInt)).time == 60))
				|| ((SurahDetailFragment.surahNo == 27) && (((Event) latinEntries.get(paramInt)).time == 25))
				|| ((SurahDetailFragment.surahNo == 32) && (((Event) latinEntries.get(paramInt)).time == 15))
				|| ((SurahDetailFragment.surahNo == 38) && (((Event) latinEntries.get(paramInt)).time == 24))
				|| ((SurahDetailFragment.surahNo == 41) && (((Event) latinEntries.get(paramInt)).time == 37))
				|| ((SurahDetailFragment.surahNo == 53) && (((Event) latinEntries.get(paramInt)).time == 62))
				|| ((SurahDetailFragment.surahNo == 84) && (((Event) latinEntries.get(paramInt)).time == 21))
				|| ((SurahDetailFragment.surahNo == 96) && (((Event) latinEntries.get(paramInt)).time == 19))) {
			twoLineHolder.titleView.setTextColor(SurahDetailFragment.activity.getResources().getColor(R.color.tab_yesil));
			twoLineHolder.subtitleView.setTextColor(SurahDetailFragment.activity.getResources().getColor(R.color.tab_yesil));
		} else {
			twoLineHolder.titleView.setTextColor(SurahDetailFragment.highlightColor);
			twoLineHolder.subtitleView.setTextColor(SurahDetailFragment.highlightColor);
		}

		return paramView;
	}

	/**
	 * Binds a row of arabicEntries (Link) with settings from AyahListFragment, following
	 * bindLatinRow step for step: stamp numbers the row, target titles header rows and source
	 * fills the subtitle.
	 */
	private View bindArabicRow(int paramInt, View paramView) {
		TwoLineRowHolder twoLineHolder;
		if (paramView == null) {
			paramView = ((LayoutInflater) inflater).inflate(R.layout.sure_row,  null);

			int temaIndex = AyahListFragment.themeIndex;
			if (temaIndex == 1) {
				paramView.setBackgroundResource(R.drawable.row_selector1);
			} else if (temaIndex == 2) {
				paramView.setBackgroundResource(R.drawable.row_selector2);
			} else if (temaIndex == 3) {
				paramView.setBackgroundResource(R.drawable.row_selector3);
			} else if (temaIndex == 4) {
				paramView.setBackgroundResource(R.drawable.row_selector4);
			} else if (temaIndex == 5) {
				paramView.setBackgroundResource(R.drawable.row_selector5);
			} else if (temaIndex == 6) {
				paramView.setBackgroundResource(R.drawable.row_selector6);
			}

			twoLineHolder = new TwoLineRowHolder();
			twoLineHolder.titleView = (TextView)paramView.findViewById(R.id.txt_ayet);
			twoLineHolder.subtitleView = (TextView)paramView.findViewById(R.id.txt_ayetarapca);
			twoLineHolder.subtitleView.setVisibility(View.VISIBLE);
			paramView.setTag(twoLineHolder);

		} else {

			twoLineHolder = (TwoLineRowHolder) paramView.getTag();
		}

		// Stamp 999 marks a header with a centered title and hidden subtitle; other rows are
		// left-aligned and show the subtitle again.
		if (((Link) arabicEntries.get(paramInt)).stamp != 999L) {
			if (AyahListFragment.showTranslation) {
				twoLineHolder.titleView.setText(String.valueOf(((Link) arabicEntries.get(paramInt)).stamp) + ". Ayet");
			} else {
				twoLineHolder.titleView.setText(String.valueOf(((Link) arabicEntries.get(paramInt)).stamp));
			}

			twoLineHolder.titleView.setGravity(Gravity.LEFT);
			twoLineHolder.subtitleView.setVisibility(View.VISIBLE);
		} else {

			twoLineHolder.titleView.setText(String.valueOf(((Link) arabicEntries.get(paramInt)).target));
			twoLineHolder.titleView.setGravity(Gravity.CENTER);
			twoLineHolder.subtitleView.setVisibility(View.GONE);

		}

		twoLineHolder.titleView.setTextColor(AyahListFragment.highlightColor);
		twoLineHolder.subtitleView.setTextColor(AyahListFragment.highlightColor);
		// The subtitle text is set on header rows too, where the view is hidden.
		twoLineHolder.subtitleView.setText(String.valueOf(((Link) arabicEntries.get(paramInt)).source));
		twoLineHolder.subtitleView.setTextSize(AyahListFragment.fontSize);

		// Same fourteen pairs, tested against surahNo and the Link's stamp; a match reads
		// AyahListFragment.activity, which must be set then.
		if (((AyahListFragment.surahNo == 7) && (((Link) arabicEntries.get(paramInt)).stamp == 206))
				|| ((AyahListFragment.surahNo == 13) && (((Link) arabicEntries.get(paramInt)).stamp == 15))
				|| ((AyahListFragment.surahNo == 16) && (((Link) arabicEntries.get(paramInt)).stamp == 49))
				|| ((AyahListFragment.surahNo == 17) && (((Link) arabicEntries.get(paramInt)).stamp == 107))
				|| ((AyahListFragment.surahNo == 19) && (((Link) arabicEntries.get(paramInt)).stamp == 58))
				|| ((AyahListFragment.surahNo == 22) && (((Link) arabicEntries.get(paramInt)).stamp == 18))
				|| ((AyahListFragment.surahNo == 25) && (((Link) arabicEntries.get(paramInt)).stamp == 60))
				|| ((AyahListFragment.surahNo == 27) && (((Link) arabicEntries.get(paramInt)).stamp == 25))
				|| ((AyahListFragment.surahNo == 32) && (((Link) arabicEntries.get(paramInt)).stamp == 15))
				|| ((AyahListFragment.surahNo == 38) && (((Link) arabicEntries.get(paramInt)).stamp == 24))
				|| ((AyahListFragment.surahNo == 41) && (((Link) arabicEntries.get(paramInt)).stamp == 37))
				|| ((AyahListFragment.surahNo == 53) && (((Link) arabicEntries.get(paramInt)).stamp == 62))
				|| ((AyahListFragment.surahNo == 84) && (((Link) arabicEntries.get(paramInt)).stamp == 21))
				|| ((AyahListFragment.surahNo == 96) && (((Link) arabicEntries.get(paramInt)).stamp == 19))) {
			twoLineHolder.titleView.setTextColor(AyahListFragment.activity.getResources().getColor(R.color.tab_yesil));
			twoLineHolder.subtitleView.setTextColor(AyahListFragment.activity.getResources().getColor(R.color.tab_yesil));
		} else {
			twoLineHolder.titleView.setTextColor(AyahListFragment.highlightColor);
			twoLineHolder.subtitleView.setTextColor(AyahListFragment.highlightColor);
		}

		return paramView;
	}
}
