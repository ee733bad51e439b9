/*
 * Base continuation interceptor that is stored under ContinuationInterceptor and also answers to
 * KeyWrapper keys rooted at that key; subclasses supply dispatchImpl, and dispatch forwards to it.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Continuation interceptor that runs blocks through [dispatchImpl].
 */
abstract class AbstractContextElement : ContinuationInterceptor,
    AbstractCoroutineContextElement(ContinuationInterceptor) {
    final override fun <E : CoroutineContext.Element> get(
        key: CoroutineContext.Key<E>
    ): E? {
        if (key is KeyWrapper<*>) {
            @Suppress("UNCHECKED_CAST")
            val k = key as KeyWrapper<CoroutineContext.Element>
            // A wrapped key matches when it is this element's key or its topmost key is, and
            // safeCast then decides; for Key, ElementCast accepts this, so get returns it.
            return if (this.key === k || k.topmostKey === this.key) k.safeCast(this) as? E else null
        } else {
            @Suppress("UNCHECKED_CAST")
            return if (ContinuationInterceptor === key) this as? E else null
        }
    }

    final override fun minusKey(
        key: CoroutineContext.Key<*>
    ): CoroutineContext {
        if (key is KeyWrapper<*>) {
            // Removal mirrors get: a matching key that safeCast accepts leaves an empty context,
            // since this element is the whole context; any other key returns it unchanged.
            return if((this.key === key || key.topmostKey === this.key) && key.safeCast(this) != null)
                EmptyCoroutineContext else this
        } else {
            return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }
    }

    override fun toString(): String =
        "${this::class.java.simpleName}@${this.hexAddress}"

    companion object {
        @JvmField
        val Key: KeyWrapper<ContinuationInterceptor> = KeyWrapper(ContinuationInterceptor, ElementCast)
    }

    abstract fun dispatchImpl(
        context: CoroutineContext,
        block: Runnable
    )

    open fun dispatch(
        context: CoroutineContext,
        block: Runnable
    ): Unit =
        dispatchImpl(context, block)

    /**
     * True for every subclass except UnconfinedDispatcher.
     */
    open fun isDispatchNeeded(): Boolean =
        this !is UnconfinedDispatcher
}
