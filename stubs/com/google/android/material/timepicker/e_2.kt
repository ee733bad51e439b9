// Stand-in for an internal of the Material time picker (shrunk name, no public equivalent): only the members this app's code calls.
package com.google.android.material.timepicker

open class e_2 {
    open fun m() {}
}
