package functions;

/** A safe cast: the argument itself when it is of the type, else null. */
public final class SafeCast implements UnaryFunction {
    public final Class<?> type;

    public SafeCast(Class<?> type) {
        this.type = type;
    }

    @Override
    public Object invoke(Object p1) {
        return type.isInstance(p1) ? p1 : null;
    }
}
