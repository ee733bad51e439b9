// Stand-in for internals of the AppMetrica SDK (not served): only the members this app's code calls.
package io.appmetrica.analytics.impl

import android.app.Activity
import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.telephony.SubscriptionManager
import org.json.JSONObject

object C2_2 {
    /** Reads a value from the activity manager; none is read here. */
    fun b(manager: ActivityManager): Any? = null

    /** Reads a value from the usage stats; none is read here. */
    fun c(owner: e2_2, manager: UsageStatsManager): Any? = null
}

open class e2_2

object h2_2 {
    /** Whether the throwable is to be reported; none is here. */
    fun a(throwable: Throwable?): Boolean = false
}

object hm {
    /** Reads a value from the activity; none is read here. */
    fun b(activity: Activity): Any? = null
}

/** Tests a throwable. */
interface m6_2 {
    fun a(someThrowable: Throwable?): Boolean
}

open class N5_2 {
    companion object {
        /** Called when the activation wait is over; nothing waits here. */
        fun a(owner: N5_2) {}
    }
}

object sk {
    /** Reads a value from the subscription manager; none is read here. */
    fun b(manager: SubscriptionManager): Any? = null
}

object vn {
    /** Combines two JSON objects; nothing is combined here. */
    fun a(first: JSONObject, second: JSONObject): JSONObject? = null
}

object wn {
    /** Combines two JSON objects; nothing is combined here. */
    fun a(first: JSONObject, second: JSONObject): JSONObject? = null
}

/** Combines two JSON objects. */
interface yn {
    fun a(jsonObject: JSONObject, jsonObject2: JSONObject): JSONObject?
}
