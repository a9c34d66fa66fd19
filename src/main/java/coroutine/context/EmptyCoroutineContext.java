/*
 * Context with no elements: fold returns initial untouched, get gives null, minusKey returns
 * itself and plus returns the other context, which makes the shared EMPTY the neutral value that
 * combining code compares against by identity.
 */
package coroutine.context;

import functions.BinaryFunction;

import java.io.Serializable;

/** An empty coroutine context. */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

	/** The shared `EmptyCoroutineContext` instance. */
	public static final EmptyCoroutineContext EMPTY = new EmptyCoroutineContext();

	@Override
	public final Object fold(Object initial, BinaryFunction operation) {
		return initial;
	}

	@Override
	public final Element get(Key key) {
		runtime.Checks.checkNotNullParameter(key, "key");

		return null;
	}

	@Override
	public final int hashCode() {
		return 0;
	}

	@Override
	public final CoroutineContext minusKey(Key key) {
		runtime.Checks.checkNotNullParameter(key, "key");

		return this;
	}

	@Override
	public final CoroutineContext plus(CoroutineContext context) {
		runtime.Checks.checkNotNullParameter(context, "context");

		return context;
	}

	@Override
	public final String toString() {
		return "EmptyCoroutineContext";
	}
}
