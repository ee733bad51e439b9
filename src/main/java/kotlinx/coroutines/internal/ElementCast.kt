/*
 * Returns the element as an AbstractContextElement, or null for any other element type.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext

object ElementCast : Function1<CoroutineContext.Element, AbstractContextElement?> {
    override fun invoke(element: CoroutineContext.Element) =
        element as? AbstractContextElement
}
