package com.meltario.neightyfive

import ads.AdManager
import com.android.billingclient.api.BillingClient
import com.meltario.neightyfive.home.HomeFragment
import com.meltario.neightyfive.splash.SplashFragment
import com.meltario.neightyfive.subscription.SubsFragment
import config.ConfigFlags
import links.ExternalLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.finish()

    /** The splash leads to the offer when the remote config enables it. */
    private fun offer(): SubsFragment {
        app.launch()
        // Set after launch and before navigateNext, so that the screen chosen does not depend on
        // what the remote config supplied.
        ExternalLink.isEnabled = true
        (app.screen() as SplashFragment).navigateNext()
        app.idle()
        return app.screen() as SubsFragment
    }

    @Test
    fun offerDescribesTheCatalogueProductAndCountsDown() {
        val subs = offer()
        val expected = app.activity.getString(R.string.subscription_description, "3 days", "$1.99", "week")
        assertEquals(expected, subs.binding.description.text.toString())
        val before = subs.binding.timerText.text.toString()
        app.advance(1_000)
        assertNotEquals(before, subs.binding.timerText.text.toString())
    }

    @Test
    fun subscribeEndsUnpaidOnTheOffer() {
        val subs = offer()
        subs.binding.subscribeButton.performClick()
        app.idle()
        assertTrue(app.screen() is SubsFragment)
        assertFalse(ConfigFlags.isPremium)
        assertEquals(true, AdManager.adsEnabled)
    }

    @Test
    fun purchaseLeavesForHomeWithPremiumAndNoAds() {
        offer()
        (ConfigFlags.billingClient as BillingClient).reportPurchase(ExternalLink.productId)
        app.idle()
        assertTrue(ConfigFlags.isPremium)
        assertEquals(false, AdManager.adsEnabled)
        assertTrue(app.screen() is HomeFragment)
    }

    @Test
    fun unknownProductShowsTheMessageAndLeaves() {
        app.launch()
        // The catalogue query returns an empty list for an id it lacks, which leads to the
        // not-found message and on to home.
        ExternalLink.productId = "no_such_product"
        ExternalLink.isEnabled = true
        (app.screen() as SplashFragment).navigateNext()
        app.idle()
        assertTrue(app.texts().contains(app.activity.getString(R.string.error_subscription_not_found)))
        assertTrue(app.screen() is HomeFragment)
    }
}
