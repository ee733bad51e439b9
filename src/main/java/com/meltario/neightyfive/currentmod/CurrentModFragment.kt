/*
 * Shows one mod's details screen from the shared currentMod: title, HTML content, image, a
 * download button and an optional banner. If currentMod is null when the view is created, only the
 * back button is wired. The view model's status and installStatus LiveData and its state and
 * modError flows drive the dialogs, the toasts and the button text. A tap goes through
 * ClickActionListener, and startDownload then starts the view model's download for the chosen
 * file. The dialog's OK button reads the view model's file and url values and needs currentMod to
 * be non-null.
 */
package com.meltario.neightyfive.currentmod

import T1.b_2
import adlisteners.BannerListenerImpl
import com.meltario.neightyfive.MyApp
import adsize.AdSizes
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.handlers.ClickActionListener
import app.ui.handlers.CurrentModBinder
import app.ui.handlers.DialogActionHandler
import app.ui.handlers.DownloadHelper
import app.ui.handlers.ObserverWrapper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.bumptech.glide.Glide
import com.cleversolutions.ads.android.CASBannerView
import com.meltario.neightyfive.R
import com.meltario.neightyfive.data.Mod
import ads.AdManager
import config.ConfigFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import links.ExternalLink
import moddetails.CurrentModViewModel
import moddetails.InstallStatus
import unnamed.MoreDetailsHandler
import databinding.CurrentModBinding
import java.io.File

class CurrentModFragment : Fragment() {
    /**
     * Built on first access and kept for the fragment instance, not the view, so a recreated view
     * reuses this binding.
     */
    val binding by lazy { CurrentModBinder(this, 0)() as CurrentModBinding }
    val viewModel by viewModels<CurrentModViewModel>()
    /**
     * Job that collects modError; startDownload cancels and replaces it on each call.
     */
    private var errorCollector: Job? = null
    companion object {
        /**
         * Shared across instances and must be set before onCreateView; openFile dereferences it
         * with !!.
         */
        var currentMod: Mod? = null
    }

    /**
     * Every way of closing the dialog, including the buttons, runs onDismiss and so calls
     * viewModel.dismiss.
     */
    fun showDialog(status: InstallStatus) {
        MaterialDialog(requireContext()).show {
            onDismiss {
                viewModel.dismiss()
            }
            // The icon appears only if the image has already loaded; an empty mod.image leaves the
            // dialog without one.
            if (binding.image.drawable != null) {
                icon(drawable = binding.image.drawable)
            }
            var titleRes = R.string.install_title
            var messageRes = R.string.install_message
            if (status == InstallStatus.UNPACK) {
                messageRes = R.string.install_unpack_message
                titleRes = R.string.install_unpack_title
            }
            title(titleRes)
            message(messageRes)
            negativeButton(R.string.install_cancel) {
                viewModel.dismiss()
            }
            positiveButton(R.string.install_ok) {
                // For UNPACK the callback reaches its else branch, so OK only closes the dialog
                // and onDismiss calls dismiss.
                onInstallStatusCallback(status)
            }
        }
    }

