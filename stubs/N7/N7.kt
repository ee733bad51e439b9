// Stand-in for an internal of a shrunk library package (no public equivalent): only the members this app's code calls.
package N7

object n_2 {
    fun f0(value: Any?) {}

    fun g0(value: Any?) {}
}
