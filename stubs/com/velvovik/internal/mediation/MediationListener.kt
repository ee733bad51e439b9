// Stand-in for the CAS ad SDK's mediation internals (not served): only the members this app's code calls.
package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationUnit

interface MediationListener {
    fun onAdFailed(unit: MediationUnit, error: Throwable)
}
