package coroutine.context;

/**
 * A unit of computation that can be resumed.
 */
public interface Resumable {

	/**
	 * Gets the context associated with this computation.
	 */
	CoroutineContext getContext();

	/**
	 * Resumes execution with the given result.
	 */
	void resumeWith(Object result);

}
