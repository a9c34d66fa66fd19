package coroutine.context;

import functions.BinaryFunction;

/**
 * Context made of [Element] instances, each retrievable by its [Key].
 */
public interface CoroutineContext {

	/**
	 * Accumulates entries of this context starting with [initial] value and applying [operation]
	 * to the current accumulator value and each element.
	 */
	<R> R fold(R initial, BinaryFunction operation);

	/**
	 * Returns the element associated with the given [key], or `null` if the element is not present.
	 */
	<E extends Element> E get(Key key);

	/**
	 * Returns a context containing elements from this context and elements from other [context].
	 */
	CoroutineContext plus(CoroutineContext context);

	/**
	 * Returns a context containing elements from this context, but without an element with the
	 * specified [key].
	 */
	CoroutineContext minusKey(Key key);
}
