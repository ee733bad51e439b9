// Stand-in for the Google Play Billing library (not served): only the members this app's code calls.
// It answers as for a user who has paid nothing: every purchase flow ends without a purchase, and
// the purchases query lists only what a test's own call to BillingClient.reportPurchase bought.
package com.android.billingclient.api

import android.app.Activity
import org.json.JSONArray
import org.json.JSONObject
import purchase.PurchaseFlowParams

/** Response codes used below: 0 = OK, 1 = the user cancelled. */
private const val OK = 0
private const val USER_CANCELED = 1


/** `a` is the response code. */
class BillingResult(@JvmField val a: Int)

/**
 * A purchase as the store describes it in [c]. [a] is the purchase state (1 = purchased), [b] the
 * ids of the products bought.
 */
class Purchase(json: String) {
    @JvmField val c = JSONObject(json)

    fun a(): Int = c.optInt("purchaseState")

    fun b(): List<String> {
        val ids = c.optJSONArray("productIds") ?: return emptyList()
        return List(ids.length()) { ids.getString(it) }
    }
}

/** A product's store details; [b] is its JSON, [a] its type ("subs" or "inapp"). */
class SkuDetails(json: String) {
    @JvmField val b = JSONObject(json)
    val productId: String get() = b.optString("productId")
    val price: String get() = b.optString("price")
    val freeTrialPeriod: String get() = b.optString("freeTrialPeriod")
    val subscriptionPeriod: String get() = b.optString("subscriptionPeriod")

    fun a(): String = b.optString("type")
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?)
}

interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>)
}

/** The billing connection; [listener] receives the outcome of every purchase flow. */
class BillingClient(private val listener: PurchasesUpdatedListener) {

    fun startConnection(onSetupFinished: (BillingResult) -> Unit) {
        onSetupFinished(BillingResult(OK))
    }

    /** OK with the purchases made so far; none unless a test reported one. */
    fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(BillingResult(OK), bought.toList())
    }

    /** Answers OK with the catalogue entries of [productType] among [productIds]. */
    fun querySkuDetailsAsync(
        productType: String,
        productIds: List<String>,
        listener: (BillingResult, List<SkuDetails>?) -> Unit
    ) {
        // The products the stand-in store knows, from its catalogue data file.
        val catalogue = JSONArray(javaClass.getResource("catalogue.json")!!.readText())
        val found = (0 until catalogue.length())
            .map { SkuDetails(catalogue.getJSONObject(it).toString()) }
            .filter { it.a() == productType && it.productId in productIds }
        listener(BillingResult(OK), found)
    }

    /** Marks the kept purchase with [purchaseToken] as acknowledged. */
    fun acknowledgePurchase(purchaseToken: String, listener: (BillingResult) -> Unit) {
        bought.filter { it.c.optString("purchaseToken") == purchaseToken }.forEach { it.c.put("acknowledged", true) }
        listener(BillingResult(OK))
    }

    /** Launches the purchase flow, which ends without a purchase: the user cancelled. */
    fun g(activity: Activity, params: PurchaseFlowParams) {
        listener.onPurchasesUpdated(BillingResult(USER_CANCELED), null)
    }

    /**
     * For tests only: reports a completed purchase of [productId] to the listener, as the store
     * would after a successful purchase flow, and keeps it for later purchases queries.
     */
    fun reportPurchase(productId: String, purchaseToken: String = "test-token", acknowledged: Boolean = true) {
        val json = JSONObject()
            .put("productIds", JSONArray().put(productId))
            .put("purchaseState", 1)
            .put("purchaseToken", purchaseToken)
            .put("acknowledged", acknowledged)
        val purchase = Purchase(json.toString())
        bought.add(purchase)
        listener.onPurchasesUpdated(BillingResult(OK), listOf(purchase))
    }

    private companion object {
        /** The store's record of this user's purchases, kept across connections as on a device. */
        val bought = mutableListOf<Purchase>()
    }
}
