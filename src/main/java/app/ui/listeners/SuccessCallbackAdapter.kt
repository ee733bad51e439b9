/*
 * Adapts one callback to both a Tasks success listener and an activity result callback.
 */
package app.ui.listeners

import com.chartboost.sdk.impl.w1_2
import com.google.android.gms.tasks.OnSuccessListener
import com.inmobi.media.S0_2
import androidx.activity.result.ActivityResultCallback

class SuccessCallbackAdapter(private val kind: Int, private val callback: (Any?) -> Unit) :
    OnSuccessListener<Any>, ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean?) {
        // A null result throws NullPointerException before the callback runs.
        callback.invoke(result!!)
    }

    override fun onSuccess(result: Any?) {
        // Kind 2 passes the result straight through; kind 0 and every other kind go through an a
        // helper.
        when (kind) {
            0 -> w1_2.a(callback, result)
            2 -> callback.invoke(result)
            else -> S0_2.a(callback, result)
        }
    }
}
