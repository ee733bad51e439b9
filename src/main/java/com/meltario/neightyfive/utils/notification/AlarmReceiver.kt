/*
 * Builds the reminder from string resources on the reminder channel, with a tap intent that opens
 * MainActivity, and posts it under one fixed ID.
 */
package com.meltario.neightyfive.utils.notification

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltario.neightyfive.MainActivity
import com.meltario.neightyfive.R
import helpers.NotificationHelper

/**
 * Fired by the daily alarm: posts the reminder, which opens the app when tapped.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across alarms;
        // FLAG_IMMUTABLE is required on Android 12 and later.
        val open = PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // On Android 8 and later this channel must already exist, or the notification is not
        // shown.
        val notification = NotificationCompat.Builder(context, NotificationHelper.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.notification_title))
            .setContentText(context.getString(R.string.notification_text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    companion object {
        /**
         * One fixed ID, so each new reminder replaces one still in the shade instead of stacking.
         */
        const val NOTIFICATION_ID = 1
    }
}
