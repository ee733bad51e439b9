// Stand-in for the CAS ad SDK's initialisation result (not served; the shrunk build put it in this
// package): message, error (null on success) and the manager it is about.
package com.android.billingclient.api

import com.velvovik.internal.impl.b_2
import errors.ErrorDetails

class l_2 @JvmOverloads constructor(
    val message: String?,
    val error: ErrorDetails?,
    val manager: b_2? = null
)
