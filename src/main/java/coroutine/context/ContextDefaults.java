package coroutine.context;

/** The default get, minusKey and plus that a single element and a combined context share. */
public final class ContextDefaults {
    private ContextDefaults() {
    }

    /** The element itself when it has the key, else null. */
    public static Element getElement(Element element, Key key) {
        return element.getKey() == key ? element : null;
    }

    /** The empty context when the element has the key, else the element. */
    public static CoroutineContext minusKey(Element element, Key key) {
        return element.getKey() == key ? EmptyCoroutineContext.EMPTY : element;
    }

    /** The context with the other's elements added, an element replacing one of the same key. */
    public static CoroutineContext plusContext(CoroutineContext context, CoroutineContext other) {
        return other == EmptyCoroutineContext.EMPTY ? context : other.fold(context, ContextOperations.COMBINE_CONTEXT);
    }
}
