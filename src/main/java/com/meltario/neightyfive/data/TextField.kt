/*
 * Holds the rendered string of a JSON field, used for mod title and content.
 */
package com.meltario.neightyfive.data

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TextField(
    @SerializedName("rendered")
    val text: String
)
