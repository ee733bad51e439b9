// Stand-in for an internal of a shrunk library package (no public equivalent): only the members this app's code calls.
package A0

import android.app.Activity
import androidx.fragment.app.G_2

interface e_2 {
    fun b(): Boolean
    fun c(activity: Activity, callback: f2.a_2)
    fun d(): String?
    fun e(): Boolean
    fun f(fragment: G_2, request: f2.b_2)
    fun g(session: B0.b_2)
    fun h(): String?
    fun m(): Boolean
}
