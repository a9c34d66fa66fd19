package compat;

/** A running insets animation: which insets it moves (type flags) and how far it has come. */
public final class WidgetInfo {
    public final Constraint constraint;

    public WidgetInfo(int flags, float fraction) {
        constraint = new Constraint(flags, fraction);
    }

    public static final class Constraint {
        private final int flags;
        private final float value;

        Constraint(int flags, float value) {
            this.flags = flags;
            this.value = value;
        }

        /** The inset types; 8 is the keyboard. */
        public int getFlags() {
            return flags;
        }

        /** The animation's interpolated fraction, 0 to 1. */
        public float getValue() {
            return value;
        }
    }
}
