// Stand-in for an internal of a shrunk library package (no public equivalent): only the members this app's code calls.
package e2

object a_2 {
    /** Records an event for an ad type; nothing is recorded here. */
    fun a(type: T1.f_2, value: String) {}
}
