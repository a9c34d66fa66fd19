/*
 * Coroutine base for restricted suspension whose context is always the shared empty context.
 * Construction rejects a parent continuation that has any other context.
 */
package app.coroutine;

import coroutine.context.CoroutineContext;
import coroutine.context.EmptyCoroutineContext;
import coroutine.context.Resumable;

public abstract class RestrictedContinuation extends BaseCoroutine {
   public RestrictedContinuation(Resumable continuation) {
      super(continuation);
      // Identity comparison, so only the EMPTY instance itself passes; a null continuation is
      // accepted.
      if(continuation != null && continuation.getContext() != EmptyCoroutineContext.EMPTY) {
         throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
      }
   }

   @Override
   public final CoroutineContext getContext() {
      return EmptyCoroutineContext.EMPTY;
   }
}
