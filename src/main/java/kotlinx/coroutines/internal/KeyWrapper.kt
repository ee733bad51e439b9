/*
 * Context key carrying a cast for its elements; wrapping a KeyWrapper reuses its topmost key, so
 * nested wrappers share one root.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext

class KeyWrapper<T: CoroutineContext.Element>(
    baseKey: CoroutineContext.Key<T>,
    @JvmField val safeCast: (element: CoroutineContext.Element) -> T?
) : CoroutineContext.Key<T> {
    // Topmost key in the key hierarchy
    @JvmField
    val topmostKey: CoroutineContext.Key<*> = if (baseKey is KeyWrapper<*>) baseKey.topmostKey else baseKey
}
