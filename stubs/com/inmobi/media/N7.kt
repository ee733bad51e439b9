// Stand-in for internals of the InMobi ad SDK (not served): only the members this app's code calls.
package com.inmobi.media

import android.view.View

/** A native ad adapter. */
open class N7_2 {
    companion object {
        /** Handles a click on the ad's view; nothing opens here. */
        fun a(adapter: N7_2, ad: m7_2, view: View) {}
    }
}

/** A native ad. */
open class m7_2
