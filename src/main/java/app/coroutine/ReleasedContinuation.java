/*
 * A single shared Resumable that marks a released continuation: asking for its context or resuming
 * it throws IllegalStateException, with the same text that toString returns.
 */
package app.coroutine;

import coroutine.context.CoroutineContext;
import coroutine.context.Resumable;

/** Marks an intercepted continuation as released: it can be neither asked nor resumed. */
public final class ReleasedContinuation implements Resumable {
    public static final ReleasedContinuation INSTANCE = new ReleasedContinuation();

    /**
     * Private, so INSTANCE is the only object and can be compared by identity.
     */
    private ReleasedContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
