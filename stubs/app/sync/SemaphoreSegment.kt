// Stand-in for kotlinx.coroutines' SemaphoreSegment, which is private to the coroutines jar: only what this app's code uses.
package app.sync

/** One segment of a semaphore's queue, linked after prev; pointers counts the references to it. */
class SemaphoreSegment(val id: Long, val prev: SemaphoreSegment?, pointers: Int) {
    @Volatile
    var pointers: Int = pointers
}
