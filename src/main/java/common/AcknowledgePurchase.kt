package common

import app.ssl.ConscryptAdapter
import com.android.billingclient.api.BillingResult
import config.ConfigFlags
import kotlinx.coroutines.CoroutineScope

/**
 * Acknowledges the purchase whose token [params] holds in `name`, through the billing connection;
 * [listener], if given, receives the store's answer.
 */
class AcknowledgePurchase(
    private val params: ConscryptAdapter,
    private val listener: ((BillingResult) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = params.name ?: return
        ConfigFlags.billingClient?.acknowledgePurchase(token) { result -> listener?.invoke(result) }
    }
}
