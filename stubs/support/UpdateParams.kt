// Stand-in for the Google Play Billing library's subscription-update parameters (an internal,
// renamed): only the members this app's code sets.
package support

@Suppress("UNUSED_PARAMETER")
class UpdateParams(flags: Byte, mask: Int) {
    var oldPurchaseToken: String? = null
    var mode = 0
    var externalTransactionId: String? = null
}
