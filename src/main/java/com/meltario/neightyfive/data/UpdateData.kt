/*
 * Holds a status flag, a version string that defaults to empty, and a url.
 */
package com.meltario.neightyfive.data

import androidx.annotation.Keep

@Keep
data class UpdateData(
    val status: Boolean,
    val version: String = "",
    val url: String
)
