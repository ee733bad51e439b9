// Stand-in for the Firebase Remote Config client (not served): a small working client. It fetches a
// JSON object of values from the local server (string resource remote_config_url), keeps the fetched
// and the active values in SharedPreferences, honours the minimum fetch interval kept in its storage
// preferences and activates fetched values on request. Only the members this app's code calls.
package remoteconfig

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.meltario.neightyfive.MyApp
import com.meltario.neightyfive.R
import configfetch.FetchConfigs
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class RemoteConfig private constructor(private val context: Context) {
    /** One background thread runs the client's settings, fetch and activation work in order. */
    val executor: Executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "remote-config").apply { isDaemon = true }
    }
    private val values = context.getSharedPreferences("remote_config_values", Context.MODE_PRIVATE)
    val activatedConfigs = ConfigCache(values, "activated")
    val fetchHandler = FetchHandler(
        context.getString(R.string.remote_config_url),
        ConfigStorage(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE)),
        ConfigCache(values, "fetched"),
        executor
    )

    /** Makes the fetched values active; true when they were newer than the active ones. */
    fun activate(): Task<Boolean> {
        val fetched = fetchHandler.fetchedConfigs.read() ?: return Tasks.forResult(false)
        val active = activatedConfigs.read()
        if (active != null && active.fetchTime >= fetched.fetchTime) return Tasks.forResult(false)
        activatedConfigs.put(fetched)
        return Tasks.forResult(true)
    }

    /** The active value of [key], or [default] when there is none. */
    fun getString(key: String, default: String): String {
        return activatedConfigs.read()?.values?.optString(key, default) ?: default
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return activatedConfigs.read()?.values?.optBoolean(key, default) ?: default
    }

    companion object {
        private var instance: RemoteConfig? = null

        /** The one client, over the application (MyApp sets MyApp.instance first in onCreate). */
        @Synchronized
        fun getInstance(): RemoteConfig {
            val application = MyApp.instance!!
            return instance?.takeIf { it.context === application } ?: RemoteConfig(application).also { instance = it }
        }
    }
}

/** The client's settings storage. */
class ConfigStorage(val preferences: SharedPreferences) {
    fun setMinimumFetchInterval(seconds: Long) {
        preferences.edit().putLong(MINIMUM_FETCH_INTERVAL, seconds).commit()
    }

    companion object {
        const val MINIMUM_FETCH_INTERVAL = "minimum_fetch_interval_in_seconds"
    }
}

/** A set of values with the time it was fetched (ms). */
class ConfigContainer(val values: JSONObject, val fetchTime: Long) {
    fun toJson(): String = JSONObject().put("configs", values).put("fetch_time", fetchTime).toString()

    companion object {
        fun parse(text: String): ConfigContainer {
            val json = JSONObject(text)
            return ConfigContainer(json.getJSONObject("configs"), json.getLong("fetch_time"))
        }
    }
}

/** One stored set of values (fetched or active) under [key] of the values preferences. */
class ConfigCache(private val preferences: SharedPreferences, private val key: String) {
    fun get(): Task<ConfigContainer?> = Tasks.forResult(read())

    fun read(): ConfigContainer? = preferences.getString(key, null)?.let { ConfigContainer.parse(it) }

    fun put(container: ConfigContainer) {
        preferences.edit().putString(key, container.toJson()).commit()
    }
}

/** The answer of a fetch: the values are ready among the fetched values. */
class FetchResponse

class FetchHandler(
    private val url: String,
    val storage: ConfigStorage,
    val fetchedConfigs: ConfigCache,
    val executor: Executor
) {
    /** Headers sent with every fetch. */
    val customHeaders: Map<String, String> = emptyMap()

    /** Fetches the values now (blocking: call it on [executor]) and keeps them as the fetched values. */
    fun fetchFromServer(headers: Map<String, String>): FetchResponse {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            for ((name, value) in headers) connection.setRequestProperty(name, value)
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) throw IOException("Remote config fetch failed: HTTP $code")
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val container = ConfigContainer(JSONObject(body), System.currentTimeMillis())
            fetchedConfigs.put(container)
            return FetchResponse()
        } finally {
            connection.disconnect()
        }
    }
}

/** The settings given to the client. */
class ConfigSettings {
    var minimumFetchInterval: Long = FetchConfigs.defaultFetchInterval
}

/** Kind 0 stores the settings' minimum fetch interval. */
class SettingsCallable(
    private val kind: Int,
    private val remoteConfig: RemoteConfig,
    private val settings: ConfigSettings
) : Callable<Void?> {
    override fun call(): Void? {
        if (kind == 0) remoteConfig.fetchHandler.storage.setMinimumFetchInterval(settings.minimumFetchInterval)
        return null
    }
}

/** After a successful fetch, activates the fetched values. */
class ActivateOnSuccess(private val remoteConfig: RemoteConfig) : SuccessContinuation<Void?, Boolean> {
    override fun then(result: Void?): Task<Boolean> = remoteConfig.activate()
}
