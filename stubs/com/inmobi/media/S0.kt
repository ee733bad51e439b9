// Stand-in for an internal of the InMobi ad SDK (not served): only the members this app's code calls.
package com.inmobi.media

open class S0_2 {
    companion object {
        /** Passes a success result to the callback's owner; nothing is passed on here. */
        fun a(callback: (Any?) -> Unit, result: Any?) {}
    }
}
