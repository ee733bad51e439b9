package startup

import android.app.Application
import billing.purchase.MultiPurposeHandler
import com.android.billingclient.api.BillingClient
import config.ConfigFlags

/** Startup work of the main process. */
object AppStarter {
    /** Type value of MultiPurposeHandler for the billing callbacks (they do not depend on it). */
    private const val BILLING_HANDLER = 0

    /**
     * Opens the billing connection; once it is up, the purchases already made are queried so a
     * subscriber gets premium at start.
     */
    @Suppress("UNUSED_PARAMETER")
    fun init(application: Application) {
        val client = BillingClient(MultiPurposeHandler(BILLING_HANDLER))
        ConfigFlags.billingClient = client
        client.startConnection { result ->
            if (result.a == 0) {
                client.queryPurchasesAsync("subs", MultiPurposeHandler(BILLING_HANDLER))
            }
        }
    }
}
