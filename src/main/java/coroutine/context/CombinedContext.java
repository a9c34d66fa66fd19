/*
 * Chains context elements into a list, each node holding one element on top of the rest (left).
 * get checks this node's element and then walks left. fold folds left first, so the innermost
 * element is visited first. minusKey rebuilds only the part above the removed element, and returns
 * this same node when nothing was removed.
 */
package coroutine.context;

import functions.BinaryFunction;

/** A context of several elements: element on top of the context left. */
public final class CombinedContext implements CoroutineContext {
    public final Element element;
    public final CoroutineContext left;

    public CombinedContext(Element element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public <E extends Element> E get(Key key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public <R> R fold(R initial, BinaryFunction operation) {
        return (R) operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return ContextDefaults.plusContext(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        // When removal leaves nothing below, the lone element is returned, because an element is
        // itself a context.
        return newLeft == EmptyCoroutineContext.EMPTY ? element : new CombinedContext(element, newLeft);
    }

    @Override
    public String toString() {
        return "[" + fold("", ContextOperations.JOIN) + "]";
    }
}
