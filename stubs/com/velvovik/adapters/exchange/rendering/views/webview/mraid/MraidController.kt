// Stand-in for internals of the CAS ad SDK's MRAID rendering (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.rendering.views.webview.mraid

import android.view.View
import android.webkit.WebView

class MraidController(@JvmField val view: View, @JvmField val bridge: MraidBridge)

/** Runs MRAID script in its web view. */
class MraidBridge(private val webView: WebView) {
    fun evaluate(script: String) {
        webView.evaluateJavascript(script, null)
    }
}

class d_2
