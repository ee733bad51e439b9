package core

import android.os.Bundle
import io.appmetrica.analytics.AppMetrica

/**
 * The app's analytics events, reported through AppMetrica.
 */
class AnalyticsHolder private constructor() {
    /** Reports [name] with the values of [params]. */
    @Suppress("DEPRECATION")
    fun logEvent(name: String, params: Bundle?) {
        val values = LinkedHashMap<String, Any?>()
        params?.keySet()?.forEach { key -> values[key] = params.get(key) }
        AppMetrica.reportEvent(name, values)
    }

    companion object {
        private val instance = AnalyticsHolder()

        @JvmStatic
        fun getInstance(): AnalyticsHolder = instance

        /** A request to [url] failed. */
        @JvmStatic
        fun onRequestFailed(url: String) {
            AppMetrica.reportEvent("request_failed", mapOf("url" to url))
        }
    }
}
