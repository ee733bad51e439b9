/*
 * Drives the home screen against the local server. It covers the mod list, a load error shown as a
 * toast with its code, taps that open a mod page or first ask for a rating, the subscriber's plan
 * button, and the handling of high and low ratings. Each test goes past the splash by calling
 * navigateNext directly rather than waiting for it. AppHarness resets the app's shared objects at
 * launch, so any value a test needs must be set after launch.
 */
package com.meltario.neightyfive

import android.content.Context
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import app.ui.ModAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import ads.AdManager
import com.android.billingclient.api.BillingClient
import com.meltario.neightyfive.currentmod.CurrentModFragment
import com.meltario.neightyfive.home.HomeFragment
import com.meltario.neightyfive.splash.SplashFragment
import com.meltario.neightyfive.subscription.SubsFragment
import config.ConfigFlags
import links.ExternalLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.finish()

    /**
     * The folder picks which data the server serves to the app.
     */
    private fun home(folder: String = "data"): HomeFragment {
        app.startServer(folder)
        app.launch()
        (app.screen() as SplashFragment).navigateNext()
        app.idle()
        return app.screen() as HomeFragment
    }

    /**
     * The list counts as loaded once the recycler holds a ModAdapter. waitUntil returns false on
     * timeout, and that fails the assertion.
     */
    private fun loaded(home: HomeFragment) = assertTrue(app.waitUntil { home.binding.recycler.adapter is ModAdapter })

    private fun tapMod(home: HomeFragment, position: Int = 0) {
        home.binding.recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        app.idle()
    }

    /**
     * Gives the newest dialog only if it is a MaterialDialog that is still showing, and null
     * otherwise.
     */
    private fun ratingDialog(): MaterialDialog? =
        (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }

    /**
     * Depth-first search of the view tree that returns the first RatingBar it meets.
     */
    private fun ratingBar(view: View): RatingBar? = when (view) {
        is RatingBar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { ratingBar(view.getChildAt(it)) }
        else -> null
    }

    /** Rates the mod in the open rating dialog and presses the button that takes the rating. */
    private fun rate(stars: Float): MaterialDialog {
        val dialog = ratingDialog()!!
        ratingBar(dialog.window!!.decorView)!!.rating = stars
        dialog.getActionButton(WhichButton.NEGATIVE).performClick()
        app.idle()
        return dialog
    }

    @Test
    fun listShowsTheModsTitles() {
        val home = home()
        loaded(home)
        val texts = app.texts()
        assertTrue(texts.contains("Castle Builder"))
        assertTrue(texts.contains("Dragon Pack"))
        // For a user without a subscription, the button under the list is not shown.
        assertFalse(home.binding.button.isShown)
    }

    @Test
    fun serverErrorShowsToastWithCode() {
        val home = home("nomods")
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        // With the nomods folder the list request gets a 404, and the toast shows that code
        // through the load_error string.
        assertEquals(app.activity.getString(R.string.load_error, "404"), ShadowToast.getTextOfLatestToast())
        assertFalse(home.binding.recycler.adapter is ModAdapter)
    }

    @Test
    fun tapWithPartnerLinkOpensModPageDirectly() {
        ExternalLink.url = "http://127.0.0.1:8095/publicity.html"
        val home = home()
        // launch inside home() puts ExternalLink.url back to empty and undoes the first
        // assignment, so the URL is set again here.
        ExternalLink.url = "http://127.0.0.1:8095/publicity.html"
        loaded(home)
        tapMod(home)
        assertTrue(app.screen() is CurrentModFragment)
        assertEquals("Castle Builder", CurrentModFragment.currentMod!!.title.text)
    }

    @Test
    fun subscriberAfterRestartTapsAskForRatingAndCurrentPlanManagesTheSubscription() {
        app.startServer()
        app.launch()
        (ConfigFlags.billingClient as BillingClient).reportPurchase(ExternalLink.productId)
        app.restart()
        (app.screen() as SplashFragment).navigateNext()
        app.idle()
        val home = app.screen() as HomeFragment
        // The button already reads current plan before the list loads, because of the queried
        // purchase.
        assertEquals(app.activity.getString(R.string.subs_current_plan), home.binding.button.text.toString())
        loaded(home)
        tapMod(home)
        // Even for a subscriber, the first tap opens the rating dialog, which is closed here.
        ratingDialog()!!.dismiss()

        home.binding.button.performClick()
        app.idle()
        val subs = app.screen() as SubsFragment
        assertEquals(app.activity.getString(R.string.already_subscribed), subs.binding.subscribeButton.text.toString())
        assertFalse(subs.binding.subscribeButton.isEnabled)
        assertEquals(View.GONE, subs.binding.timerText.visibility)

        // Opens the manage dialog from the secondary button, presses the given button and returns
        // the activity that press started. Each press must also close the dialog.
        fun manage(button: Int): Intent {
            subs.binding.secondaryButton.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(app.texts(dialog.window!!.decorView).contains(app.activity.getString(R.string.not_subscribed_text)))
            dialog.findViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
            return shadowOf(app.activity).nextStartedActivity
        }
        // The manage page URL carries the product id left by resetState and the app's package
        // name.
        val page = "https://play.google.com/store/account/subscriptions?sku=premium_weekly&package=" + app.activity.packageName
        assertEquals(page, manage(R.id.okButton).dataString)
        assertEquals(Intent.ACTION_SENDTO, manage(R.id.supportButton).action)
        // Neither choice leaves the subscription screen.
        assertTrue(app.screen() is SubsFragment)
    }

    @Test
    fun withAdsFirstTapRatesLaterTapsPassTheInterstitial() {
        val home = home()
        // Ads are switched on after launch, because launch resets adsEnabled to null.
        AdManager.adsEnabled = true
        loaded(home)
        tapMod(home)
        // The first tap counts as the first action and shows the rating dialog rather than opening
        // the page.
        assertTrue(AdManager.firstActionPassed)
        ratingDialog()!!.dismiss()
        app.idle()
        // Dismissing the dialog turns in-app rating off, so the next tap goes straight to the mod
        // page.
        assertFalse(home.inAppRatingEnabled)
        tapMod(home)
        assertTrue(app.screen() is CurrentModFragment)
        // After the page opens, no interstitial is still marked as showing.
        assertFalse(AdManager.adShowing)
    }

    @Test
    fun highRatingRequestsReviewAndFallsBackToTheStore() {
        val home = home()
        loaded(home)
        tapMod(home)
        assertFalse(rate(5f).isShowing)
        // The started intent views marketUrlPrefix followed by the app's package name.
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(home.marketUrlPrefix + app.activity.packageName, intent.dataString)
    }

    @Test
    fun lowRatingDismissesAndRatingStaysOffOnNextStart() {
        val home = home()
        loaded(home)
        tapMod(home)
        assertFalse(rate(2f).isShowing)
        // A 2-star rating starts no activity and stores IAR as false in the activity's
        // preferences.
        assertNull(shadowOf(app.activity).nextStartedActivity)
        assertFalse(app.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("IAR", true))
        // recreate keeps the process and the preferences, and the new HomeFragment reads the
        // stored flag.
        app.controller.recreate()
        app.idle()
        assertFalse((app.screen() as HomeFragment).inAppRatingEnabled)

        // resetState does not touch preferences, so the flag survives a full finish and a new
        // launch.
        app.finish()
        val next = home()
        assertFalse(next.inAppRatingEnabled)
    }
}
