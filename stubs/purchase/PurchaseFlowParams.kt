// Stand-in for the Google Play Billing library's purchase-flow parameters (an internal, renamed):
// only the members this app's code sets.
package purchase

import com.android.billingclient.api.SkuDetails
import support.UpdateParams

class PurchaseFlowParams {
    var packageNamePresent = false
    var accountId: String? = null
    var profileId: String? = null
    var updateParams: UpdateParams? = null
    var skuDetailsList: List<SkuDetails?> = emptyList()
    var vrPurchaseFlow = false
    var productDetailsList: List<Any?> = emptyList()
}
