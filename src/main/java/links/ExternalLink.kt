package links

import remoteconfig.RemoteConfig

/**
 * Values from the remote config. The companion holds the active values, read everywhere; an
 * instance gives access to the remote config client.
 */
class ExternalLink {
    val remoteConfig: RemoteConfig = RemoteConfig.getInstance()

    companion object {
        /** Partner link: when set, mods open directly and the ad row shows in the list. */
        var url = ""
        var productId = "premium_weekly"
        var premiumEnabled = false
        var rewardEnabled = false
        var isEnabled = false
    }
}
