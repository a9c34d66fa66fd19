package kotlinx.coroutines.internal;

/** The state a thread's context elements are restored from. */
public final class ThreadState {
}
