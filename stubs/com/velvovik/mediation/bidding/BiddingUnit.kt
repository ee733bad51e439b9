// Stand-in for the CAS ad SDK's bidding classes (not served): only the members this app's code calls.
package com.velvovik.mediation.bidding

open class BiddingUnit {
    open fun onRequestFailed(message: String) {}
}
