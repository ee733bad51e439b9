// Stand-in for internals of a shrunk coroutines sync package (no public equivalent): only the members this app's code calls.
package Z7

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A waiter on the lock; c is the owner it locks for. */
open class c_2(@JvmField val c: Any?)

/** A lock held by one owner at a time. */
open class d_2 {
    @Volatile @JvmField var owner: Any? = null

    /** Unlocks when held by owner. */
    open fun e(owner: Any?) {
        h.compareAndSet(this, owner, null)
    }

    companion object {
        /** Updates the owner of a lock. */
        @JvmField
        val h: AtomicReferenceFieldUpdater<d_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(d_2::class.java, Any::class.java, "owner")
    }
}
