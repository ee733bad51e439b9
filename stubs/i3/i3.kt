// Stand-in for internals of a shrunk media-codec library package (no public equivalent): only the members this app's code calls.
package i3

import Q2.T_2

/** Scores an item; higher is better. */
interface v_2 {
    fun a(item: Any?): Int
}

object w_2 {
    /** The alternative MIME type for the format; none is known here. */
    fun b(format: T_2): String? = null
}

/** A codec; b is its MIME type. */
open class m_2(@JvmField val b: String) {
    /** Whether the codec supports the format; no codec is known to here. */
    open fun c(format: T_2, checkPerformance: Boolean): Boolean = false
}
