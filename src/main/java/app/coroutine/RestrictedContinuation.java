package app.coroutine;

import coroutine.context.EmptyExecutionContext;
import coroutine.context.ExecutionContext;
import coroutine.context.Resumable;

/**
 * Accepts only completions whose context is the empty context, and always reports the empty
 * context itself.
 */
public abstract class RestrictedContinuation extends BaseCoroutine {
   public RestrictedContinuation(Resumable continuation) {
      super(continuation);
      // A null completion passes this check.
      if(continuation != null && continuation.getContext() != EmptyExecutionContext.INSTANCE) {
         throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
      }
   }

   @Override
   public final ExecutionContext getContext() {
      return EmptyExecutionContext.INSTANCE;
   }
}
