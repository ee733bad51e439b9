/*
 * Holds one downloadable file's name, display title and url.
 */
package com.meltario.neightyfive.data

import androidx.annotation.Keep

@Keep
data class DownloadFile(
    val name: String,
    val title: String,
    val url: String
)
