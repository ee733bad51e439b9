/*
 * Lists mods on the home screen and puts one ad row at position 1 when an external link is set.
 * getItemViewType marks that slot as type 1. onCreateViewHolder inflates the mod or ad layout for
 * the type and looks up its views by id. onBindViewHolder maps adapter positions back to list
 * indexes around the ad slot. Mod rows report taps through onClick, and the ad row runs onAction.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.holder.AdBinding
import app.item.ModItemBinding
import links.ExternalLink
import com.meltario.neightyfive.R
import com.meltario.neightyfive.data.ModList

class ModAdapter(
    private val context: Context,
    private val modList: ModList,
    private val onClick: HomeCallback,
    private val onAction: HomeAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count is modList.size, plus one for the ad row when an external link is set and there
     * are mods.
     */
    override fun getItemCount() = modList.size + if (ExternalLink.url.isNotEmpty() && modList.isNotEmpty()) 1 else 0

    /**
     * Position 1 is the ad row only while a link is set; for example, with 3 mods and a link the
     * count is 4, and positions 0, 2 and 3 are mods.
     */
    override fun getItemViewType(position: Int): Int {
        return if (ExternalLink.url.isNotEmpty() && position == 1) return 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Type 1 rows get only click listeners, because the ad layout shows no per-item data.
        if (getItemViewType(position) == 0) {
            if (ExternalLink.url.isEmpty()) {
                (holder as ModViewHolder).bind(modList[position])
            } else {
                // With a link set, positions after the ad slot shift back by one: position 2 binds
                // modList[1] and position 3 binds modList[2].
                if (position == 0 || position == 1) {
                    (holder as ModViewHolder).bind(modList[position])
                } else {
                    (holder as ModViewHolder).bind(modList[position - 1])
                }
            }
        } else {
            (holder as AdViewHolder).binding.button.setOnClickListener(ButtonClickListener(holder, 0))
            (holder as AdViewHolder).binding.root.setOnClickListener(ButtonClickListener(holder, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // missingId starts at item_title, the view checked last. It is overwritten when the button
        // or the image is missing, so the exception names the first absent view.
        var missingId = R.id.item_title
        if (viewType == 0) {
            // mod item layout
            val view = inflater.inflate(R.layout.item_mod, parent, false)
            val button = ViewBindings.findChildViewById<Button>(view, R.id.item_button)
            if (button != null) {
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.item_image)
                if (image != null) {
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.item_title)
                    if (title != null) {
                        val binding = ModItemBinding(view as FrameLayout, button, image, title)
                        return ModViewHolder(context, binding, onClick)
                    }
                } else {
                    missingId = R.id.item_image
                }
            } else {
                missingId = R.id.item_button
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // ad item layout
        val view = inflater.inflate(R.layout.ad_item, parent, false)
        // The ad layout needs both item_button and item_title, but AdBinding keeps only the
        // button; a missing title leaves missingId at item_title.
        val button = ViewBindings.findChildViewById<Button>(view, R.id.item_button)
        if (button != null) {
            if (ViewBindings.findChildViewById<TextView>(view, R.id.item_title) != null) {
                val binding = AdBinding(7, view as FrameLayout, button)
                return AdViewHolder(binding, onAction)
            }
        } else {
            missingId = R.id.item_button
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
