/*
 * Suspending-lambda base over InterceptedContinuation that reports a fixed arity of 2. It renders
 * as a lambda while it has no completion, and otherwise uses the parent's toString.
 */
package app.coroutine;

import coroutine.context.Resumable;
import runtime.ArityFunction;
import runtime.LambdaRendering;

public abstract class InterceptedLambda extends InterceptedContinuation implements ArityFunction {
   public final int arity = 2;

   public InterceptedLambda(Resumable completion) {
      super(completion);
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final String toString() {
      if(this.completion == null) {
         return LambdaRendering.renderLambdaToString(this);
      } else {
         return super.toString();
      }
   }
}
