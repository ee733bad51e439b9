// Stand-in for internals of the CAS ad SDK (not served): only the members this app's code calls.
package com.velvovik.internal.impl

import android.app.Activity
import android.content.Context
import android.widget.TextView
import ads.AdType

open class AppOpenAdLoader {
    open fun onLoadFailed(error: T1.b_2) {}
}

class MarqueeView(context: Context) : TextView(context)

open class MediationManager {
    open fun isEnabled(type: AdType): Boolean = true

    open fun showInterstitial(delayMs: Int, activity: Activity, callback: Any?) {}
}
