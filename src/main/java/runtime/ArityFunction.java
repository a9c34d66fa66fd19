package runtime;

/** A function that knows how many arguments it takes. */
public interface ArityFunction {
    int getArity();
}
