// Stand-in for internals of the CAS ad SDK's creative models (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.rendering.models

class HtmlCreative(
    @JvmField val eventTracker: EventTracker,
    @JvmField val delegate: Delegate,
    @JvmField val adView: Any?,
) {
    open class EventTracker {
        open fun track(type: TrackingEventType) {}
    }

    class Delegate(@JvmField val callback: Callback)

    interface Callback {
        fun onAdClicked()
    }
}

enum class TrackingEventType { CLICK }
