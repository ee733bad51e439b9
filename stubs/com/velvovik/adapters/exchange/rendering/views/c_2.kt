// Stand-in for an internal of the CAS ad SDK's views (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.rendering.views

/** Holds a state number; a(state) sets it. */
class c_2 {
    @JvmField var b: Int = 0

    fun a(state: Int) {
        b = state
    }
}
