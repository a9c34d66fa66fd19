package app.util;

/** Writes a verse number in Arabic-Indic digits, as shown inside the verse-end mark. */
public final class ArabicDigits {
    private ArabicDigits() {
    }

    public static String format(long number) {
        StringBuilder digits = new StringBuilder();
        for (char c : String.valueOf(number).toCharArray()) {
            digits.append(c >= '0' && c <= '9' ? (char) ('\u0660' + (c - '0')) : c);
        }
        return digits.toString();
    }

    public static String toArabic(long number) {
        return format(number);
    }

    public static String toArabicDigits(long number) {
        return format(number);
    }
}
