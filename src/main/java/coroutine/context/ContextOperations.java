/*
 * Shared two-argument operations for folding and combining contexts, each instance picking its
 * behaviour by index through a switch in invoke. Index 0 joins element strings, indexes 1 and 2
 * merge an element into an accumulated context through combine, and the others return a counter,
 * an equality result, the accumulator or null.
 */
package coroutine.context;

import functions.BinaryFunction;

import interceptor.ContinuationInterceptorKey;

import kotlinx.coroutines.internal.ThreadState;

/**
 * Two-argument operations used when folding and combining contexts, selected by [index].
 */
public final class ContextOperations extends runtime.BaseLambda implements BinaryFunction {

	public static final ContextOperations JOIN = new ContextOperations(0);

	public static final ContextOperations COMBINE_CONTEXT = new ContextOperations(1);

	public static final ContextOperations BOOLEAN_ACC = new ContextOperations(3);

	public static final ContextOperations EQUALS = new ContextOperations(4);

	public static final ContextOperations INCREMENT = new ContextOperations(5);

	public static final ContextOperations SECOND = new ContextOperations(6);

	public static final ContextOperations RETURN_NULL = new ContextOperations(7);

	public static final ContextOperations RETURN_ACC = new ContextOperations(8);

	/**
	 * Chooses the branch in invoke and combine; any value outside 0 to 7 takes invoke's default
	 * branch, which returns the accumulator.
	 */
	public final int index;

	public ContextOperations(int index) {
		super(2);
		this.index = index;
	}

	/**
	 * Adds element to acc so that an element with the same key is replaced: the old one is removed
	 * first, and an interceptor found in the rest is pulled out and placed as the first part of
	 * the result. For example, acc holding A and interceptor I, plus element B, gives
	 * CombinedContext(I, CombinedContext(B, A)).
	 */
	public final CoroutineContext combine(Element element, CoroutineContext acc) {
		switch (index) {
			case 1: {
				runtime.Checks.checkNotNullParameter(acc, "acc");
				runtime.Checks.checkNotNullParameter(element, "element");

				CoroutineContext withoutKey = acc.minusKey(element.getKey());

				// Nothing else remains, so the element alone is the result, with no wrapper.
				if (withoutKey == EmptyCoroutineContext.EMPTY) {
					return element;
				}

				// Keeps the interceptor at the outermost position of the combined context
				ContinuationInterceptor interceptor = (ContinuationInterceptor) withoutKey.get(ContinuationInterceptorKey.INSTANCE);

				if (interceptor == null) {
					return new CombinedContext(element, withoutKey);
				}

				CoroutineContext withoutInterceptor = withoutKey.minusKey(ContinuationInterceptorKey.INSTANCE);

				if (withoutInterceptor == EmptyCoroutineContext.EMPTY) {
					return new CombinedContext(interceptor, element);
				}
				return new CombinedContext(interceptor, new CombinedContext(element, withoutInterceptor));
			}
			default:
				return acc.plus(element);
		}
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (index) {
			case 0: {
				String acc = (String)p1;
				final Element element = (Element) p2;

				runtime.Checks.checkNotNullParameter(acc, "acc");
				runtime.Checks.checkNotNullParameter(element, "element");

				// An empty accumulator marks the first element, so no separator precedes it:
				// folding A then B from an empty string gives "A, B".
				boolean isFirst = acc.length() == 0;

				return isFirst ? element.toString() : (acc + ", " + element);
			}
			case 1: {
				final CoroutineContext acc = (CoroutineContext)p1;
				return combine((Element) p2, acc);
			}
			case 2: {
				final CoroutineContext acc = (CoroutineContext) p1;
				return combine((Element) p2, acc);
			}
			case 3: {
				boolean present = (Boolean)p1;
				final Element element = (Element) p2;
				return present;
			}
			case 4:
				return runtime.Checks.areEqual(p1, p2);
			case 5: {
				int unit = ((Number) p1).intValue();
				final Element element = (Element) p2;
				return unit + 1;
			}
			case 6: {
				final Element element = (Element) p2;
				return p1;
			}
			case 7: {
				final Element element = (Element) p2;
				return null;
			}
			default: {
				final ThreadState job = (ThreadState)p1;
				final Element element = (Element) p2;
				return job;
			}
		}
	}
}
