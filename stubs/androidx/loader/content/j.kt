// Stand-in for a shrunk handler class (no public equivalent) placed in this package: posts to its looper.
package androidx.loader.content

import android.os.Handler
import android.os.Looper

/** A handler on looper; kind tells which caller it serves. */
class j(looper: Looper, private val kind: Int) : Handler(looper) {
    /** Posts action to run after delayMs milliseconds. */
    fun b(delayMs: Int, action: Runnable): Boolean = postDelayed(action, delayMs.toLong())
}
