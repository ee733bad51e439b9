// Stand-in for internals of the InMobi ad SDK (not served): only the members this app's code calls.
// The static a/b functions are deferred SDK actions; what they do is not part of this app, so they do nothing here.
package com.inmobi.media

import android.app.ApplicationExitInfo
import android.content.Context
import android.net.Network
import android.view.View
import android.webkit.WebView
import org.json.JSONObject

open class A7_2 {
    companion object {
        fun a(target: Any?, task: A7_2) {}
    }
}

open class Ca {
    companion object {
        fun a(target: Ca) {}
    }
}

open class E0_2 {
    companion object {
        fun a(context: Context, target: E0_2) {}

        fun a(target: E0_2, json: JSONObject) {}

        fun a(target: E0_2, value: Xb) {}
    }
}

open class H5_2 {
    companion object {
        fun a(target: H5_2, value: m8_2) {}
    }
}

open class I6_2 {
    companion object {
        fun a(target: I6_2) {}
    }
}

open class Ic {
    companion object {
        fun a(target: Ic) {}
    }
}

open class J2 {
    companion object {
        fun a(target: J2) {}
    }
}

open class K1_2 {
    companion object {
        fun a(target: K1_2) {}
    }
}

object K9 {
    fun b(json: JSONObject) {}
}

open class M5_2 {
    companion object {
        fun a(target: M5_2, value: R1_2) {}
    }
}

object N8 {
    fun a(target: b8, value: e8_2) {}
}

open class N_2 {
    companion object {
        fun a(target: N_2) {}
    }
}

open class O0_2 {
    companion object {
        fun a(target: O0_2) {}

        fun a(target: O0_2, info: ApplicationExitInfo) {}
    }
}

open class O6_2 {
    companion object {
        fun a(target: O6_2, view: View) {}
    }
}

open class Pa {
    companion object {
        fun a(target: Pa, value: Sa) {}
    }
}

open class Q6_2 {
    companion object {
        fun a(target: P1, value: Q6_2) {}
    }
}

object R5_2 {
    fun a(map: Map<*, *>, value: N5_2) {}
}

object S2_2 {
    fun b(network: Network) {}
}

open class V0_2 {
    companion object {
        fun a(context: Context, target: V0_2) {}
    }
}

object V9 {
    fun a(callback: Function1<*, *>, value: U9) {}
}

object a2_2 {
    fun a(webView: WebView) {}
}

object f1 {
    fun b(target: k_2, value: String) {}
}

object h2_2 {
    fun a(target: V1_2, value: N4_2) {}
}

open class k2_2 {
    companion object {
        fun a(target: k2_2, view: View) {}
    }
}

open class o8_2 {
    companion object {
        fun a(target: o8_2, view: View) {}
    }
}

open class N4_2
open class N5_2
open class P1
open class R1_2
open class Sa
open class U9
open class V1_2
open class Xb
open class b8
open class e8_2
open class k_2
open class m8_2
