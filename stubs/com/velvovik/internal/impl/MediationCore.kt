// Stand-in for the CAS ad SDK's mediation manager internals (not served): only the members this app's
// code calls. The manager initialises at once and tells the listener; it holds no ads, so a load
// reports no fill and a show reports "not shown".
package com.velvovik.internal.impl

import ads.AdType
import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.l_2
import com.velvovik.internal.services.m_2
import java.lang.ref.WeakReference

/** Told once the manager is initialised (or could not be). */
interface InitCallback {
    fun onInitialized(result: l_2)
}

/** Answers of one ad show. */
interface AdShowCallback {
    fun onShown() {}
    fun onShowFailed(message: String)
    /** The user earned the reward of a rewarded ad. */
    fun onComplete() {}
    fun onClosed() {}
}

/** The mediation manager as the app holds it. */
interface b_2 {
    fun isAdReady(type: AdType): Boolean

    /** Loads an ad of [type]; [onResult] gets null when one loaded, else the load error. */
    fun loadAd(type: AdType, onResult: (T1.b_2?) -> Unit)

    fun showAd(type: AdType, activity: Activity, callback: AdShowCallback)
}

/** Manager builder: a services, b listener, c CAS id, d test mode, e ad format mask. */
class g_2 {
    @JvmField var a: m_2? = null
    @JvmField var b: InitCallback? = null
    @JvmField var c: String = ""
    @JvmField var d: Boolean = false
    @JvmField var e: Int = 0
}

/** The manager; creating it registers it by id and initialises it at once. */
class i(builder: g_2) : b_2 {
    /** Initialised. */
    @JvmField var h = false
    /** Listeners waiting for the initialisation. */
    @JvmField val j = Waiting()
    private val result = l_2(null, null, this)

    init {
        m_2.v[builder.c] = WeakReference(this)
        h = true
        builder.b?.onInitialized(result)
        j.release()
    }

    /** The initialisation result. */
    fun i(): l_2 = result

    override fun isAdReady(type: AdType) = false

    override fun loadAd(type: AdType, onResult: (T1.b_2?) -> Unit) {
        Handler(Looper.getMainLooper()).post { onResult(T1.b_2(T1.b_2.NO_FILL)) }
    }

    override fun showAd(type: AdType, activity: Activity, callback: AdShowCallback) {
        callback.onShowFailed("Ad are not ready")
    }

    inner class Waiting {
        private val pending = ArrayList<InitCallback>()

        fun c(listener: InitCallback) {
            if (h) listener.onInitialized(result) else pending.add(listener)
        }

        internal fun release() {
            val waiting = pending.toList()
            pending.clear()
            waiting.forEach { it.onInitialized(result) }
        }
    }
}
