// Stand-in for the CAS ad SDK's thread helper (not served): posts through the SDK's a_2 thread pools.
package com.velvovik.sdk.base

object CASThreads {
    /** Runs the action on the worker pool. */
    fun postWorker(action: Runnable) {
        a_2.f(action)
    }

    /** Runs the action on the background looper after delayMs. */
    fun postWorkerDelayed(delayMs: Int, action: Runnable) {
        a_2.d(delayMs, action)
    }
}
