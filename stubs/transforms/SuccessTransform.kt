// Stand-in for a Firebase Remote Config task step (not served). Kind 5, the one used, drops the fetch
// response: the Task<Void?> it gives succeeds when the fetch did.
package transforms

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import remoteconfig.FetchResponse

class SuccessTransform(kind: Int) : SuccessContinuation<FetchResponse, Void?> {
    override fun then(result: FetchResponse): Task<Void?> = Tasks.forResult(null)
}
