package data.request

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import network.ErrorListener
import network.ResponseListener

/**
 * GET of the update data for this app as a JSON object.
 */
class UpdateCheckRequest(url: String, listener: ResponseListener, errorListener: ErrorListener) :
    JsonObjectRequest(
        Request.Method.GET,
        url,
        null,
        { listener.onSuccess(it) },
        { errorListener.onFailure() }
    )
