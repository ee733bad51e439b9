package com.velvovik.sdk.base

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import com.android.billingclient.api.o_2

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The ad SDK's threads: the main looper, a worker pool and one background looper.
 */
object CASThreads {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Four threads at most and an unbounded queue, so extra tasks wait instead of being rejected.
     * Idle threads, core ones included, exit after 5 seconds.
     */
    val workerPool = ThreadPoolExecutor(4, 4, 5, TimeUnit.SECONDS, LinkedBlockingQueue(),
        o_2(1)).apply { allowCoreThreadTimeOut(true) }
    /**
     * One background looper, started when the object is first used and kept for the life of the
     * process.
     */
    val backgroundHandler = HandlerThread("CASHandler").apply { start() }.run {
        Handler(looper)
    }

    /** Runs the action on the main looper after delayMs. */
    fun postMainDelayed(delayMs: Int, action: Runnable) = mainHandler.postDelayed(action, delayMs.toLong())

    /** Runs the action on the main looper. */
    fun postMain(action: Runnable) {
        mainHandler.postDelayed(action, 0)
    }


    /** Runs the action on the background looper after delayMs. */
    fun postWorkerDelayed(delayMs: Int, action: Runnable) = backgroundHandler.postDelayed(action, delayMs.toLong())

    /** Runs the action on the background looper. */
    fun postBackground(action: Runnable) {
        backgroundHandler.post(action)
    }


    /** Runs the action on the worker pool. */
    fun postWorker(action: Runnable) {
        workerPool.execute(action)
    }

    // Runs the callable on the main thread and waits for it; a timeout of 0 waits without limit.
    fun runOnMainThread(waitTimeout: Long, callable: Callable<*>) {
        mainHandler.run {
            // When already on the main thread, the callable runs inline. Posting it and then
            // waiting here would block the looper that has to run it.
            if (looper === Looper.myLooper()) {
                callable.call()
            } else {
                FutureTask(callable).also { task ->
                    post(task)
                    // The timeout is in seconds. Exceeding it throws TimeoutException, and a
                    // failure inside the callable surfaces as ExecutionException.
                    if (waitTimeout == 0L) task.get()
                    else task[waitTimeout, TimeUnit.SECONDS]
                }
            }
        }
    }
}
