// Stand-in for the CAS ad SDK's InMobi adapter internals (not served): only the members this app's code calls.
package com.velvovik.adapters.inmobi

import android.content.Context
import com.velvovik.mediation.bidding.BiddingUnit

open class InMobiBiddingAgent {
    open fun requestBid(context: Context, unit: InMobiBiddingUnit) {}
}

class InMobiBiddingUnit(@JvmField val agent: Any?) : BiddingUnit()
