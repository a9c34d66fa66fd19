/*
 * Base for a coroutine whose context is fixed at construction, either passed in or copied from the
 * parent continuation. The intercepted continuation is kept in a transient field, and
 * releaseIntercepted releases a held one other than this object before storing the
 * ReleasedContinuation marker.
 */
package app.coroutine;

import coroutine.context.CoroutineContext;
import coroutine.context.Element;
import coroutine.context.Resumable;
import interceptor.ContinuationInterceptorKey;
import runtime.NullChecks;

public abstract class InterceptedContinuation extends BaseCoroutine {
   public transient Resumable intercepted;
   public final CoroutineContext _context;

   public InterceptedContinuation(Resumable continuation, CoroutineContext coroutineContext) {
      super(continuation);
      this._context = coroutineContext;
   }

   @Override
   public CoroutineContext getContext() {
      CoroutineContext coroutineContext = this._context;
      NullChecks.checkNotNull(coroutineContext);
      return coroutineContext;
   }

   @Override
   public void releaseIntercepted() {
      Resumable continuation = this.intercepted;
      // Nothing to release when nothing was intercepted (null) or when interception returned this
      // object itself.
      if(continuation != null && continuation != this) {
         Element coroutineContextElement = this.getContext().get(ContinuationInterceptorKey.INSTANCE);
         NullChecks.checkNotNull(coroutineContextElement);
         ((kotlinx.coroutines.internal.DispatchedContinuation)continuation).release();
      }

      this.intercepted = ReleasedContinuation.INSTANCE;
   }

   public InterceptedContinuation(Resumable continuation) {
      // A null parent gives a null context, which getContext then passes to its null check.
      this(continuation, continuation != null ? continuation.getContext() : null);
   }
}
