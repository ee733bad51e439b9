// Stand-in for internals of a media library bundled in an ad SDK (not served): only the members this app's code calls.
package com.monetization.ads.exo.offline

import com.yandex.mobile.ads.impl.hl1

open class e_2 {
    companion object {
        /** Receives download progress; nothing tracks it here. */
        fun a(download: e_2, total: Long, current: Long, delta: Long) {}
    }
}

open class c_2 {
    companion object {
        /** Receives a media stream's state change; nothing tracks it here. */
        fun a(owner: c_2, mediaStream: hl1, oldState: Int) {}
    }
}
