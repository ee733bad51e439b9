// Stand-in for the CAS ad SDK's Vungle adapter internals (not served): only the members this app's code calls.
package com.velvovik.adapters.vungle

import android.net.Uri
import android.view.View

class VungleNativeAgent {
    @JvmField var nativeAd: VungleNativeAd? = null
    @JvmField var adView: View? = null
    @JvmField var size: Any? = null
    @JvmField var nativeContent: VungleNativeContent? = null
}

/** The loaded Vungle native ad, as far as the agent reads it. */
open class VungleNativeAd {
    open fun getAdTitle(): String = ""
    open fun getAdBodyText(): String = ""
    open fun getAdCallToActionText(): String = ""
    open fun getAdStarRating(): Double? = null
    open fun getAdSponsoredText(): String = ""
    open fun getAppIcon(): String = ""
}

open class VungleNativeContent {
    @JvmField var vungleAd: VungleNativeAd? = null
    @JvmField var headline: String? = null
    @JvmField var body: String? = null
    @JvmField var callToAction: String? = null
    @JvmField var starRating: Double? = null
    @JvmField var sponsoredText: String? = null
    @JvmField var iconUri: Uri? = null
    @JvmField var contentType: Int = 0

    /** Builds no view here: null means no view was created. */
    open fun createView(agent: VungleNativeAgent, size: Any?): View? = null
}
