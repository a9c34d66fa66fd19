package coroutine.context;

/** The element that intercepts continuations; a context keeps it outermost. */
public interface ContinuationInterceptor extends Element {
}
