// Stand-in for the CAS ad SDK's services holder (not served): only the members this app's code calls.
package com.velvovik.internal.services

import android.app.Application
import com.velvovik.internal.impl.b_2
import java.lang.ref.WeakReference

class m_2 private constructor(private val application: Application) {
    fun b(): Application = application

    companion object {
        /** True in the app's main process; cleared in a second process. */
        @JvmField var m = true

        /** Mediation managers by CAS id, held weakly. */
        @JvmField val v = HashMap<String, WeakReference<b_2>>()

        private var services: m_2? = null

        @Synchronized
        fun a(application: Application): m_2 = services ?: m_2(application).also { services = it }
    }
}
