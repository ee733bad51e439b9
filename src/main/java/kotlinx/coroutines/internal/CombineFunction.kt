/*
 * Folds a context with an element: kind 1 returns the boolean p1 after checking both types, and
 * every other kind returns p1 plus p2.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext

class CombineFunction(
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            1 -> {
                // The casts throw ClassCastException on wrong types.
                p1 as Boolean
                p2 as CoroutineContext.Element
                p1
            }

            else -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        }
    }

    companion object {
        val PLUS_FUNC = CombineFunction(0)

        val KEEP_FUNC = CombineFunction(1)
    }
}
