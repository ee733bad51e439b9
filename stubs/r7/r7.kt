// Stand-in for an internal of a shrunk library package (no public equivalent): only the members this app's code calls.
package r7

/** Supplies a value. */
interface a_2 {
    fun get(): Any
}
