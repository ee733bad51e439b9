package config

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient

/**
 * App-wide flags: the premium state (set by the billing handler), the unlock-by-ad switch from the
 * remote config, and the billing connection.
 */
object ConfigFlags {
    /**
     * Posted with isPremium after each purchase flow's update, so screens can react to a purchase.
     */
    val purchaseUpdates = MutableLiveData<Boolean>()

    var isPremium = false

    /**
     * Whether a mod that needs a subscription may be unlocked by watching an ad; null until the
     * remote config has answered.
     */
    val shouldDownload = MutableLiveData<Boolean>()

    var billingClient: BillingClient? = null
}
