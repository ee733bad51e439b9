/*
 * Checks what a plain launch sets up with no server running: the splash with the app name,
 * analytics activation in the log, the notification channel and one daily alarm aimed at
 * AlarmReceiver. A second test fires that alarm by hand. It checks that the reminder is posted on
 * the same channel and that its tap opens MainActivity.
 */
package com.meltario.neightyfive

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.meltario.neightyfive.splash.SplashFragment
import com.meltario.neightyfive.utils.notification.AlarmReceiver
import helpers.NotificationHelper
import links.ExternalLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.finish()

    @Test
    fun startShowsSplashWithChannelAndDailyAlarm() {
        val activity = app.launch()
        assertTrue(app.screen() is SplashFragment)
        assertTrue(app.texts().contains(activity.getString(R.string.app_name)))
        val analytics = ShadowLog.getLogsForTag("AppMetrica").map { it.msg }
        // Analytics is checked through its log lines under the AppMetrica tag, by prefix only.
        assertTrue(analytics.any { it.startsWith("activate") } && analytics.any { it.startsWith("activity auto tracking on") })

        val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = notifications.getNotificationChannel(NotificationHelper.CHANNEL_ID)
        assertEquals(activity.getString(R.string.channel_name), channel.name)

        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // single() fails unless exactly one alarm is scheduled, so a duplicate registration at
        // start would also fail this test.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // The alarm's PendingIntent is unwrapped to its saved Intent to check which receiver it
        // targets.
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)

        // No server is up: the remote-config fetch fails and the defaults stay.
        assertTrue(app.waitUntil { ShadowLog.getLogsForTag("RemoteConfig").any { it.msg.startsWith("Fetch failed") } })
        // These are the values resetState puts back, so they show that the failed fetch changed
        // nothing.
        assertEquals("", ExternalLink.url)
        assertEquals("premium_weekly", ExternalLink.productId)
    }

    @Test
    fun alarmPostsTheReminderOnTheChannel() {
        app.launch()
        val context = RuntimeEnvironment.getApplication()
        val alarm = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        // The receiver is called directly with the alarm's own intent instead of waiting for the
        // alarm to fire.
        AlarmReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)

        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = notifications.allNotifications.single()
        assertEquals(NotificationHelper.CHANNEL_ID, posted.channelId)
        assertEquals(context.getString(R.string.notification_title), posted.extras.getString("android.title"))
        assertEquals(context.getString(R.string.notification_text), posted.extras.getString("android.text"))
        // The notification's content intent is unwrapped to check which activity a tap would open.
        val open: Intent = shadowOf(posted.contentIntent).savedIntent
        assertNotNull(open.component)
        assertEquals(MainActivity::class.java.name, open.component!!.className)
    }
}
