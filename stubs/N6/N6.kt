// Stand-in for an internal of a shrunk library package (no public equivalent): only the members this app's code calls.
package N6

/** Tests a value. */
interface m_2 {
    fun d(value: Any?): Boolean
}
