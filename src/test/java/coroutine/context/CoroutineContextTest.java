/*
 * Tests a coroutine context built from keyed elements. Adding an element replaces any element with
 * the same key, and the interceptor element stays at the end. Lookup, fold and key removal work on
 * both single elements and combined contexts, and the empty context is returned whenever removal
 * leaves nothing. It also checks that RestrictedContinuation refuses a completion whose context is
 * not the empty one.
 */
package coroutine.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.coroutine.RestrictedContinuation;
import interceptor.ContinuationInterceptorKey;
import org.junit.Test;

public class CoroutineContextTest {
    /**
     * Two separate anonymous Key instances give the tests two keys that are not the same object.
     */
    private static final Key K1 = new Key() { };
    private static final Key K2 = new Key() { };

    private static final class Named extends AbstractElement {
        private final String name;

        Named(Key key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Uses ContinuationInterceptorKey so the first test can check where an interceptor lands in a
     * combined context.
     */
    private static final class Interceptor extends AbstractElement implements ContinuationInterceptor {
        Interceptor() {
            super(ContinuationInterceptorKey.INSTANCE);
        }

        @Override
        public String toString() {
            return "I";
        }
    }

    private static final Element A = new Named(K1, "A");
    private static final Element A2 = new Named(K1, "A2");
    private static final Element B = new Named(K2, "B");

    @Test
    public void elementsCombineReplaceByKeyAndKeepTheInterceptorLast() {
        assertSame(A, EmptyCoroutineContext.EMPTY.plus(A));
        assertSame(A, A.plus(EmptyCoroutineContext.EMPTY));
        assertEquals("[A, B]", A.plus(B).toString());
        // A2 shares K1 with A, so adding it drops A and places A2 after B, giving [B, A2] rather
        // than [A2, B].
        assertEquals("[B, A2]", A.plus(B).plus(A2).toString());
        // The interceptor stays last even when B is added after it, and also when an element is
        // added to a lone interceptor.
        assertEquals("[A, B, I]", A.plus(new Interceptor()).plus(B).toString());
        assertEquals("[A, I]", new Interceptor().plus(A).toString());
    }

    @Test
    public void elementsAreFoundFoldedAndRemovedByKey() {
        CoroutineContext both = A.plus(B);
        assertSame(B, both.get(K2));
        assertNull(A.get(K2));
        assertSame(B, both.minusKey(K1));
        assertSame(EmptyCoroutineContext.EMPTY, A.minusKey(K1));
        assertSame(A, A.minusKey(K2));
        // Folding from 0 over the two elements gives 2, one step for each element.
        assertEquals(Integer.valueOf(2), both.fold(0, ContextOperations.INCREMENT));
        assertEquals("A, B", both.fold("", ContextOperations.JOIN));
    }

    @Test
    public void aRestrictedContinuationRejectsANonEmptyContext() {
        Resumable inA = new Resumable() {
            @Override
            public CoroutineContext getContext() {
                return A;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        try {
            new RestrictedContinuation(inA) {
                @Override
                public void resumeWith(Object result) {
                }
            };
            // Reached only if the constructor accepted context A; the catch block then checks that
            // the message names EmptyCoroutineContext.
            throw new AssertionError("accepted " + A);
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("EmptyCoroutineContext"));
        }
    }
}
