/*
 * Reacts to an item picked in a MaterialDialog list by starting the download of the mod with the
 * chosen index. It calls AdManager.showRewardedAd with two continuations. callback starts the
 * download straight away. downloadOffer first shows an AdDialog when an external link is set, and
 * both of that dialog's choices end in startDownload. AdManager decides which continuation runs
 * and when.
 */
package app.ui.handlers

import ads.AdManager
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.meltario.neightyfive.R
import com.meltario.neightyfive.currentmod.CurrentModFragment
import com.meltario.neightyfive.data.Mod
import links.ExternalLink
import dialogs.AdDialog

class ModDialogConfirmListener(
    private val fragment: CurrentModFragment,
    private val mod: Mod
) : (MaterialDialog, Int, CharSequence) -> Unit {

    /**
     * index is the position picked in the dialog list and is passed unchanged to every
     * startDownload call. materialDialog and text are not read.
     */
    override fun invoke(materialDialog: MaterialDialog, index: Int, text: CharSequence) {
        val activityRef = fragment.requireActivity()
        val callback = { _: Boolean ->
            fragment.startDownload(mod, index)
        }
        val downloadOffer = {
            if (ExternalLink.url.isEmpty()) {
                fragment.startDownload(mod, index)
            } else {
                val downloadAction = { fragment.startDownload(mod, index) }
                val linkAction = {
                    if (ExternalLink.url.isEmpty()) {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.cannot_open_link),
                            Toast.LENGTH_SHORT
                        ).show()
                        fragment.startDownload(mod, index)
                    } else {
                        try {
                            fragment.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(ExternalLink.url)
                                )
                            )
                            // The download starts after the link opens and also in both failure
                            // branches, so every path through linkAction ends in startDownload.
                            fragment.startDownload(mod, index)
                        } catch (ex: Exception) {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(R.string.cannot_open_link),
                                Toast.LENGTH_SHORT
                            ).show()
                            fragment.startDownload(mod, index)
                        }
                    }
                }
                AdDialog(downloadAction, linkAction)
                    .show(fragment.parentFragmentManager, "show_ad_dialog")
            }
        }
        AdManager.showRewardedAd(activityRef, callback, downloadOffer)
    }
}
