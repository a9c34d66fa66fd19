package functions;

/** A function of two arguments. */
public interface BinaryFunction {
    Object invoke(Object p1, Object p2);
}
