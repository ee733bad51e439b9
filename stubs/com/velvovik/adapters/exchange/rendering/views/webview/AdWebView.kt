// Stand-in for internals of the CAS ad SDK's web view rendering (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.rendering.views.webview

import android.content.Context
import android.webkit.WebView

open class AdWebView(context: Context) : WebView(context) {
    @JvmField var logTag: String = "AdWebView"
    @JvmField var webViewListener: Any? = null

    fun initMraidExpanded() {}
}

class WebViewEventHandler(@JvmField val adWebView: Any?)

open class i(context: Context) : WebView(context)
