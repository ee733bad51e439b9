/*
 * Supplies actions as zero-argument functions chosen by an integer code. Code 0 inflates the
 * fragment layout and builds a CurrentModBinding, checking the required child views one by one in
 * a fixed order. Code 1 opens the downloaded file through DownloadHelper. Any other code tries the
 * external link first and falls back to opening the file. CurrentModClickListener hands codes 1
 * and 2 to AdDialog as its two choices; both of these return Unit.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cleversolutions.ads.android.CASBannerView
import com.meltario.neightyfive.R
import com.meltario.neightyfive.currentmod.CurrentModFragment
import links.ExternalLink
import databinding.CurrentModBinding

class CurrentModBinder(
    private val fragment: CurrentModFragment,
    private val action: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (action) {
            0 -> {
                // The view is inflated with no parent and attachToRoot set to false, so whoever
                // uses the binding must attach the root view.
                val rootView = fragment.layoutInflater.inflate(R.layout.fragment_current_mod, null, false)
                // missingId is updated before each lookup, so when a lookup fails, the exception
                // message names exactly that view.
                var missingId = R.id.text_preview
                // Each lookup runs only if the previous one succeeded. For example, if banner is
                // null, missingId stays R.id.banner and image_preview is never looked up.
                val textPreview = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_preview)
                if (textPreview != null) {
                    missingId = R.id.banner
                    val banner = ViewBindings.findChildViewById<CASBannerView>(rootView, R.id.banner)
                    if (banner != null) {
                        missingId = R.id.download_button
                        val downloadButton = ViewBindings.findChildViewById<Button>(rootView, R.id.download_button)
                        if (downloadButton != null) {
                            missingId = R.id.image_preview
                            val imagePreview = ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_preview)
                            if (imagePreview != null) {
                                missingId = R.id.text_name
                                val textName = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_name)
                                if (textName != null) {
                                    missingId = R.id.text_available_version
                                    val textAvailableVersion =
                                        ViewBindings.findChildViewById<TextView>(rootView, R.id.text_available_version)
                                    if (textAvailableVersion != null) {
                                        missingId = R.id.text_compatible_version
                                        val textCompatibleVersion =
                                            ViewBindings.findChildViewById<TextView>(rootView, R.id.text_compatible_version)
                                        if (textCompatibleVersion != null) {
                                            missingId = R.id.text_installed_version
                                            val textInstalledVersion =
                                                ViewBindings.findChildViewById<TextView>(rootView, R.id.text_installed_version)
                                            if (textInstalledVersion != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's root must be of that type or the cast
                                                // throws ClassCastException.
                                                return CurrentModBinding(
                                                    rootView as ConstraintLayout,
                                                    textPreview,
                                                    banner,
                                                    downloadButton,
                                                    imagePreview,
                                                    textName,
                                                    textAvailableVersion,
                                                    textCompatibleVersion,
                                                    textInstalledVersion,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the id into its
                // "package:type/entry" form for the message.
                val resourceName = rootView.resources.getResourceName(missingId)
                // Throwing instead of returning null makes a layout that lacks any of the eight
                // children fail at inflation time.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                // Both !! operators throw NullPointerException if downloadFile holds no value or
                // no current mod is set. The file itself may be null; openDownloadedFile handles
                // that case.
                val name = fragment.viewModel.downloadFile.value!!.name
                val mod = CurrentModFragment.currentMod!!
                val file = fragment.viewModel.file.value
                DownloadHelper.openDownloadedFile(
                    name,
                    mod,
                    file,
                    fragment.requireActivity()
                )
                // Unit is returned explicitly so every branch of the when yields a value of type
                // Any.
                Unit
            }
            else -> {
                // With an empty URL the link is skipped: the user sees the cannot-open toast and
                // still gets the file.
                if (ExternalLink.url.isEmpty()) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.cannot_open_link),
                        Toast.LENGTH_SHORT
                    ).show()
                    DownloadHelper.openDownloadedFile(
                        fragment.viewModel.downloadFile.value!!.name,
                        CurrentModFragment.currentMod!!,
                        fragment.viewModel.file.value,
                        fragment.requireActivity()
                    )
                } else {
                    try {
                        // Any exception thrown here, such as when no app can handle the URL, goes
                        // to the catch block.
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(ExternalLink.url)
                            )
                        )
                    } catch (ex: Exception) {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.cannot_open_link),
                            Toast.LENGTH_SHORT
                        ).show()
                        // On failure this runs the same fallback as the empty-URL case. On success
                        // the file is not opened by this branch.
                        DownloadHelper.openDownloadedFile(
                            fragment.viewModel.downloadFile.value!!.name,
                            CurrentModFragment.currentMod!!,
                            fragment.viewModel.file.value,
                            fragment.requireActivity()
                        )
                    }
                }
                Unit
            }
        }
    }
}
