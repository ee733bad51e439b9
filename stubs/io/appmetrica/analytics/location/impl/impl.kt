// Stand-in for an internal of the AppMetrica SDK's location module (not served): only the members this app's code calls.
package io.appmetrica.analytics.location.impl

import android.location.LocationManager

open class u_2 {
    companion object {
        /** Reads a value from the location manager; none is read here. */
        fun a(owner: u_2, manager: LocationManager): Any? = null
    }
}
