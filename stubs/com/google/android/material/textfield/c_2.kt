// Stand-in for internals of Material text fields (shrunk names, no public equivalent): only the members this app's code calls.
package com.google.android.material.textfield

import android.widget.AutoCompleteTextView
import android.widget.EditText

/** Clear-text end icon. */
open class c_2 {
    @JvmField var i: EditText? = null

    open fun t(visible: Boolean) {}

    open fun q() {}
}

/** Dropdown end icon. */
open class h_2(@JvmField val h: AutoCompleteTextView) {
    @JvmField var m: Boolean = false

    open fun t(popupShowing: Boolean) {}

    open fun u() {}
}
