/*
 * Passes the bound mod to the holder's onClick on click; kind 0 (button) and kind 1 (row root) act
 * alike.
 */
package app.ui

import android.view.View
import com.meltario.neightyfive.data.Mod

class ModClickListener(private val holder: ModViewHolder, private val mod: Mod, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        if (kind == 0) {
            holder.onClick(mod)
        } else {
            holder.onClick(mod)
        }
    }
}
