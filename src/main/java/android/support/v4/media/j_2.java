package android.support.v4.media;

/** Static concatenation helper that the app's code calls in place of inlined library code. */
public final class j_2 {
    private j_2() {
    }

    public static String a(String s, int i) {
        return s + i;
    }
}
