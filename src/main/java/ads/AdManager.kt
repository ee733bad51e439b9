package ads

import android.app.Activity
import android.util.Log
import com.meltario.neightyfive.MyApp
import com.velvovik.internal.impl.AdShowCallback

/**
 * Gates actions behind interstitial and rewarded ads.
 */
object AdManager {
    /**
     * False once billing finds the product bought; true only after a failed or cancelled purchase
     * flow. Null until then, also after a purchases query that finds no purchase.
     */
    var adsEnabled: Boolean? = null

    /** True while an ad is on screen. */
    var adShowing = false

    /** The first gated action after start passes without an ad. */
    var firstActionPassed = false

    /**
     * Shows an interstitial; [callback] gets true once it was shown and closed, false when none shows.
     */
    fun showInterstitialAd(placement: String, activity: Activity, callback: (Boolean) -> Any?) {
        showFullscreen(AdType.Interstitial, placement, activity, callback)
    }

    /**
     * Shows a rewarded ad; once it closes, [onRewarded] gets whether the reward was earned. Without
     * an ad to show, [onUnavailable] runs instead.
     */
    fun showRewardedAd(activity: Activity, onRewarded: (Boolean) -> Any?, onUnavailable: () -> Any?) {
        val store = MyApp.configStore
        if (store == null || !store.isAvailable()) {
            onUnavailable()
            return
        }
        var earned = false
        store.show(activity, RewardedAdCallback({ shown -> if (shown) onRewarded(earned) else onUnavailable() }, { earned = true }))
    }

    /** Shows a full-screen ad of [type]; [callback] gets true once it closed, false when none shows. */
    internal fun showFullscreen(type: AdType, placement: String, activity: Activity, callback: (Boolean) -> Any?) {
        val manager = MyApp.sdkManager
        if (manager == null || !manager.isAdReady(type)) {
            Log.d("AdManager", "$placement: no $type ad to show")
            callback(false)
            return
        }
        manager.showAd(type, activity, tracking(object : AdShowCallback {
            override fun onShowFailed(message: String) {
                Log.d("AdManager", "$placement: $type ad not shown: $message")
                callback(false)
            }

            override fun onClosed() {
                callback(true)
            }
        }))
    }

    /** Wraps [callback] so that [adShowing] is true exactly while the ad is on screen. */
    internal fun tracking(callback: AdShowCallback): AdShowCallback = object : AdShowCallback by callback {
        override fun onShown() {
            adShowing = true
            callback.onShown()
        }

        override fun onShowFailed(message: String) {
            adShowing = false
            callback.onShowFailed(message)
        }

        override fun onClosed() {
            adShowing = false
            callback.onClosed()
        }
    }
}
