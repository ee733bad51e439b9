/*
 * Gson model of a mod post: JSON keys map title, content, image url and files, while needSubs
 * defaults to false and can be changed.
 */
package com.meltario.neightyfive.data

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Mod(
    val id: Int,
    var needSubs: Boolean = false,
    @SerializedName("title")
    val title: TextField,
    @SerializedName("content")
    val content: TextField,
    @SerializedName("jetpack_featured_media_url")
    val image: String,
    @SerializedName("meta_box")
    val files: Files
)
