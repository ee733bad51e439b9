// Stand-ins for internals of kotlinx.coroutines (job states, select registration, the unconfined
// dispatcher and hexAddress are internal to the coroutines jar): only what this app's code uses.
package kotlinx.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import selects.SelectInstance
import selects.SelectInstanceImpl

/** A job state that is not final yet. */
interface Incomplete

/** The final state of a job that failed with cause. */
open class CompletedExceptionally(@JvmField val cause: Throwable)

/** A job whose current state can be read. */
open class JobState(@Volatile @JvmField var state: Any?) {
    fun getCallScope(): Any? = state

    /** 0 when state is still the current one, -1 when it changed and has to be read again. */
    fun trySelect(expected: Any?): Int = if (state === expected) 0 else -1

    /**
     * Runs handler with the failure cause (null on success) when the job is already complete and
     * invokeImmediately is set.
     */
    fun invokeOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: (Throwable?) -> Unit,
    ): DisposableHandle {
        val current = state
        if (current !is Incomplete && invokeImmediately) {
            handler((current as? CompletedExceptionally)?.cause)
        }
        return NoHandle
    }
}

/** A handle with nothing to dispose. */
private object NoHandle : DisposableHandle {
    override fun dispose() {}
}

/** Resumes select with Unit once parent completes. */
class SelectRegistration(
    private val parent: JobState,
    private val select: SelectInstance<*>,
    private val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (select as SelectInstanceImpl).resumeResult = Unit
    }
}

/** The dispatcher that runs blocks in place. */
object UnconfinedDispatcher : AbstractContextElement() {
    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> = continuation

    override fun dispatchImpl(context: CoroutineContext, block: Runnable) {
        block.run()
    }
}

/** The identity hash code of this object in hex. */
val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))
