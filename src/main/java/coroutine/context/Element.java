package coroutine.context;

/** A context of one element: itself, under its key. */
public interface Element extends CoroutineContext {
    Key getKey();
}
