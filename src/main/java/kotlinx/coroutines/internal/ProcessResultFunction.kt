package kotlinx.coroutines.internal

/**
 * Rethrows the cause when the result completed exceptionally, otherwise returns the result as is.
 */
@SuppressWarnings("UNCHECKED_CAST", "RedundantNullableReturnType")
object ProcessResultFunction : Function3<JobState, Any?, Any?, Any?> {
    override fun invoke(parent: JobState, select: Any?, result: Any?): Any? {
        // An exceptional completion is rethrown as its cause, so callers never receive the
        // CompletedExceptionally wrapper.
        if (result is CompletedExceptionally)
            throw result.cause
        else return result
    }
}
