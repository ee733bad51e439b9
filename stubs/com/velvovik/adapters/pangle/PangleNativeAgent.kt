// Stand-in for the CAS ad SDK's Pangle adapter internals (not served): only the members this app's code calls.
package com.velvovik.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd

class PangleNativeAgent {
    @JvmField var adView: View? = null
    @JvmField var loadedAd: Any? = null
    @JvmField var size: Any? = null
}

open class PangleNativeContent(@JvmField val ad: PAGNativeAd, @JvmField val agent: PangleNativeAgent) {
    /** Builds no view here: null means no view was created. */
    open fun createView(agent: PangleNativeAgent, size: Any?): View? = null
}
