package ads

import android.app.Activity

/**
 * Gates actions behind interstitial and rewarded ads.
 */
object AdManager {
    /**
     * Ads are on when the user is not premium; null until billing has answered.
     */
    var adsEnabled: Boolean? = null

    /** True while an ad is on screen. */
    var adShowing = false

    /** The first gated action after start passes without an ad. */
    var firstActionPassed = false

    fun showInterstitialAd(placement: String, activity: Activity, callback: (Boolean) -> Any?) {
        TODO("H4")
    }

    fun showRewardedAd(activity: Activity, onRewarded: (Boolean) -> Any?, onUnavailable: () -> Any?) {
        TODO("H4")
    }
}
