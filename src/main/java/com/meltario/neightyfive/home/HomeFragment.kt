/*
 * Drives the home screen. onCreate reads a stored boolean that decides whether rateMod opens a
 * rating dialog or goes straight to the current-mod screen. onCreateView fills the list adapter
 * and observes HomeViewModel.progress while the view lives. It then sets up a single button from
 * app state: premium users get a current-plan button that opens the subscription screen. Other
 * users see the button only when ExternalLink.url is set, and it opens that id in a store app or,
 * failing that, on the web store page.
 */
package com.meltario.neightyfive.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.meltario.neightyfive.R
import com.meltario.neightyfive.currentmod.CurrentModFragment
import com.meltario.neightyfive.data.Mod
import app.ui.handlers.DialogActionHandler
import app.ui.handlers.ObserverWrapper
import config.ConfigFlags
import databinding.HomeBinding
import dialogactions.DialogCallbacks
import app.ui.HomeAction
import app.ui.HomeCallback
import app.ui.SimpleListAdapter
import links.ExternalLink
import viewmodel.HomeViewModel

class HomeFragment : Fragment() {
    /**
     * Built on first use and then kept for the fragment's lifetime, so a later onCreateView
     * returns the same root view.
     */
    val binding by lazy { HomeAction(this, 0)() as HomeBinding }

    /**
     * Starts as true and is replaced in onCreate; rateMod branches on it.
     */
    var inAppRatingEnabled = true

    /**
     * Both prefixes get a package id appended. The market form needs an installed store app, and
     * the web form is the fallback used in the click handler below.
     */
    val marketUrlPrefix = "market://details?id="
    val webUrlPrefix = "https://play.google.com/store/apps/details?id="

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored "IAR" flag is read on every creation. A missing key reads as true, so
        // rating stays enabled until something writes false.
        inAppRatingEnabled =
            requireActivity()
                .getPreferences(Context.MODE_PRIVATE)
                .getBoolean("IAR", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.recycler.adapter = SimpleListAdapter().apply {
            items = listOf(true, true, true)
        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, and a
        // recreated view does not stack a second observer.
        HomeViewModel.progress.observe(viewLifecycleOwner, ObserverWrapper(1, HomeCallback(this, 0)))

        // The premium check is made first, so a premium user never sees the external-link button
        // even when a url is set.
        if (ConfigFlags.isPremium) {
            binding.button.isVisible = true
            binding.button.run {
                setText(R.string.subs_current_plan)
                // The four arguments are start, top, end and bottom, so the icon sits after the
                // text.
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(this@HomeFragment.resources, R.drawable.done_24, null),
                    null
                )
                setOnClickListener {
                    findNavController().navigate(R.id.action_nav_home_to_subscriptionFragment2)
                }
            }
        } else {
            // When the url is empty the button is never made visible here, so it keeps whatever
            // visibility the layout gives it.
            if (ExternalLink.url.isNotEmpty()) {
                binding.button.isVisible = true
                binding.button.run {
                    setText(R.string.ad_other_apps)
                    setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ResourcesCompat.getDrawable(this@HomeFragment.resources, R.drawable.games_24px, null),
                        null
                    )
                    setOnClickListener {
                        // With no app able to handle the market URI, startActivity throws
                        // ActivityNotFoundException, and the catch opens the same id as an https
                        // store page.
                        try {
                            Intent(
                                Intent.ACTION_VIEW,
                                "$marketUrlPrefix${ExternalLink.url}".toUri(),
                            ).also { requireContext().startActivity(it) }
                        } catch (e: ActivityNotFoundException) {
                            Intent(
                                Intent.ACTION_VIEW,
                                "$webUrlPrefix${ExternalLink.url}".toUri(),
                            ).also { requireContext().startActivity(it) }
                        }
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * The mod argument is used only when rating is disabled: it is stored in
     * CurrentModFragment.currentMod before navigating. When rating is enabled, a dialog is shown
     * with a rating bar centered in a full-width frame.
     */
    fun rateMod(mod: Mod) {
        if (inAppRatingEnabled) {
            val frameLayout = FrameLayout(requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }
            val ratingBar = RatingBar(requireContext()).apply {
                // A step of 1 limits the bar to whole stars.
                stepSize = 1f
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
            frameLayout.removeAllViews()
            frameLayout.addView(ratingBar)
            MaterialDialog(requireContext()).show {
                // The dialog cannot be closed by back or an outside tap, only through its two
                // buttons.
                cancelable(false)
                onShow(HomeCallback(this@HomeFragment, 2))
                onDismiss(HomeCallback(this@HomeFragment, 3))
                title(R.string.rate_mod_title)
                icon(drawable = ResourcesCompat.getDrawable(resources, R.drawable.star_24px_yellow, null))
                message(R.string.rate_mod_message)
                customView(view = frameLayout, noVerticalPadding = false)
                positiveButton(R.string.ok, click = DialogCallbacks(2))
                // The negative button handler receives the rating bar and this fragment.
                negativeButton(
                    R.string.do_not_show_again,
                    click = DialogActionHandler(3, ratingBar, this@HomeFragment),
                )
            }
        } else {
            CurrentModFragment.currentMod = mod
            findNavController().navigate(R.id.action_nav_home_to_nav_currentModFragment)
        }
    }
}
