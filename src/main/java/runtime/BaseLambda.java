/*
 * Keeps the argument count given at construction and prints as a signature of that many untyped
 * arguments, such as two giving (kotlin.Any?, kotlin.Any?) -> kotlin.Any?.
 */
package runtime;

/** A function object of a fixed arity. */
public abstract class BaseLambda implements ArityFunction {
    private final int arity;

    public BaseLambda(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        return LambdaRendering.renderLambdaToString(this);
    }
}
