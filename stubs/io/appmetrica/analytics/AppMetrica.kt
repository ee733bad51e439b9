// Stand-in for the AppMetrica analytics SDK's public entry points (not served): only the members this
// app's code calls. Each event is recorded (name, values) to the log.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context
import android.util.Log

object AppMetrica {
    private const val TAG = "AppMetrica"

    fun activate(context: Context, config: AppMetricaConfig) {
        Log.i(TAG, "activate ${context.packageName} (key ${config.apiKey})")
    }

    fun enableActivityAutoTracking(application: Application) {
        Log.i(TAG, "activity auto tracking on for ${application.packageName}")
    }

    fun reportEvent(name: String, values: Map<String, Any?>?) {
        Log.i(TAG, "event $name ${values ?: emptyMap<String, Any?>()}")
    }
}

class AppMetricaConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = AppMetricaConfig(apiKey)
    }

    companion object {
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
