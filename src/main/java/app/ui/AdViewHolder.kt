/*
 * Row holder for the ad item, keeping its binding and the tap action.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.holder.AdBinding

class AdViewHolder(
        val binding: AdBinding,
        val onClick: () -> Any?
) : RecyclerView.ViewHolder(binding.root)