    private fun onDialogActionsHandler() {
        // Only NEED_INSTALL and UNPACK open a dialog; every other status, and null, is ignored
        // here.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            if (status == InstallStatus.NEED_INSTALL || status == InstallStatus.UNPACK) {
                showDialog(status)
            }
        }
    }

    /**
     * NEED_INSTALL opens the file, NEED_DOWNLOAD opens the url and COMPLETE dismisses; null and
     * other values do nothing.
     */
    private fun onInstallStatusCallback(status: InstallStatus?) {
        when (status) {
            InstallStatus.NEED_INSTALL -> {
                openFile(requireContext(), viewModel.file.value)
            }
            InstallStatus.NEED_DOWNLOAD -> {
                openLink(this, viewModel.url.value)
            }
            InstallStatus.COMPLETE -> {
                viewModel.dismiss()
            }
            else -> {}
        }
    }

    /**
     * Opens the downloaded file in the game through DownloadHelper.
     */
    private fun openFile(context: Context, file: File?) {
        // Throws if viewModel.downloadFile.value or currentMod is null, or if the context is not a
        // FragmentActivity.
        DownloadHelper.openDownloadedFile(
            viewModel.downloadFile.value!!.name,
            currentMod!!,
            file,
            context as FragmentActivity
        )
    }

    /**
     * Opens url in a browser; a missing url or no app for it shows the cannot-open toast.
     */
    private fun openLink(fragment: Fragment, url: String?) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url ?: "")))
        } catch (e: Exception) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.cannot_open_link), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * index selects from mod.files.all; an index past the end throws after the error collector has
     * already been launched.
     */
    fun startDownload(mod: Mod, index: Int) {
        // Replaces the previous tap's collector, so one error shows one toast.
        errorCollector?.cancel()
        errorCollector = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.modError.collect {
                // An empty string means no error; any other text resets the view model and is
                // shown as the toast.
                if(it != "") {
                    viewModel.dismiss()
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The same DownloadFile goes to onDownload first and then to onDownloadTask along with the
        // host activity.
        viewModel.onDownload(mod.files.all[index])
        viewModel.onDownloadTask(
            requireActivity(),
            mod.files.all[index]
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wired before the null check, so back still works when no mod is set.
        binding.back.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Without a mod, the view shows only the back button, with no observers, texts or banner.
        val mod = currentMod ?: return binding.root

        // Runs in the view's lifecycleScope, like the status observer and error collector.
        viewLifecycleOwner.lifecycleScope.launch {
            collectState()
        }

        onDialogActionsHandler()
        // DialogActionHandler kind 1 follows the download: file choice, progress, done or failed.
        viewModel.installStatus.observe(viewLifecycleOwner, ObserverWrapper(0, DialogActionHandler(this, mod)))

        val indicatorColor = ResourcesCompat.getColor(
            resources,
            R.color.premium,
            null
        )

        // Tint and relabel only when the mod needs a subscription, the user is not premium and
        // ExternalLink.url is empty.
        if(mod.needSubs &&
            !ConfigFlags.isPremium &&
                ExternalLink.url.isEmpty()) {
            binding.downloadButton.backgroundTintList = ColorStateList.valueOf(indicatorColor)

            // The first label pair needs premiumEnabled and a value that is neither null
            // nor true; null falls to the else branch.
            val shouldDownload = ConfigFlags.shouldDownload.value
            if(ExternalLink.premiumEnabled &&
                shouldDownload != null &&
                shouldDownload != true) {
                binding.downloadButton.setText(R.string.subs_subscribe_to_download)
                binding.vOnReadMore.setText(R.string.subs_needs_subscription)
            } else {
                binding.downloadButton.setText(R.string.premium_download)
                binding.vOnReadMore.setText(R.string.subs_premium_unlock)
            }
            binding.vOnReadMore.visibility = View.VISIBLE
        }

        // The purchase gate runs first; a passed gate posts DOWNLOAD, which opens the file choice.
        binding.downloadButton.setOnClickListener(ClickActionListener(0, this, mod))

        // Content is parsed as compact HTML, with MoreDetailsHandler as the image getter for img
        // tags and no tag handler.
        binding.title.text = mod.title.text
        binding.modText.text = HtmlCompat.fromHtml(
            mod.content.text,
            HtmlCompat.FROM_HTML_MODE_COMPACT,
            MoreDetailsHandler(
                binding.modText
            ),
            null
        )
        // An empty image string skips Glide and leaves the ImageView's drawable as it was.
        if(mod.image.isNotEmpty()) {
            Glide.with(requireContext()).load(mod.image).into(binding.image)
        }

        val activity = requireActivity()
        val adView: CASBannerView = binding.bannerFrame
        // The banner shows only when adsEnabled is exactly true and a manager exists;
        // otherwise it is GONE.
        if (AdManager.adsEnabled == true) {
            if (MyApp.sdkManager != null) {
                // The adaptive size is worked out from the host activity before the manager and
                // size are applied to the view.
                val size = AdSizes.getAdaptiveBannerInPixels(activity)
                adView.setManager(MyApp.sdkManager)
                adView.setSize(size)
                // Any value above -1 is wrapped in b_2 and passed to adView.b; 1002 also logs the
                // not-initialized warning first.
                val loadingError = adView.d()
                if (loadingError > -1) {
                    if (loadingError == 1002) Log.w("CAS.AI", "BannerView Load ad ignored because CAS are not initialized yet")
                    adView.b(b_2(loadingError))
                }
                // The listener is attached after the load attempt above.
                adView.setAdListener(BannerListenerImpl(adView))
            } else {
                adView.visibility = View.GONE
            }
        } else {
            adView.visibility = View.GONE
        }

        return binding.root
    }

    /**
     * Suspends while viewModel.state emits. COMPLETE only shows a toast and leaves the button text
     * unchanged.
     */
    private suspend fun collectState() {
        // These labels and the subscription labels set in onCreateView share downloadButton, so
        // the last write wins; values not listed are ignored.
        viewModel.state.collect {
            when (it) {
                InstallStatus.NEED_DOWNLOAD -> binding.downloadButton.text = requireContext().getText(R.string.download)
                InstallStatus.NEED_INSTALL -> binding.downloadButton.text = requireContext().getText(R.string.install_title)
                InstallStatus.IN_PROGRESS -> {
                    binding.downloadButton.text = requireContext().getText(R.string.in_progress)
                }
                InstallStatus.COMPLETE -> {
                    Toast.makeText(requireContext(), requireContext().getText(R.string.installed_message), Toast.LENGTH_SHORT).show()
                }
                InstallStatus.UNPACK -> {
                    binding.downloadButton.text = requireContext().getText(R.string.unpacking)
                }
                InstallStatus.UNPACK_COMPLETE -> {
                    binding.downloadButton.text = requireContext().getText(R.string.unpacking_complete)
                    Toast.makeText(requireContext(), requireContext().getText(R.string.unpacking_complete_message), Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }
}
