package billing

import android.os.CountDownTimer

/** Posts the seconds left into [TrialTimer.remaining] on every tick, and 0 at the end. */
class CountdownTimer(total: Long, interval: Long) : CountDownTimer(total, interval) {
    override fun onTick(millisUntilFinished: Long) {
        TrialTimer.remaining.postValue(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        TrialTimer.remaining.postValue(0L)
    }
}
