/*
 * Makes one element act as a context of its own: fold runs operation once on initial and this
 * element, while get, minusKey and plus hand this element to ContextDefaults. The key is fixed at
 * construction and returned by getKey.
 */
package coroutine.context;

import functions.BinaryFunction;

/**
 * Base class for implementations of [CoroutineContext.Element].
 *
 * @param key Element key.
 */
public abstract class AbstractElement implements Element {

	private final Key key;

	public AbstractElement(Key key) {
		this.key = key;
	}

	@Override
	public <R> R fold(R initial, BinaryFunction operation) {
		runtime.Checks.checkNotNullParameter(operation, "operation");

		return (R) operation.invoke(initial, this);
	}

	@Override
	public <E extends Element> E get(Key key) {
		return (E) ContextDefaults.getElement(this, key);
	}

	@Override
	public Key getKey() {
		return key;
	}

	@Override
	public CoroutineContext minusKey(Key key) {
		return ContextDefaults.minusKey(this, key);
	}

	@Override
	public CoroutineContext plus(CoroutineContext context) {
		runtime.Checks.checkNotNullParameter(context, "context");

		return ContextDefaults.plusContext(this, context);
	}
}
