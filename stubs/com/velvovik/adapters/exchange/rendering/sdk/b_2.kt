// Stand-in for an internal of the CAS ad SDK's rendering sdk (not served): only what this app's code calls.
package com.velvovik.adapters.exchange.rendering.sdk

import android.content.Context
import com.velvovik.adapters.exchange.rendering.views.webview.i
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.d_2

class b_2(@JvmField val context: Context?, @JvmField val mraid: d_2, @JvmField val webView: i)
