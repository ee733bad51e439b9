/*
 * Sets up the main screen, registers a notification channel on Android O and later, and schedules
 * a repeating broadcast to AlarmReceiver about once a day. Both steps run on every onCreate.
 */
package com.meltario.neightyfive

import helpers.NotificationHelper

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.meltario.neightyfive.utils.notification.AlarmReceiver

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Create a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel name and description come from string resources, so they follow the
            // device locale.
            val name: String = getString(R.string.channel_name)
            val description: String = getString(R.string.channel_description)
            NotificationHelper.prepareChannel()
            val channel: NotificationChannel =
                NotificationHelper.createChannel(name)
            channel.setDescription(description)
            // Register the channel with the system.
            val notificationManager: NotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // Schedule the daily alarm
        val intent = Intent(baseContext, AlarmReceiver::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every launch resolve to the same
        // PendingIntent. FLAG_IMMUTABLE sets the mutability that Android 12 and later require.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        // The PendingIntent is the same each time, so this replaces any earlier alarm. The first
        // broadcast therefore comes about a day after the latest launch: opening the app at 9:00
        // moves it to roughly 9:00 the next day. Inexact delivery lets the system shift that time.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, // Initial delay
            AlarmManager.INTERVAL_DAY, // Interval
            pendingIntent
        )
    }
}
