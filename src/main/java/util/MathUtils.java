package util;

/** Linear interpolation. */
public final class MathUtils {
    private MathUtils() {
    }

    /** The value the given fraction of the way from start to end. */
    public static float interpolate(int start, float fraction, int end) {
        return start + fraction * (end - start);
    }
}
