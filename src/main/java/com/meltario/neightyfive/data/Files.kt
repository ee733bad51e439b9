package com.meltario.neightyfive.data

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep

/**
 * The fragment reads entry 0 of all, so it must not be empty.
 */
@Keep
data class Files(
    @c_2("download_files")
    val all: List<DownloadFile>
)
