package ads

import android.app.Activity
import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File

/**
 * The splash screen's ads and the app's one Volley request queue.
 */
object AdHelper {
    private var queue: RequestQueue? = null

    /**
     * The request queue, made and started once per process. It is built from its parts as
     * Volley.newRequestQueue does, without that method's branch for the legacy Apache HTTP client.
     */
    @Synchronized
    fun requestQueue(context: Context): RequestQueue = queue ?: RequestQueue(
        DiskBasedCache(File(context.applicationContext.cacheDir, "volley")),
        BasicNetwork(HurlStack())
    ).also {
        it.start()
        queue = it
    }

    /** Shows the splash app-open ad; [callback] gets false when none shows. */
    fun showAd(placement: String, activity: Activity, callback: (Boolean) -> Unit) {
        AdManager.showFullscreen(AdType.AppOpen, placement, activity, callback)
    }

    /** Shows an interstitial in place of the splash ad; [callback] gets false when none shows. */
    fun showBackupAd(placement: String, activity: Activity, callback: (Boolean) -> Unit) {
        AdManager.showFullscreen(AdType.Interstitial, placement, activity, callback)
    }
}
