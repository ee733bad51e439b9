// Stand-in for a shrunk ad SDK log helper placed in this package (no public equivalent): logs through android.util.Log.
package android.support.v4.media.session

import android.util.Log
import expression.Resolver
import model.Container
import model.DivHolder
import model.DivItem
import model.Flow
import model.Pager
import model.Row

object b_2 {
    fun o0(priority: Int, tag: String, message: String) {
        Log.println(priority, "CAS.AI", tag + message)
    }

    // The child lists of DivKit-like divs (used by video/player/PlayerFinder.kt).

    /** The items of a container. */
    fun g(div: Container, resolver: Resolver): List<DivItem> = div.items

    /** The items of a row. */
    fun f(div: Row, resolver: Resolver): List<DivItem> = div.items

    /** The pages of a pager. */
    fun N(div: Pager): List<DivHolder> = div.items

    /** The items of a flow. */
    fun h(div: Flow, resolver: Resolver): List<DivItem> = div.items
}
