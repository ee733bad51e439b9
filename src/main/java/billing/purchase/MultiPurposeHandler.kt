/*
 * Handles several unrelated callbacks in one class, with the constructor's `type` picking the
 * branch in each method that switches on it. The billing callbacks set the shared globals
 * `AdManager.adsEnabled` and `ConfigFlags.isPremium`. `onPurchasesUpdated` can both grant and
 * revoke premium and then posts the result to `ConfigFlags.purchaseUpdates`.
 * `onQueryPurchasesResponse` only grants it and posts nothing. The remaining methods delegate to
 * helpers, build extractor arrays or test values by `type`.
 */
package billing.purchase

import K3.J

import N6.m_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import W2.l_2
import W2.o_2

import android.app.Activity
import android.app.ActivityManager
import android.telephony.SubscriptionManager

import app.ssl.ConscryptAdapter

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener

import common.AcknowledgePurchase
import config.ConfigFlags

import e3.q_2

import g3.D_2
import g3.y_2

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.C2_2
import io.appmetrica.analytics.impl.h2_2
import io.appmetrica.analytics.impl.hm
import io.appmetrica.analytics.impl.m6_2
import io.appmetrica.analytics.impl.sk
import io.appmetrica.analytics.impl.vn
import io.appmetrica.analytics.impl.wn
import io.appmetrica.analytics.impl.yn

import links.ExternalLink

import org.json.JSONObject

import p4.b0_2

import ads.AdManager

/**
 * A `type` that no branch lists falls to the `else` branch of each method, so any value yields
 * some behavior.
 */
class MultiPurposeHandler(private val type: Int) : o3.b_2, PurchasesUpdatedListener, PurchasesResponseListener, o4.f_2, o_2,
    FunctionWithThrowable<Any, Any?>, m6_2, yn, m_2 {

    /**
     * For example, `type` 16 merges through `vn.a`, and every other type, including 0, uses
     * `wn.a`.
     */
    override fun a(jsonObject: JSONObject, jsonObject2: JSONObject): JSONObject? = when (type) {
            16 -> vn.a(jsonObject, jsonObject2)
            else -> wn.a(jsonObject, jsonObject2)
        }

    /**
     * The input must match the cast of the chosen branch, or a ClassCastException is thrown.
     * `type` 3 returns the input itself, cast to `q_2`.
     */
    override fun apply(input: Any): Any? = when (type) {
            3 -> input as q_2
            12 -> C2_2.b(input as ActivityManager)
            14 -> hm.b(input as Activity)
            else -> sk.b(input as SubscriptionManager)
        }

    /**
     * Each call builds a new one-element array, so callers never share extractor instances.
     */
    override fun createExtractors(): Array<l_2> = when (type) {
            4 -> arrayOf<l_2>(e3.m_2())
            5 -> arrayOf<l_2>(f3.d_2())
            6 -> arrayOf<l_2>(g3.a_2())
            7 -> arrayOf<l_2>(g3.c_2())
            8 -> arrayOf<l_2>(g3.d_2())
            9 -> arrayOf<l_2>(y_2())
            10 -> arrayOf<l_2>(D_2(J(0), g3.f_2(b0_2.g)))
            else -> arrayOf<l_2>(h3.d_2())
        }

    /**
     * `value` must be a non-null Long or the cast throws. Every branch applies the same test, so
     * zero and positive values pass and -1 fails whatever the type.
     */
    override fun d(value: Any?): Boolean {
        val longValue = value as Long
        return when (type) {
            18 -> longValue >= 0
            19 -> longValue >= 0
            20 -> longValue >= 0
            21 -> longValue >= 0
            22 -> longValue >= 0
            23 -> longValue >= 0
            24 -> longValue >= 0
            25 -> longValue >= 0
            26 -> longValue >= 0
            27 -> longValue >= 0
            28 -> longValue >= 0
            else -> longValue >= 0
        }
    }

    /**
     * With `flag` 2, the `digit6` check is waived, so 67, 79, 77 passes whatever `digit6` is.
     */
    override fun evaluate(flag: Int, digit3: Int, digit4: Int, digit5: Int, digit6: Int): Boolean {
        // Character codes: 67 = 'C', 79 = 'O', 77 = 'M', 76 = 'L', 84 = 'T'
        val isC3O4M4M5 = digit3 == 67 && digit4 == 79 && digit5 == 77 && (digit6 == 77 || flag == 2)
        val isM3L4L5T6 = digit3 == 77 && digit4 == 76 && digit5 == 76 && (digit6 == 84 || flag == 2)
        return isC3O4M4M5 || isM3L4L5T6
    }

    override fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
        // A non-zero result code or a null list turns ads on and premium off, undoing any earlier
        // grant.
        if (result.a != 0 || list == null) {
            AdManager.adsEnabled = true
            ConfigFlags.isPremium = false
            ConfigFlags.purchaseUpdates.postValue(false)
            return
        }

        // A matching purchase sets premium, and nothing in the loop clears it, so a true value
        // from an earlier call stays true.
        for (purchase in list) {
            for (product in purchase.b()) {
                if (product == ExternalLink.productId && purchase.a() == 1) {
                    // Because the default is true, a purchase whose JSON lacks "acknowledged"
                    // counts as acknowledged and is skipped.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        // Acknowledge purchase
                        val consumeParams = ConscryptAdapter(8).apply {
                            // The token is read from "token", falling back to "purchaseToken" when
                            // that key is absent.
                            name = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
                        }
                        // The acknowledgment runs on the IO dispatcher without being awaited, so
                        // premium is granted below before it finishes.
                        CoroutineScope(Dispatchers.IO).launch(block = AcknowledgePurchase(consumeParams, null))
                    }
                    AdManager.adsEnabled = false
                    ConfigFlags.isPremium = true
                }
            }
        }
        // This posts the final flag after the whole list is scanned, even if no purchase matched.
        ConfigFlags.purchaseUpdates.postValue(ConfigFlags.isPremium)
    }

    override fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>) {
        if (result.a != 0) return
        list.forEach {
            // Unlike `onPurchasesUpdated`, this requires an acknowledged purchase and never
            // revokes premium on a failed result.
            if (ExternalLink.productId in it.b() && it.a() == 1 && it.c.optBoolean("acknowledged", true)) {
                AdManager.adsEnabled = false
                ConfigFlags.isPremium = true
            }
        }
    }

    override fun a(someThrowable: Throwable?): Boolean = h2_2.a(someThrowable)
}
