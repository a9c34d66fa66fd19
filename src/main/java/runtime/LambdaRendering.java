package runtime;

/** How a function without a better name prints: its arguments and result, all of any type. */
public final class LambdaRendering {
    private LambdaRendering() {
    }

    public static String renderLambdaToString(ArityFunction function) {
        StringBuilder text = new StringBuilder("(");
        for (int i = 0; i < function.getArity(); i++) {
            text.append(i == 0 ? "" : ", ").append("kotlin.Any?");
        }
        return text.append(") -> kotlin.Any?").toString();
    }
}
