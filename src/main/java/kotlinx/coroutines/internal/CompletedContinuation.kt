package kotlinx.coroutines.internal

import app.sync.CancelHandler

/**
 * Completed continuation state with its cancel handler, cancellation callback,
 * idempotent resume token and cancel cause.
 */
data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
