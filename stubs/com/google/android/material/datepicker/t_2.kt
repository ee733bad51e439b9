// Stand-in for internals of the Material date picker (shrunk names, no public equivalent): only the members this app's code calls.
package com.google.android.material.datepicker

import android.view.View
import android.widget.Checkable
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

object F_2 {
    /** Today, in UTC. */
    fun f(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
}

/** Date text watcher: the layout it reports to and the format it expects. */
open class g_2(@JvmField val b: TextInputLayout, @JvmField val d: DateFormat) {
    open fun a() {}
}

/** Picker dialog: C is the confirm button, A the mode toggle, p the input mode. */
open class t_2(@JvmField val C: View, @JvmField val A: Checkable, private val selector: Selector) {
    @JvmField var p: Int = 0

    fun c(): Selector = selector

    open fun g(toggle: Checkable) {}

    open fun f() {}

    interface Selector {
        fun v(): Boolean
    }
}
