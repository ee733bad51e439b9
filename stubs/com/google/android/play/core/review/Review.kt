// Stand-in for Play Core's in-app review internals (the shrunk client, service and call). This
// machine has no Play Store, so the service has no connector and a review request fails at once
// through the app's own "not installed" path. ReviewInfo is the real class.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import logging.PlayLogger

/** The connection to the Play Store's review service. */
class ServiceConnector(private val handler: Handler) {
    fun getHandler(): Handler = handler
}

/** The review service of one app: a is its connector (none without a Play Store), b the package. */
class f_2(context: Context) {
    val a: ServiceConnector? = null
    val b: String = context.packageName

    companion object {
        val c = PlayLogger("ReviewService")
    }
}

/** The review manager over a service. */
class c_2(val a: f_2) {
    /** Launches the review flow for a granted review. */
    fun a(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = Tasks.forResult(null)
}

/** A failed review request. */
class a_2(status: Status) : ApiException(status)

/** The call that asks the service for a review; without a service it fails its task. */
class d_2(
    private val service: f_2,
    private val source: TaskCompletionSource<ReviewInfo>,
    private val result: TaskCompletionSource<ReviewInfo>
) : Runnable {
    override fun run() {
        result.trySetException(a_2(Status(-1, "No review service for " + service.b)))
    }
}
