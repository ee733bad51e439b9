// Stand-in for internals of AppCompat widgets (shrunk names, no public equivalent): only the members this app's code calls.
package androidx.appcompat.widget

import android.webkit.WebView

/** Popup dismiss listener for the given popup, chosen by kind. */
class J0_2(@JvmField val popup: Any?, @JvmField val kind: Int)

open class i1_2 {
    open fun d(webView: WebView) {}
}

/** A popup menu item click listener. */
open class t_2
