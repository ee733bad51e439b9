// Stand-in for internals of the Yandex Mobile Ads SDK (not served): only the members this app's code calls.
package com.yandex.mobile.ads.impl

open class hl {
    /** Receives cache progress: total length, bytes cached and bytes newly cached. */
    interface a_2 {
        fun a(total: Long, current: Long, delta: Long)
    }
}

open class hl1 {
    /** Receives a media stream's state changes. */
    interface b_2 {
        fun a(mediaStream: hl1, oldState: Int)
    }
}
