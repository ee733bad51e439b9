// Stand-in for a Chartboost SDK internal (not served): only the member this app's code calls.
package com.chartboost.sdk.impl

import android.view.View

open class o5 {
    companion object {
        /** Handles a click on the view; the SDK's handling is not part of this app, so it does nothing here. */
        fun a(target: o5, view: View) {}
    }
}
