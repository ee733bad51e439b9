// Stand-in for an internal of the AppMetrica SDK (not served): only the members this app's code calls.
package io.appmetrica.analytics.coreapi.internal.servicecomponents

interface ActivationBarrierCallback {
    fun onWaitFinished()
}
