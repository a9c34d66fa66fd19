package coroutine.context;

/** Identifies the element of a context that it keys. */
public interface Key {
}
