// Stand-in for an internal of a shrunk collections library package (no public equivalent): only the members this app's code calls.
package p4

open class b0_2 {
    companion object {
        /** The empty list. */
        @JvmField
        val g: List<Any?> = emptyList()
    }
}
