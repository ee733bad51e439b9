package config

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient

/**
 * App-wide flags: the premium state (set by the billing handler), the unlock-by-ad switch from the
 * remote config, and the billing connection.
 */
object ConfigFlags {
    /**
     * Posted whenever isPremium is set, so screens can react to a purchase.
     */
    val purchaseUpdates = MutableLiveData<Boolean>()

    var isPremium = false
        set(value) {
            field = value
            purchaseUpdates.postValue(value)
        }

    /**
     * Whether a mod that needs a subscription may be unlocked by watching an ad; null until the
     * remote config has answered.
     */
    val shouldDownload = MutableLiveData<Boolean>()

    var billingClient: BillingClient? = null
}
