/*
 * Holds the Quran's fixed tables as static int arrays. The arrays index from 0 while suras, pages,
 * juz and order slots count from 1, so each lookup subtracts one. Page lookups go through
 * pageSurahs and juzOfPage, and sura facts through ayahCounts and the Medina flags. The order
 * lookups turn a slot into a sura number before fetching its name from the sura_names string
 * array. Many fields and methods are extra names for one array or one method and return the same
 * thing.
 */
package app.quran.data;

import android.content.Context;

import uyg.kuranikerimmealfree.com.R;

/**
 * The Quran's fixed facts for the 605-page mushaf the readers show: ayah counts, where each sura
 * and juz starts, which sura and juz each page belongs to, the revelation and alphabetical sura
 * orders, and the names and subtitles built from them. Several screens read the same table under
 * their own name; those names are kept as aliases.
 */
public final class QuranData {
    /**
     * Only static tables and helpers; never instantiated.
     */
    private QuranData() {
    }

    /**
     * Ayah count per sura, indexed by sura - 1: sura 1 has 7 and sura 2 has 286. getAyahCount and
     * getSuraDetail both read it.
     */
    public static final int[] ayahCounts = {
            7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98, 135,
            112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85,
            54, 53, 89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13,
            14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40, 46, 42,
            29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8, 11,
            11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6};

    /** First page of each sura. */
    public static final int[] SURA_START_PAGES = {
            1, 2, 50, 77, 107, 128, 151, 177, 187, 208, 222, 236, 249, 256, 262, 268, 282, 294, 305, 313,
            322, 332, 342, 350, 360, 367, 377, 386, 397, 405, 411, 415, 418, 428, 435, 441, 446, 453, 459, 468,
            477, 483, 490, 496, 499, 503, 507, 511, 516, 518, 521, 524, 526, 529, 532, 535, 538, 542, 546, 549,
            552, 553, 555, 556, 558, 560, 562, 565, 567, 569, 571, 572, 574, 576, 578, 579, 581, 582, 584, 585,
            587, 588, 588, 590, 591, 592, 592, 593, 594, 595, 596, 596, 597, 597, 598, 598, 599, 599, 600, 600,
            601, 601, 602, 602, 602, 603, 603, 603, 604, 604, 604, 605, 605, 605};
    /**
     * These aliases hold the same array object as SURA_START_PAGES, so a change through one name
     * shows under all of them. Neighbouring short suras can share a start page: suras 82 and 83
     * both begin on page 588.
     */
    public static final int[] suraStartPages = SURA_START_PAGES;
    public static final int[] sureStartPages = SURA_START_PAGES;
    public static final int[] surahStartPages = SURA_START_PAGES;

    /** First page of each juz. */
    public static final int[] JUZ_START_PAGES = {
            1, 22, 42, 62, 82, 102, 122, 142, 162, 182, 202, 222, 242, 262, 282, 302, 322, 342, 362, 382,
            402, 422, 442, 462, 482, 502, 522, 542, 562, 582};
    /**
     * Juz 1 fills pages 1 to 21. After it, each juz starts 20 pages after the one before, up to
     * juz 30 on page 582. juzOfPage changes value at these same pages, and both aliases share this
     * array.
     */
    public static final int[] juzStartPages = JUZ_START_PAGES;
    public static final int[] cuzStartPages = JUZ_START_PAGES;

    /** Sura numbers in the order of revelation (list mode 1). */
    public static final int[] MODE1_SURA_ORDER = {
            96, 68, 73, 74, 1, 111, 81, 87, 92, 89, 93, 94, 103, 100, 108, 102, 107, 109, 105, 113,
            114, 112, 53, 80, 97, 91, 85, 95, 106, 101, 75, 104, 77, 50, 90, 86, 54, 38, 7, 72,
            36, 25, 35, 19, 20, 56, 26, 27, 28, 17, 10, 11, 12, 15, 6, 37, 31, 34, 39, 40,
            41, 42, 43, 44, 45, 46, 51, 88, 18, 16, 71, 14, 21, 23, 32, 52, 67, 69, 70, 78,
            79, 82, 84, 30, 29, 83, 2, 8, 3, 33, 60, 4, 99, 57, 47, 13, 55, 76, 65, 98,
            59, 24, 22, 63, 58, 49, 66, 64, 61, 62, 48, 5, 9, 110};
    /**
     * Slot 1 of the revelation order is sura 96. ItemClickHandler stores a sura's index here plus
     * one when the list runs in mode 1. The three aliases share this array.
     */
    public static final int[] primarySuraOrder = MODE1_SURA_ORDER;
    public static final int[] secondOrderSuras = MODE1_SURA_ORDER;
    public static final int[] sureOrder1 = MODE1_SURA_ORDER;

