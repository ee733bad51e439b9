/*
 * Binds one Mod to a list row. It tints and labels the button from the mod's subscription need and
 * the app's premium and link state, sets the title, and loads the picture with Glide. Button and
 * row taps go to onClick with the mod.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import config.ConfigFlags
import app.item.ModItemBinding
import links.ExternalLink
import com.bumptech.glide.Glide
import com.meltario.neightyfive.R
import com.meltario.neightyfive.data.Mod

class ModViewHolder(
    private val mContext: Context,
    val binding: ModItemBinding,
    val onClick: (Mod) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(mod: Mod) {

        //colors
        val colorAccent = ResourcesCompat.getColor(mContext.resources, R.color.premium, null)
        val colorSecondaryVariant =
            ResourcesCompat.getColor(mContext.resources, R.color.button_normal, null)

        //set button color
        if (mod.needSubs && !ConfigFlags.isPremium && ExternalLink.url.isEmpty()) {
            binding.button.backgroundTintList = ColorStateList.valueOf(colorAccent)
            // Needs shouldDownload to be exactly false; a null (unset) value falls through to the
            // other label.
            if (ExternalLink.premiumEnabled && ConfigFlags.shouldDownload.value != null && ConfigFlags.shouldDownload.value == false) {
                // The subscribe label also needs premiumEnabled on the link settings.
                binding.button.setText(R.string.item_subscribe)
            } else {
                binding.button.setText(R.string.item_premium)
            }
        } else {
            binding.button.backgroundTintList = ColorStateList.valueOf(colorSecondaryVariant)
            binding.button.setText(R.string.open_mod)
        }

        //button click
        binding.button.setOnClickListener(ModClickListener(this, mod, 0))

        //root click
        binding.root.setOnClickListener(ModClickListener(this, mod, 1))

        binding.title.text = mod.title.text

        //background
        if (mod.image.isNotEmpty()) {
            Glide.with(mContext)
                .load(mod.image)
                .into(binding.image)
        } else {
            // An empty URL clears the picture a recycled row still shows.
            Glide.with(mContext).clear(binding.image)
        }

    }
}
