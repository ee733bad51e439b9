// Stand-in for an internal of a shrunk library package (no public equivalent): only the members this app's code calls.
package j8

import w8.y_2

object a_2 {
    /** Closes the given value; nothing to close here. */
    fun c(value: y_2) {}
}
