// Stand-in for the Firebase Remote Config fetch step (not served): fetched values younger than the
// minimum fetch interval are used as they are; otherwise the values are fetched from the server.
package fetch

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import remoteconfig.ConfigContainer
import remoteconfig.FetchHandler
import remoteconfig.FetchResponse

class FetchContinuation(
    private val handler: FetchHandler,
    private val minimumFetchIntervalInSeconds: Long,
    private val headers: Map<String, String>
) : Continuation<ConfigContainer?, Task<FetchResponse>> {
    override fun then(task: Task<ConfigContainer?>): Task<FetchResponse> {
        val cached = if (task.isSuccessful) task.result else null
        if (cached != null && System.currentTimeMillis() < cached.fetchTime + minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(FetchResponse())
        }
        return try {
            Tasks.forResult(handler.fetchFromServer(headers))
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }
}
