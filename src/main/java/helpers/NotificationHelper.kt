package helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The channel of the daily reminder.
 */
object NotificationHelper {
    const val CHANNEL_ID = "daily_reminder"

    private var importance = NotificationManager.IMPORTANCE_DEFAULT

    /**
     * Sets the channel's importance to the default, the value it already holds.
     */
    fun prepareChannel() {
        importance = NotificationManager.IMPORTANCE_DEFAULT
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(name: String): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, importance)
}
