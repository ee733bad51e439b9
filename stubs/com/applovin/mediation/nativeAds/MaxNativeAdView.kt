// Stand-in for AppLovin MAX native ad classes (not served): only the members this app's code calls.
package com.applovin.mediation.nativeAds

import android.view.View

open class MaxNativeAd

open class MaxNativeAdView {
    companion object {
        /** Click on a native ad view; the SDK's handling is not part of this app, so it does nothing here. */
        fun b(ad: MaxNativeAd, view: View) {}
    }
}
