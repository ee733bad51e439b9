// Stand-in for an internal of a shrunk library package (no public equivalent): only the members this app's code calls.
package h1

object a_2 {
    /** Selects value in the dropdown host; nothing to select here. */
    fun g0(host: T6.o_2, value: Any) {}

    /** Rounds to the nearest Int (halves up). */
    fun H1(value: Float): Int = Math.round(value)
}
