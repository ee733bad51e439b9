// Stand-in for the CAS ad SDK's mediation classes (not served): only the members this app's code calls.
package com.velvovik.mediation

import android.app.Activity
import com.velvovik.internal.impl.AppOpenAdLoader

open class MediationAdapter(@JvmField val quantum: String) {
    @JvmField var statusCode: Int = 0
    @JvmField var errorMessage: String? = null
    @JvmField var initTask: Any? = null

    open fun initialize(loader: AppOpenAdLoader) {}

    /** Real adapters override this. */
    open fun isInitialized(): Boolean = false

    open fun onInitializationFinished() {}
}

open class MediationAgent {
    open fun showAd(activity: Activity) {}

    open fun onAdFailedToShow(error: Throwable) {}
}

open class MediationUnit(private val tag: String) {
    fun tag(): String = tag
}

/** A deferred adapter action chosen by kind; the actions are not part of this app, so it does nothing here. */
class AdapterTask(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {}
}
