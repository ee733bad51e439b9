// Stand-in for the CAS ad SDK's banner view (not served): only the members this app's code calls.
// Loading goes through the manager, which holds no ads, so the listener hears no fill.
package com.cleversolutions.ads.android

import ads.AdType
import adsize.AdSizes
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.velvovik.internal.impl.b_2

/** Answers of a banner load. */
interface BannerListener {
    fun onAdViewLoaded(view: CASBannerView)
    fun onAdViewFailed(view: CASBannerView, error: T1.b_2)
}

open class CASBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var manager: b_2? = null
    private var size: AdSizes? = null
    private var listener: BannerListener? = null

    fun setManager(manager: b_2?) {
        this.manager = manager
    }

    fun setSize(size: AdSizes) {
        this.size = size
    }

    fun setAdListener(listener: BannerListener?) {
        this.listener = listener
    }

    /** Starts loading a banner; returns the error code to report now (1002: no manager) or -1. */
    fun d(): Int {
        val manager = manager ?: return 1002
        manager.loadAd(AdType.Banner) { error ->
            if (error == null) listener?.onAdViewLoaded(this) else b(error)
        }
        return -1
    }

    /** Reports a load error to the listener. */
    fun b(error: T1.b_2) {
        listener?.onAdViewFailed(this, error)
    }
}
