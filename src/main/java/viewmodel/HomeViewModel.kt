package viewmodel

import ads.AdHelper
import androidx.lifecycle.MutableLiveData
import app.result.ModListResult
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.meltario.neightyfive.MyApp
import com.meltario.neightyfive.R
import com.meltario.neightyfive.data.ModList

/**
 * Loads the mod list from the mod-list URL setting and posts the result to progress. The load
 * starts when the home screen first observes, and again after a failure.
 */
object HomeViewModel {
    val progress: MutableLiveData<ModListResult> = object : MutableLiveData<ModListResult>() {
        override fun onActive() {
            if (value?.modList == null) load()
        }
    }

    private fun load() {
        val context = MyApp.instance ?: return
        val request = StringRequest(
            Request.Method.GET,
            context.getString(R.string.mod_list_url),
            { body ->
                progress.value = try {
                    ModListResult(Gson().fromJson(body, ModList::class.java), 200)
                } catch (e: JsonParseException) {
                    ModListResult(null, -1)
                }
            },
            { error ->
                progress.value = ModListResult(null, error.networkResponse?.statusCode ?: -1)
            }
        )
        AdHelper.requestQueue(context).add(request)
    }
}
