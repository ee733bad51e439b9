// Stand-in for an AppLovin SDK internal (not served): only the member this app's code calls, a log helper.
package com.applovin.impl

import android.util.Log

object A_2 {
    /** Logs the message with the error appended, under tag. */
    fun v(error: Throwable, message: StringBuilder, tag: String) {
        Log.e(tag, message.append(error).toString(), error)
    }
}
