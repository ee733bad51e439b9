// Stand-in for internals of a shrunk emoji library package (no public equivalent): only the members this app's code calls.
package Z

/** An emoji match; c holds its flags. */
open class v_2 {
    @JvmField var c: Int = 0
}

/** Called for each emoji found in a text; l gives the result. */
interface o_2 {
    fun k(sequence: CharSequence, start: Int, end: Int, dest: v_2): Boolean
    fun l(): Any
}
