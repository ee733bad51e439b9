// Stand-in for a logger of a shrunk library package (no public equivalent): logs through android.util.Log.
package t4

import android.util.Log

object b_2 {
    fun g(tag: String, message: String) {
        Log.w(tag, message)
    }
}
