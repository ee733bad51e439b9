// Stand-in for internals of the Chartboost SDK (not served): only the members this app's code calls.
package com.chartboost.sdk.impl

open class i7 {
    /** Supplies a value; none is supplied here. */
    open fun b(): Any? = null
}

open class w1_2 {
    companion object {
        /** Passes a success result to the callback's owner; nothing is passed on here. */
        fun a(callback: (Any?) -> Unit, result: Any?) {}
    }
}
