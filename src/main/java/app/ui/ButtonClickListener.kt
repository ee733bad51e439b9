/*
 * Forwards any click to the holder's onClick action; kind 0 (set on the ad button) and other kinds
 * (set on the row root) behave alike.
 */
package app.ui

import android.view.View

class ButtonClickListener(private val holder: AdViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                holder.onClick()
            }

            else -> {
                holder.onClick()
            }
        }
    }
}
