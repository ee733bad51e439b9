package com.meltario.neightyfive.data

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep

/**
 * needSubs is a var defaulting to false, so it can be changed after construction.
 */
@Keep
data class Mod(
    val id: Int,
    var needSubs: Boolean = false,
    @c_2("title")
    val title: TextField,
    @c_2("content")
    val content: TextField,
    @c_2("jetpack_featured_media_url")
    val image: String,
    @c_2("meta_box")
    val files: Files
)
