/*
 * Checks what the app does with the remote values it fetches at startup. A stub server with the
 * "partner" data starts once for the whole class, before any launch, so the app's startup reads
 * from it. The tests cover the values applied to ExternalLink and ConfigFlags, the partner row and
 * market link on the home screen, and a second onCreate that reuses the fetched config and the
 * same sdk manager. They also cover the ad screen's link. Each test has its own AppHarness for the
 * app, and the server lives on a separate one in the companion.
 */
package com.meltario.neightyfive

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.ui.ModAdapter
import com.meltario.neightyfive.ad.AdFragment
import com.meltario.neightyfive.home.HomeFragment
import com.meltario.neightyfive.splash.SplashFragment
import config.ConfigFlags
import links.ExternalLink
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The server with the partner's values runs before MyApp starts, as on a device. */
@RunWith(RobolectricTestRunner::class)
class StartupServicesTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.finish()

    /**
     * Counts config requests in the server's log, relative to the working directory; the
     * second-start test compares two counts.
     */
    private fun configFetches() = File("target/server.log").readLines().count { "GET /config.json" in it }

    @Test
    fun remoteValuesApplyAndHomeShowsThePartnerRow() {
        app.launch()
        // A non-empty url is the sign that the remote values have been applied.
        assertTrue(app.waitUntil { ExternalLink.url.isNotEmpty() })
        assertEquals("http://127.0.0.1:8095/publicity.html", ExternalLink.url)
        assertEquals("premium_monthly", ExternalLink.productId)
        assertTrue(ExternalLink.rewardEnabled && ExternalLink.premiumEnabled && ExternalLink.isEnabled)
        assertEquals(true, ConfigFlags.shouldDownload.value)

        (app.screen() as SplashFragment).navigateNext()
        app.idle()
        val home = app.screen() as HomeFragment
        assertTrue(app.waitUntil { home.binding.recycler.adapter is ModAdapter })
        // View type 1 at position 1 is the partner row placed among the mods.
        assertEquals(1, home.binding.recycler.adapter!!.getItemViewType(1))
        assertTrue(app.texts().contains(app.activity.getString(R.string.ad_item_title)))
        home.binding.recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val partner = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, partner.action)
        assertEquals(ExternalLink.url, partner.dataString)

        // RecyclerView binds only visible items, so the list is scrolled before the later mod's
        // title can be found.
        home.binding.recycler.scrollToPosition(3)
        app.idle()
        assertTrue(app.texts().contains("Broken Bridge"))
        home.binding.button.performClick()
        // The market link is the fragment's prefix followed by the partner url.
        assertEquals(home.marketUrlPrefix + ExternalLink.url, shadowOf(app.activity).nextStartedActivity.dataString)
    }

    @Test
    fun secondStartInsideTheIntervalUsesTheFetchedValuesAndTheLiveManager() {
        app.launch()
        assertTrue(app.waitUntil { ExternalLink.url.isNotEmpty() })
        val fetches = configFetches()
        val manager = MyApp.sdkManager
        // The url is cleared so that the wait below proves the values were applied again; an
        // unchanged fetch count shows they were not fetched again.
        ExternalLink.url = ""
        // Calling onCreate again stands for a second start inside the same process, while the
        // earlier manager is still alive.
        app.activity.application.onCreate()
        assertTrue(app.waitUntil { ExternalLink.url.isNotEmpty() })
        assertEquals(fetches, configFetches())
        assertSame(manager, MyApp.sdkManager)
    }

    @Test
    fun adScreenLinkOpensThePartnerSiteAndLeaves() {
        app.launch()
        NavHostFragment.findNavController(app.screen()!!).navigate(R.id.adFragment)
        app.idle()
        val ad = app.screen() as AdFragment
        ad.binding!!.linkText.performClick()
        app.idle()
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The link opens the publicity_url resource, not ExternalLink.url.
        assertEquals(app.activity.getString(R.string.publicity_url), intent.dataString)
        assertTrue(app.screen() is HomeFragment)
    }

    companion object {
        private val server = AppHarness()

        @BeforeClass
        @JvmStatic
        fun startServer() = server.startServer("partner")

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stopServer()
    }
}
