/*
 * Maps the JSON download_files array to a list of DownloadFile entries.
 */
package com.meltario.neightyfive.data

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Files(
    @SerializedName("download_files")
    val all: List<DownloadFile>
)
