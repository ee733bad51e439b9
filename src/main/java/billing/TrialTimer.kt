package billing

import androidx.lifecycle.MutableLiveData

/**
 * The trial offer's countdown, kept for the whole process so reopening the subscription screen
 * does not restart it.
 */
object TrialTimer {
    var isStarted = false

    /** Length of the countdown: 15 minutes. */
    const val durationMillis = 15 * 60 * 1000L

    /** Seconds left, posted by [CountdownTimer]. */
    val remaining = MutableLiveData<Long>()
}
