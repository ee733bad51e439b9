// Stand-in for InMobi ad SDK classes (not served): only the members this app's code calls.
package com.inmobi.ads

open class InMobiBanner {
    companion object {
        fun a(banner: InMobiBanner, callback: Function0<*>) {}
    }
}

open class InMobiAudio {
    companion object {
        fun a(audio: InMobiAudio) {}
    }
}
