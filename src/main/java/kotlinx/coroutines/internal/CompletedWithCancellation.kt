package kotlinx.coroutines.internal

/**
 * Result of a completed continuation paired with its [onCancellation] callback.
 */
data class CompletedWithCancellation private constructor(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
) {
    /**
     * This public constructor takes the callback first, while the private primary constructor
     * takes the result first.
     */
    constructor(onCancellation: (cause: Throwable) -> Unit, result: Any?) : this(result, onCancellation)
}
