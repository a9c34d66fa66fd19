package interceptor;

import coroutine.context.Key;

/** The key of the continuation interceptor. */
public final class ContinuationInterceptorKey implements Key {
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();

    private ContinuationInterceptorKey() {
    }
}
