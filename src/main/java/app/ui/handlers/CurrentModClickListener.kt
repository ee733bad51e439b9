/*
 * Handles clicks on the current-mod screen by integer code. Code 0 passes the click to the host
 * activity's back handling. Any other code opens the downloaded file directly when no external
 * link is set; otherwise it shows an AdDialog whose two choices are CurrentModBinder codes 1 and
 * 2.
 */
package app.ui.handlers

import android.view.View
import com.meltario.neightyfive.currentmod.CurrentModFragment
import links.ExternalLink
import dialogs.AdDialog

class CurrentModClickListener(
    private val fragment: CurrentModFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                if (ExternalLink.url.isEmpty()) {
                    // The same !! rules as in CurrentModBinder apply: a missing download value or
                    // current mod throws before the file is checked.
                    DownloadHelper.openDownloadedFile(
                        fragment.viewModel.downloadFile.value!!.name,
                        CurrentModFragment.currentMod!!,
                        fragment.viewModel.file.value,
                        fragment.requireActivity()
                    )
                } else {
                    AdDialog(
                        CurrentModBinder(fragment, 1),
                        CurrentModBinder(fragment, 2)
                    ).show(
                        fragment.parentFragmentManager,
                        "show_ad_dialog"
                    )
                }
            }
        }
    }
}
