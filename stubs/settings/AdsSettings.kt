// Stand-in for the ad SDK's settings (not served): only the members this app's code calls.
package settings

class AdsSettings {
    /** Seconds between interstitials. */
    @JvmField var interstitialInterval: Int = 0

    companion object {
        @JvmField val instance = AdsSettings()
    }
}
