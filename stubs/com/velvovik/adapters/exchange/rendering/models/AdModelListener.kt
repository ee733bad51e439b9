// Stand-in for an internal of the CAS ad SDK's rendering models (not served): only the members this app's code calls.
package com.velvovik.adapters.exchange.rendering.models

import com.velvovik.adapters.exchange.rendering.models.internal.VisibilityResult

interface AdModelListener {
    fun onAdEvent(event: VisibilityResult)
}
