/*
 * Copies remote-config values into static fields that the rest of the app reads, once the fetch
 * task completes.
 */
package listeners

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import config.ConfigFlags
import links.ExternalLink

/**
 * End of the remote-config fetch and activation. Kind 18 (MyApp's) applies the active values to
 * ExternalLink and ConfigFlags.shouldDownload; when the task failed, the defaults stay.
 */
class CompletionListener(
    private val kind: Int,
    private val link: ExternalLink,
    context: Context
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // Any kind other than 18 does nothing.
        when (kind) {
            18 -> {
                // A failed task also leaves shouldDownload unset, so its observers get no value.
                if (!task.isSuccessful) {
                    Log.w("RemoteConfig", "Fetch failed, the defaults stay", task.exception)
                    return
                }
                val config = link.remoteConfig
                ExternalLink.url = config.getString("url", ExternalLink.url)
                ExternalLink.productId = config.getString("product_id", ExternalLink.productId)
                ExternalLink.rewardEnabled = config.getBoolean("reward_enabled", ExternalLink.rewardEnabled)
                ExternalLink.premiumEnabled = config.getBoolean("premium_enabled", ExternalLink.premiumEnabled)
                ExternalLink.isEnabled = config.getBoolean("is_enabled", ExternalLink.isEnabled)
                // Unlike the lines above, this falls back to a literal false and sets the LiveData
                // synchronously, which has to happen on the main thread.
                ConfigFlags.shouldDownload.value = config.getBoolean("should_download", false)
            }
        }
    }
}
