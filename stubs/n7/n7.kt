// Stand-in for an internal of a shrunk view library package (no public equivalent): only the members this app's code calls.
package n7

/** Popup entry: c gives its title for a key. */
class V_2(@JvmField val c: Title) {
    fun interface Title {
        fun a(key: Any?): Any?
    }
}
