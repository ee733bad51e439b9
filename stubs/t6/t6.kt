// Stand-in for internals of a shrunk view library package (no public equivalent): only the members this app's code calls.
package t6

import android.view.ViewGroup

class f_2(@JvmField val root: ViewGroup, @JvmField val data: S5.f_2) {
    @JvmField val c = Holder()

    fun close() {}

    /** Holds the current state h; g replaces it. */
    class Holder {
        @JvmField var h: Any? = null

        fun g(state: Any?) {
            h = state
        }
    }
}

open class g_2 {
    companion object {
        /** Copy of state with the given fields; mask marks those to keep. Returns state unchanged here. */
        fun a(state: g_2, flag: Boolean, x: Int, y: Int, first: Any?, second: Any?, mask: Int): g_2 = state
    }
}
