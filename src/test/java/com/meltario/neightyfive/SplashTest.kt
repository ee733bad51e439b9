/*
 * Covers the four ways out of the splash screen. With a current version, the splash shows rotating
 * tips and a full progress bar. With the server down, it logs the failed check. A due update leads
 * to the update screen, and with no network it shows a toast and a skip button. Every path except
 * the update ends on HomeFragment. Each test has its own AppHarness, which tearDown finishes.
 */
package com.meltario.neightyfive

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.meltario.neightyfive.home.HomeFragment
import com.meltario.neightyfive.splash.SplashFragment
import com.meltario.neightyfive.update.UpdateFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import state.UpdateStore

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.finish()

    @Test
    fun currentVersionShowsTipsAndProgressThenHome() {
        // With no argument the server gives its plain answers; the "due" argument in a later test
        // picks the answers that call for an update.
        app.startServer()
        app.launch()
        val splash = app.screen() as SplashFragment
        // Tips start only after the update check has stored its result in UpdateStore, which the
        // next line reads.
        assertTrue(app.waitUntil { splash.tipsStarted })
        assertTrue(UpdateStore.updateData!!.status)
        // The clock moves 5.5 s and then 5 s more; the tip must differ between the two reads, and
        // by then the progress bar must stand at 100.
        app.advance(5_500)
        val tip = splash.binding.tipText.text.toString()
        app.advance(5_000)
        assertNotEquals(tip, splash.binding.tipText.text.toString())
        assertEquals(100, splash.binding.progressBar.progress)
        assertTrue(app.waitUntil(10_000, 500) { app.screen() is HomeFragment })
    }

    @Test
    fun serverDownReportsTheFailedCheckAndLeadsOn() {
        // No server is started here, so the update request fails.
        app.launch()
        val splash = app.screen() as SplashFragment
        assertTrue(app.waitUntil { splash.tipsStarted })
        // ShadowLog captures android.util.Log output, so the analytics event appears as a log line
        // under this tag.
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").any { it.msg.startsWith("event request_failed") })
        assertTrue(app.waitUntil(10_000, 500) { app.screen() is HomeFragment })
    }

    @Test
    fun dueUpdateShowsUpdateScreenWhoseButtonOpensTheUpdate() {
        app.startServer("due")
        app.launch()
        assertTrue(app.waitUntil { app.screen() is UpdateFragment })
        val update = app.screen() as UpdateFragment
        update.binding.button.performClick()
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The button opens exactly the URL that the update check stored.
        assertEquals(UpdateStore.updateData!!.url, intent.dataString)
    }

    @Test
    fun offlineShowsToastAndSkipLeadsOn() {
        val connectivity = org.robolectric.RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app see itself as offline before launch.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        app.launch()
        val splash = app.screen() as SplashFragment
        assertEquals(app.activity.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast())
        // The update view serves as the skip button when offline.
        assertEquals(View.VISIBLE, splash.binding.update.visibility)
        splash.binding.update.performClick()
        app.idle()
        assertTrue(app.screen() is HomeFragment)
    }
}
