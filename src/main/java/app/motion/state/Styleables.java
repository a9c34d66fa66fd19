package app.motion.state;

import uyg.kuranikerimmealfree.com.R;

/** The attributes the state-set parser reads, in the order of their indexes. */
public final class Styleables {
    private Styleables() {
    }

    /** 0: defaultState. */
    public static final int[] STATE_SET = R.styleable.StateSet;
}
