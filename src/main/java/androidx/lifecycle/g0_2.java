package androidx.lifecycle;

import functions.UnaryFunction;

/** A safe cast: the argument itself when it is of the type, else null. */
public final class g0_2 implements UnaryFunction {
    public final Class<?> type;

    public g0_2(Class<?> type) {
        this.type = type;
    }

    @Override
    public Object invoke(Object p1) {
        return type.isInstance(p1) ? p1 : null;
    }
}