    /** Sura numbers in the alphabetical order of their Turkish names (list mode 2). */
    public static final int[] MODE2_SURA_ORDER = {
            80, 100, 46, 33, 87, 96, 3, 29, 7, 103, 2, 90, 98, 85, 45, 72, 62, 93, 44, 6,
            21, 8, 35, 1, 89, 113, 48, 105, 25, 41, 88, 22, 57, 69, 59, 15, 49, 11, 104, 14,
            112, 82, 76, 84, 94, 17, 97, 50, 109, 68, 54, 101, 28, 18, 108, 75, 106, 92, 31, 5,
            107, 70, 19, 47, 83, 58, 74, 67, 40, 23, 60, 63, 77, 73, 16, 114, 110, 79, 78, 53,
            27, 4, 71, 24, 13, 55, 30, 38, 61, 37, 34, 32, 91, 26, 42, 20, 66, 65, 86, 111,
            64, 102, 81, 9, 95, 52, 56, 36, 10, 12, 51, 99, 43, 39};
    /**
     * Slot 1 of the alphabetical order is sura 80; these three names share the array.
     */
    public static final int[] secondarySuraOrder = MODE2_SURA_ORDER;
    public static final int[] thirdOrderSuras = MODE2_SURA_ORDER;
    public static final int[] sureOrder2 = MODE2_SURA_ORDER;

    /** The sura at the top of each page, indexed by page - 1. */
    public static final int[] pageSurahs = {
            1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
            2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
            2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
            3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4,
            4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
            4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5,
            5, 5, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6,
            6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7,
            7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8,
            8, 8, 8, 8, 8, 8, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9,
            9, 9, 9, 9, 9, 9, 9, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            10, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 12, 12, 12, 12, 12,
            12, 12, 12, 12, 12, 12, 12, 12, 13, 13, 13, 13, 13, 13, 13, 14, 14, 14, 14, 14,
            14, 15, 15, 15, 15, 15, 15, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16,
            16, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 18, 18, 18, 18, 18, 18, 18,
            18, 18, 18, 18, 19, 19, 19, 19, 19, 19, 19, 19, 20, 20, 20, 20, 20, 20, 20, 20,
            20, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 22, 22, 22, 22, 22, 22, 22, 22, 22,
            22, 23, 23, 23, 23, 23, 23, 23, 23, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 25,
            25, 25, 25, 25, 25, 25, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 27, 27, 27, 27,
            27, 27, 27, 27, 27, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 29, 29, 29, 29,
            29, 29, 29, 29, 30, 30, 30, 30, 30, 30, 31, 31, 31, 31, 32, 32, 32, 33, 33, 33,
            33, 33, 33, 33, 33, 33, 33, 34, 34, 34, 34, 34, 34, 34, 35, 35, 35, 35, 35, 35,
            36, 36, 36, 36, 36, 37, 37, 37, 37, 37, 37, 37, 38, 38, 38, 38, 38, 38, 39, 39,
            39, 39, 39, 39, 39, 39, 39, 40, 40, 40, 40, 40, 40, 40, 40, 40, 41, 41, 41, 41,
            41, 41, 42, 42, 42, 42, 42, 42, 42, 43, 43, 43, 43, 43, 43, 44, 44, 44, 45, 45,
            45, 45, 46, 46, 46, 46, 47, 47, 47, 47, 48, 48, 48, 48, 48, 49, 49, 50, 50, 50,
            51, 51, 51, 52, 52, 53, 53, 53, 54, 54, 54, 55, 55, 55, 56, 56, 56, 57, 57, 57,
            57, 58, 58, 58, 58, 59, 59, 59, 60, 60, 60, 61, 62, 62, 63, 64, 64, 65, 65, 66,
            66, 67, 67, 67, 68, 68, 69, 69, 70, 70, 71, 72, 72, 73, 73, 74, 74, 75, 76, 76,
            77, 78, 78, 79, 80, 80, 81, 83, 83, 84, 85, 87, 88, 89, 90, 92, 93, 95, 97, 99,
            101, 103, 106, 109, 112};
    /**
     * Both names refer to pageSurahs itself. Page 1 maps to sura 1, page 2 to sura 2 and page 50
     * to sura 3, which agrees with SURA_START_PAGES.
     */
    public static final int[] pageSureIndex = pageSurahs;
    public static final int[] PAGE_LIST_OFFSETS = pageSurahs;

