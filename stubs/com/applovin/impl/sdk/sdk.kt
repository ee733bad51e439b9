// Stand-in for internals of the AppLovin SDK (not served): only the members this app's code calls.
package com.applovin.impl.sdk

import com.applovin.impl.h0_2
import com.applovin.impl.sdk.ad.b_2
import com.applovin.sdk.AppLovinAdLoadListener
import org.json.JSONObject

open class AppLovinAdServiceImpl {
    companion object {
        /** Passes a loaded ad on; nothing is loaded here. */
        fun d(service: AppLovinAdServiceImpl, listener: AppLovinAdLoadListener, json: JSONObject, source: h0_2, ad: b_2) {}
    }
}

/** The SDK instance. */
open class j

open class c_2 {
    open class a_2

    /** Receives an ad together with a text. */
    interface c_3 {
        fun a(ad: b_2, text: String)
    }
}

open class d_2 {
    /** Receives a loaded ad. */
    interface a_2 {
        fun a(ad: b_2)
    }

    companion object {
        /** Passes an ad and its text on; nothing is loaded here. */
        fun b(owner: d_2, listener: a_2, request: c_2.a_2, source: h0_2, ad: b_2, text: String) {}
    }
}
