package kotlinx.coroutines.internal

import selects.SelectInstance
import selects.SelectInstanceImpl

/**
 * Registers [SelectInstance] in [JobState].
 */
@SuppressWarnings("UNCHECKED_CAST")
object SelectOnJoinRegistrar : Function3<JobState, SelectInstance<*>, Any?, Unit> {
    override fun invoke(parent: JobState, select: SelectInstance<*>, unused: Any?) {
        while (true) { // lock-free loop on job state
            val state = parent.getCallScope()
            // A job that is no longer Incomplete is already done, so select resumes with Unit and
            // no completion handler is registered.
            if (state !is Incomplete) {
                // already complete -- select result
                select as SelectInstanceImpl
                select.resumeResult = Unit
                return
            }
            if (parent.trySelect(state) >= 0) break
            // a negative result means the state has to be read again
        }
        // With invokeImmediately set, the handler runs at once if the job completes after the loop
        // has exited.
        val disposable = parent.invokeOnCompletion(
            onCancelling = false,
            invokeImmediately = true,
            handler = SelectRegistration(parent, select, 1)
        )
        // The handle is kept on the select instance so this registration can be disposed later.
        select as SelectInstanceImpl
        select.disposable = disposable
    }
}
