// Stand-in for an internal of a shrunk view library package (no public equivalent): only the members this app's code calls.
package S0

import android.content.Context
import android.view.View

/** Popup holder: b context, c menu, d anchor, f_4 popup helper or support popup. */
class g_2 {
    @JvmField var b: Context? = null
    @JvmField var c: Any? = null
    @JvmField var d: View? = null
    @JvmField var f_4: Any? = null
}
