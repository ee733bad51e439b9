// Stand-in for internals of AppCompat menus (shrunk names, no public equivalent): only the members this app's code calls.
package l

import android.content.Context
import android.view.View

/** Menu builder: h holds the added items in order. */
open class j(@JvmField val context: Context) {
    @JvmField var g: Any? = null
    @JvmField val h = ArrayList<Item>()

    /** Adds an item with the given title at the end of h and returns it. */
    fun a(group: Int, id: Int, order: Int, title: CharSequence): Item {
        val item = Item(title)
        h.add(item)
        return item
    }

    class Item(@JvmField val title: CharSequence) {
        /** Click listener of the item. */
        @JvmField var r: Any? = null
    }
}

/** Menu popup helper: f is the anchor, g the gravity, k the dismiss listener. */
open class s_2(
    @JvmField val attr: Int,
    @JvmField val style: Int,
    @JvmField val context: Context,
    @JvmField var f: View?,
    @JvmField val menu: j,
    @JvmField val overflowOnly: Boolean,
) {
    @JvmField var g: Int = 0
    @JvmField var k: Any? = null

    /** Whether the popup is showing; it never is here. */
    open fun b(): Boolean = false

    /** Shows the popup; no window is shown here. */
    open fun d(x: Int, y: Int, useOffsets: Boolean, showTitle: Boolean) {}
}
