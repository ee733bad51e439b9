// Stand-in for an internal of the CAS ad SDK's rendering views (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.rendering.views.base

open class BaseAdView {
    /** Acts on a message from the ad's script; nothing to act on here. */
    open fun handleAction(message: String) {}
}
