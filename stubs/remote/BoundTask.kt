// Stand-in for a Play Core internal: a call bound to its service connection and task.
package remote

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ServiceConnector

class BoundTask(
    connector: ServiceConnector,
    source: TaskCompletionSource<ReviewInfo>,
    result: TaskCompletionSource<ReviewInfo>,
    private val call: Runnable
) : Runnable {
    override fun run() {
        call.run()
    }
}
