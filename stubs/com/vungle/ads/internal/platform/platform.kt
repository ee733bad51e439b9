// Stand-in for an internal of the Vungle ads SDK (not served): only the members this app's code calls.
package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

open class b_2 {
    companion object {
        /** Receives the app set ID; nothing keeps it here. */
        fun b(platform: b_2, info: AppSetIdInfo) {}
    }
}
