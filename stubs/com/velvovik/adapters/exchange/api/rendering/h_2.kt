// Stand-in for an internal of the CAS ad SDK's rendering API (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.api.rendering

class h_2 {
    @JvmField var k: Int = 0

    fun e() {}
}
