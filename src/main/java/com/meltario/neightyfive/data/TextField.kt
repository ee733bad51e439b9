package com.meltario.neightyfive.data

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep

/**
 * text holds HTML, which the fragment renders through HtmlCompat.fromHtml.
 */
@Keep
data class TextField(
    @c_2("rendered")
    val text: String
)
