// Stand-in for an internal of the CAS ad SDK's rendering views (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.rendering.views

interface ViewEventListener {
    fun onJsMessage(message: String)
}
