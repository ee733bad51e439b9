// Stand-in for an internal of the CAS ad SDK's rendering utils (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.rendering.utils.broadcast.local

interface LocalBroadcastListener {
    fun b(contentLength: Long, bytesLoaded: Long)
}
