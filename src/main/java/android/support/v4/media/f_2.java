package android.support.v4.media;

import util.AppUtils;

/** Small static helpers that the app's code calls in place of inlined library code. */
public final class f_2 {
    private f_2() {
    }

    /** Null-safe equality. */
    public static boolean x(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String j(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String k(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String m(StringBuilder sb, Object a, Object b) {
        return sb.append(a).append(b).toString();
    }

    /** A cast check with nothing to check. */
    public static void t(Object o) {
    }

    /** Which of n choices this opening of the screen counted under key takes. */
    public static long h(AppUtils appSettings, String key, long n) {
        return AppUtils.getCount(key) % n;
    }
}
