/*
 * When invoked with a cancellation cause, calls e on the semaphore with segment.c; any kind other
 * than 0 first sets d_2.h for that semaphore to the same value.
 */
package app.sync

import Z7.c_2
import Z7.d_2

class CancelHandler(private val semaphore: d_2, private val segment: c_2, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {

        when (kind) {
            0 -> {
                semaphore.e(segment.c)
            }

            else -> {
                d_2.h.set(semaphore, segment.c)
                semaphore.e(segment.c)
            }
        }
    }

}
