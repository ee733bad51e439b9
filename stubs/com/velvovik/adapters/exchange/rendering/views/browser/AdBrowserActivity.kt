// Stand-in for internals of the CAS ad SDK's in-app browser (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.rendering.views.browser

import android.app.Activity
import android.view.View
import android.webkit.WebView

class AdBrowserActivity : Activity() {
    @JvmField var webView: WebView? = null
}

class BrowserControls(@JvmField val backButton: View, @JvmField val forwardButton: View) {
    @JvmField var browserControlsEventsListener: BrowserControlsEventsListener? = null
}

class BrowserControlsEventsListener(@JvmField val activity: Any?)
