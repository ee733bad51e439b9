// Stand-in for Play Core's internal logger: writes tagged, prefixed messages to the log.
package logging

import android.util.Log
import app.ssl.ConscryptAdapter

class PlayLogger(val prefix: String) {
    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(prefix, format, *args))
        }
    }

    companion object {
        fun format(prefix: String?, format: String, vararg args: Any?): String =
            ConscryptAdapter.formatMessage(prefix, format, *args)
    }
}
