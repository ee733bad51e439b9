// Stand-in for internals of the CAS ad SDK's interstitial views (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.rendering.views.interstitial

import android.view.View

class CloseIconRenderer(@JvmField val layout: Any?)

class InterstitialLayout(@JvmField val closeButton: View) {
    @JvmField var roundedButton: Boolean = false
    @JvmField var customCloseIconLayout: View? = null
    @JvmField var closeIconVisibility: Int = View.GONE
}
