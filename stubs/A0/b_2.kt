// Stand-in for an internal of a shrunk library package (no public equivalent): only the members this app's code calls.
package A0

import java.io.IOException

open class b_2 {
    /** Aborts; nothing to abort here. */
    @Throws(IOException::class)
    open fun a() {}

    /** The value at the given index; none here. */
    open fun x(index: Int): Any? = null
}
