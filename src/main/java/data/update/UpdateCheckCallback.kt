/*
 * Parses the update-check response into UpdateData, stores it in UpdateStore and reports success
 * only when the data is non-null with `status` false.
 */
package data.update

import app.splash.SplashAdCallback

import com.meltario.neightyfive.data.UpdateData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import core.AnalyticsHolder

import java.io.UnsupportedEncodingException

import network.ErrorListener
import network.ResponseListener

import org.json.JSONObject

import state.UpdateStore

/**
 * Receives the result of the update-check request and passes the outcome to [onFinished].
 * Every failure path reports the URL and finishes with `false`.
 */
class UpdateCheckCallback(private val url: String, private val onFinished: SplashAdCallback) : ResponseListener, ErrorListener {

    override fun onFailure() {
        AnalyticsHolder.onRequestFailed(url)
        onFinished(false)
    }

    override fun onSuccess(response: Any?) {
        // Only a null response takes this path, and a response of another type throws from the
        // cast.
        val resp = response as JSONObject? ?: run {
            AnalyticsHolder.onRequestFailed(url)
            return onFinished(false)
        }

        try {
            val data = Gson().fromJson(resp.toString(), UpdateData::class.java)
            // The parsed value is stored even when it is null, replacing any earlier data.
            UpdateStore.updateData = data
            // For example, `status` true finishes with false.
            onFinished(data != null && !data.status)
        } catch (e: UnsupportedEncodingException) {
            AnalyticsHolder.onRequestFailed(url)
            onFinished(false)
        } catch (e: JsonSyntaxException) {
            AnalyticsHolder.onRequestFailed(url)
            onFinished(false)
        }
    }
}
