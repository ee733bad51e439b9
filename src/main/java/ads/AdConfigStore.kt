package ads

import android.app.Activity
import com.velvovik.internal.impl.b_2

/**
 * The ads of the mediation [manager] as the screens ask for them.
 */
class AdConfigStore(private val manager: b_2) {
    /** An app-open or interstitial ad is loaded (the splash waits for one). */
    fun isReady(): Boolean = manager.isAdReady(AdType.AppOpen) || manager.isAdReady(AdType.Interstitial)

    /** A rewarded ad is loaded. */
    fun isAvailable(): Boolean = manager.isAdReady(AdType.Rewarded)

    /** Shows the rewarded ad; [callback] hears the answers. */
    fun show(activity: Activity, callback: RewardedAdCallback) {
        manager.showAd(AdType.Rewarded, activity, AdManager.tracking(callback))
    }
}
