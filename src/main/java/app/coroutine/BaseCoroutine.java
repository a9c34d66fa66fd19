package app.coroutine;

import coroutine.context.Resumable;

/** A continuation that resumes the completion it was made for. */
public abstract class BaseCoroutine implements Resumable {
    public final Resumable completion;

    public BaseCoroutine(Resumable completion) {
        this.completion = completion;
    }

    /** Lets go of an intercepted copy of this continuation; nothing to release here. */
    public void releaseIntercepted() {
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
