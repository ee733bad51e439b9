// Stand-in for the material library's internal snackbar queue (renamed): only the members this
// app's code calls, plus the dismissal hook its notice bar needs. One notice shows at a time; a
// queued one shows when the current one is dismissed.
package manager

import android.os.Handler
import android.os.Looper
import notice.NoticeRecord

class NoticeManager private constructor() {

    /** What a notice does when the manager shows or dismisses it. */
    interface Callback {
        fun show()
        fun dismiss(event: Int)
    }

    val lock = Any()
    var currentRecord: NoticeRecord? = null
    var nextRecord: NoticeRecord? = null

    /** Carries the timeouts; each message's object is the record it times out. */
    val handler = Handler(Looper.getMainLooper()) { message ->
        val record = message.obj as NoticeRecord
        synchronized(lock) {
            if (currentRecord === record) cancelRecord(record, EVENT_TIMEOUT)
        }
        true
    }

    fun isCurrent(callback: Callback?): Boolean =
        callback != null && currentRecord?.callback?.get() === callback

    /** Shows the queued notice, if its owner is still alive. */
    fun showNext() {
        val record = nextRecord ?: return
        currentRecord = record
        nextRecord = null
        val callback = record.callback.get()
        if (callback == null) {
            currentRecord = null
            return
        }
        callback.show()
        scheduleTimeout(record)
    }

    /** Indefinite notices (-2) never time out; -1 is short, 0 long, a positive value milliseconds. */
    fun scheduleTimeout(record: NoticeRecord) {
        if (record.duration == -2) return
        val millis = when {
            record.duration > 0 -> record.duration.toLong()
            record.duration == 0 -> LONG_MILLIS
            else -> SHORT_MILLIS
        }
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(handler.obtainMessage(0, record), millis)
    }

    /** Dismisses the record's notice; false when its owner is gone. */
    fun cancelRecord(record: NoticeRecord, event: Int): Boolean {
        val callback = record.callback.get() ?: return false
        handler.removeCallbacksAndMessages(record)
        callback.dismiss(event)
        return true
    }

    /** Called by a notice once it has left the screen. */
    fun onDismissed(callback: Callback) {
        synchronized(lock) {
            if (isCurrent(callback)) {
                currentRecord = null
                if (nextRecord != null) showNext()
            }
        }
    }

    companion object {
        private const val EVENT_TIMEOUT = 2
        private const val SHORT_MILLIS = 1500L
        private const val LONG_MILLIS = 2750L

        private val shared by lazy { NoticeManager() }

        fun getInstance(): NoticeManager = shared
    }
}
