// Stand-in for an internal of a shrunk library package (no public equivalent): only the members this app's code calls.
package i8

open class b_2 {
    companion object {
        /** The shared instance. */
        @JvmField
        val d = b_2()
    }
}
