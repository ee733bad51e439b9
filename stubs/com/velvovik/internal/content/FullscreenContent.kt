// Stand-in for the CAS ad SDK's ad content internals (not served): only the members this app's code calls.
package com.velvovik.internal.content

import com.velvovik.internal.mediation.MediationListener
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationUnit
import java.util.concurrent.atomic.AtomicLong

open class AdContentHandler(@JvmField val listener: MediationListener, @JvmField val unit: MediationUnit) {
    open fun finish(unit: MediationUnit) {}
}

class ContentLoader(@JvmField val pendingWork: Any?)

open class FullscreenContent(@JvmField val adUnit: MediationUnit, @JvmField var agent: MediationAgent?) {
    /** Drops the agent from this content; the caller keeps its own reference. */
    fun detachAgent() {
        agent = null
    }

    open fun onShowFailed(code: Int, message: String?) {}

    open fun destroyAgent(agent: MediationAgent?) {}

    companion object {
        /** The content being shown, if any. */
        @JvmField var current: FullscreenContent? = null
        @JvmField var pending: Any? = null
        /** Time in ms of the last interstitial shown. */
        @JvmField val lastShownTime = AtomicLong()
    }
}
