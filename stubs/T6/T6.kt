// Stand-in for an internal of a shrunk view library package (no public equivalent): only the members this app's code calls.
package T6

import android.widget.ListView

/** Dropdown host: x the current value, y the popup. */
class o_2(@JvmField val y: Popup) {
    @JvmField var x: Any? = null

    open class Popup {
        @JvmField var d: ListView? = null

        open fun show() {}
    }
}
