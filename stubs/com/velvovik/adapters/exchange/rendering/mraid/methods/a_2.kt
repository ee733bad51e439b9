// Stand-in for an internal of the CAS ad SDK's MRAID methods (not served): only what this app's code calls.
package com.velvovik.adapters.exchange.rendering.mraid.methods

/** A posted MRAID action; what it does is not part of this app, so running it does nothing here. */
class a_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
