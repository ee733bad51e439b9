// Stand-in for the CAS ad SDK's banner size (not served): only the members this app's code calls.
package adsize

import android.app.Activity

class AdSizes(val width: Int, val height: Int) {
    companion object {
        /** A banner as wide as the screen and 50 dp high, in pixels. */
        fun getAdaptiveBannerInPixels(activity: Activity): AdSizes {
            val metrics = activity.resources.displayMetrics
            return AdSizes(metrics.widthPixels, (50 * metrics.density).toInt())
        }
    }
}
