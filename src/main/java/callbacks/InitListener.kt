/*
 * Receives the mediation SDK's init result and, on success, stores the manager and an
 * AdConfigStore built over it in MyApp.
 */
package callbacks

import ads.AdConfigStore
import android.content.Context
import android.util.Log
import com.android.billingclient.api.l_2
import com.meltario.neightyfive.MyApp
import com.velvovik.internal.impl.InitCallback

/**
 * Keeps the initialised mediation manager in MyApp; an error is only logged.
 */
class InitListener(context: Context) : InitCallback {
    override fun onInitialized(result: l_2) {
        val manager = result.manager
        // Either an error or a missing manager leaves MyApp's fields untouched.
        if (result.error != null || manager == null) {
            Log.e("CAS.AI", "Mediation manager not initialized: ${result.message} ${result.error ?: ""}")
            return
        }
        MyApp.sdkManager = manager
        MyApp.configStore = AdConfigStore(manager)
    }
}
