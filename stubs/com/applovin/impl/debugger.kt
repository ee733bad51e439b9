// Stand-in for internals of the AppLovin SDK's mediation debugger (not served): only the members this app's code calls.
package com.applovin.impl

import android.app.Activity
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity

open class a0_2

/** A list cell. */
open class cc

/** A list of entries and cells. */
open class dc {
    /** Receives a click on a cell of an entry. */
    interface a_2 {
        fun a(entry: kb, cell: cc)
    }
}

open class h0_2

/** A list entry. */
open class kb

open class r_2 {
    /** Receives the activity once it is created. */
    interface b_2 {
        fun a(activity: Activity)
    }
}

open class x_2 {
    companion object {
        /** Handles a click on a cell; nothing opens here. */
        fun b(owner: x_2, sdk: com.applovin.impl.sdk.j, list: z_2, unit: a0_2, entry: kb, cell: cc) {}

        /** Sets up the ad unit detail screen; nothing is shown here. */
        fun c(cell: cc, list: z_2, unit: a0_2, sdk: com.applovin.impl.sdk.j, activity: MaxDebuggerAdUnitDetailActivity) {}
    }
}

open class z_2
