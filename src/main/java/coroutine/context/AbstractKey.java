package coroutine.context;

import functions.SafeCast;
import functions.UnaryFunction;

/**
 * Key that delegates to a root key and maps elements through [mapper].
 *
 * @param baseKey Key delegated to.
 * @param mapper Function applied to an element in [apply].
 */
public abstract class AbstractKey implements Key {

	public final Key rootKey;

	public final UnaryFunction mapper;

	public AbstractKey(Key baseKey, SafeCast mapper) {
		super();

		runtime.Checks.checkNotNullParameter(baseKey, "baseKey");

		this.mapper = mapper;
		// Nested keys collapse here, so rootKey is always the first key in the chain that is not
		// an AbstractKey, however deep the chain is.
		this.rootKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).rootKey : baseKey;
	}

	public final Element apply(Element element) {
		runtime.Checks.checkNotNullParameter(element, "element");

		return (Element) mapper.invoke(element);
	}
}