    /** The juz of each page, indexed by page - 1. */
    public static final int[] juzOfPage = {
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
            2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
            3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
            4, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5,
            5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6,
            6, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7,
            7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8,
            8, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9,
            9, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            10, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11, 11,
            11, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12,
            12, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13,
            13, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14,
            14, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15,
            15, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16,
            16, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17,
            17, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18,
            18, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19,
            19, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20,
            20, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21,
            21, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22,
            22, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23,
            23, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 24,
            24, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25,
            25, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26,
            26, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27,
            27, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28,
            28, 29, 29, 29, 29, 29, 29, 29, 29, 29, 29, 29, 29, 29, 29, 29, 29, 29, 29, 29,
            29, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30,
            30, 30, 30, 30, 30};

    /** 1 where a sura was revealed in Medina. */
    private static final int[] MEDINAN = {
            0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0};

    /**
     * sura is 1-based; 0 or a value past the table throws ArrayIndexOutOfBoundsException instead
     * of returning a count.
     */
    public static int getAyahCount(int sura) {
        return ayahCounts[sura - 1];
    }

    /** The juz of a page (1..605), so that juzOfPage[p - 1] + getPageOffset(p) - 1 is its list row. */
    public static int getPageOffset(int page) {
        // Gives the same result as pageListPosition: page 21 yields juz 1 and page 22 yields juz
        // 2.
        return juzOfPage[page - 1];
    }

    public static int suraOfPage(int page) {
        // Returns the sura listed for the page; ItemClickHandler uses it to find the sura a juz
        // heading opens.
        return pageSurahs[page - 1];
    }

    /**
     * The juz number of the page, read from the same table as getPageOffset.
     */
    public static int pageListPosition(int page) {
        return juzOfPage[page - 1];
    }

    /**
     * Reads the juz word from string resources on each call, so it follows whatever locale the
     * resources resolve to.
     */
    public static String getJuzLabel(Context context) {
        return context.getResources().getString(R.string.cuz);
    }

    /**
     * Returns getJuzLabel's text under another name, as juzLabel does.
     */
    public static String getCuzLabel(Context context) {
        return getJuzLabel(context);
    }

    public static String juzLabel(Context context) {
        return getJuzLabel(context);
    }

    /**
     * Loads the whole sura_names array on each call and picks index sura - 1, so sura 1 gets the
     * first name.
     */
    public static String getSuraName(int sura, Context context) {
        return context.getResources().getStringArray(R.array.sura_names)[sura - 1];
    }

    /**
     * getSureName and suraName only forward to getSuraName.
     */
    public static String getSureName(int sura, Context context) {
        return getSuraName(sura, context);
    }

    public static String suraName(int sura, Context context) {
        return getSuraName(sura, context);
    }

    /** Name of the sura in the given 1-based slot of the revelation order. */
    public static String getSecondOrderSuraName(int slot, Context context) {
        // Maps the slot to a sura first, so slot 1 gives sura 96, and then looks up that sura's
        // name.
        return getSuraName(MODE1_SURA_ORDER[slot - 1], context);
    }

    /**
     * getSureNameOrder1 and mode1SuraName forward to getSecondOrderSuraName.
     */
    public static String getSureNameOrder1(int slot, Context context) {
        return getSecondOrderSuraName(slot, context);
    }

    public static String mode1SuraName(int slot, Context context) {
        return getSecondOrderSuraName(slot, context);
    }

    /** Name of the sura in the given 1-based slot of the alphabetical order. */
    public static String getThirdOrderSuraName(int slot, Context context) {
        // Same mapping through the alphabetical order: slot 1 gives sura 80.
        return getSuraName(MODE2_SURA_ORDER[slot - 1], context);
    }

    /**
     * getSureNameOrder2 and mode2SuraName forward to getThirdOrderSuraName.
     */
    public static String getSureNameOrder2(int slot, Context context) {
        return getThirdOrderSuraName(slot, context);
    }

    public static String mode2SuraName(int slot, Context context) {
        return getThirdOrderSuraName(slot, context);
    }

    /** Subtitle of a sura, for example "Mekke - 7 Ayet". */
    public static String getSuraDetail(Context context, int sura) {
        // Builds the subtitle from the Medina flag and the ayah count of the same 1-based sura:
        // sura 1 gives "Mekke - 7 Ayet" and sura 2 gives "Medine - 286 Ayet". The words are fixed
        // Turkish text, not resources.
        return (MEDINAN[sura - 1] == 1 ? "Medine" : "Mekke") + " - " + ayahCounts[sura - 1] + " Ayet";
    }

    /**
     * This method and the three that follow only forward to getSuraDetail with the same arguments.
     */
    public static String getSureDetail(Context context, int sura) {
        return getSuraDetail(context, sura);
    }

    public static String suraInfo(Context context, int sura) {
        return getSuraDetail(context, sura);
    }

    public static String getSuraInfo(Context context, int sura) {
        return getSuraDetail(context, sura);
    }

    public static String getSurahSubtitle(Context context, int sura) {
        return getSuraDetail(context, sura);
    }
}
