// Stand-in for an internal of the CAS ad SDK's exposure utils (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.rendering.utils.exposure

class b_2(@JvmField val c: Any?, @JvmField val d: Any?, @JvmField val f: Any?)
