package kotlinx.coroutines.internal;

/** A continuation dispatched by an interceptor, which it releases when the coroutine is done. */
public interface DispatchedContinuation {
    void release();
}
