// Stand-in for the ad SDK's logger (not served): logs through android.util.Log.
package logging

import android.util.Log

object LogUtil {
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun warn(source: Any?, message: String, error: Throwable) {
        Log.w("CAS.AI", message + error, error)
    }
}
