// Stand-in for the CAS ad SDK's Mintegral adapter internals (not served): only the members this app's code calls.
package com.velvovik.adapters.mintegral

import android.view.View
import com.mbridge.msdk.out.Campaign

class MintegralBanner {
    @JvmField var nativeHandler: Any? = null
    @JvmField var size: Any? = null
    @JvmField var adView: View? = null
    @JvmField var renderer: MintegralBannerRenderer? = null
}

open class MintegralBannerRenderer(
    @JvmField val campaign: Campaign,
    @JvmField val nativeHandler: Any?,
    @JvmField val banner: MintegralBanner,
) {
    /** Builds no view here: null means no view was created. */
    open fun createView(banner: MintegralBanner, size: Any?): View? = null
}
