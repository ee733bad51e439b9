// Stand-in for the CAS ad SDK's service internals (not served): only the members this app's code calls.
package com.velvovik.internal.services

import android.app.Activity
import android.content.Context
import com.velvovik.mediation.MediationAdapter
import java.lang.ref.WeakReference

object ServiceLocator {
    /** Bit 1 is set once initialize ran. */
    @JvmField var initFlags: Int = 0
    @JvmField var debugLogging: Boolean = false
    @JvmField var settings: Any? = SettingsService()
    @JvmField val adapters = AdapterRegistry()

    fun wrapContext(context: Context): Context = context

    fun initialize(context: Context) {
        initFlags = initFlags or 1
    }
}

open class SettingsService {
    open fun getValue(): Any? = null
}

/** Integrated mediation adapters by name. */
class AdapterRegistry {
    private val byName = HashMap<String, MediationAdapter>()

    fun find(name: String): MediationAdapter? = byName[name]
}

class ServiceRegistry {
    fun initialize(context: Context) {
        initFlags = initFlags or 1
    }

    companion object {
        @JvmField val instance = ServiceRegistry()
        /** Bit 1 is set once initialize ran. */
        @JvmField var initFlags: Int = 0
        @JvmField var debugMode: Boolean = false
        @JvmField var activityTracker: Any? = ActivityTracker()
        @JvmField var returnToAppAd: ReturnToAppAd? = null
        @JvmField val resumeCallbacks = ArrayList<Runnable>()
        @JvmField val managers = HashMap<String, WeakReference<*>>()

        fun createContext(context: Context): Context = context

        /** Remaining ad-free time; none here. */
        fun trialAdFreePeriod(): Long = 0L

        fun isDisabled(): Boolean = false
    }
}

class ReturnToAppAd(@JvmField val managerHolder: ManagerHolder, @JvmField val callback: Any?) {
    @JvmField var skipOnce: Boolean = false
    /** Earliest time in ms at which a resume may show the ad. */
    @JvmField var minResumeTime: Long = 0L
}

class ManagerHolder(@JvmField val reference: WeakReference<*>?)

open class ActivityTracker {
    @JvmField var activity: Activity? = null

    open fun currentActivity(): Activity? = activity
}

class AppLifecycleObserver {
    @JvmField var wasPaused: Boolean = false
    @JvmField var resumeTime: Long = 0L
}

class GlobalIpResolver {
    @JvmField var ipv4Address: String? = null
    @JvmField var ipv6Address: String? = null
}
