/*
 * Describes one video rendition: its address, MIME type, and optional resolution and bitrate.
 */
package video.player

import android.net.Uri

data class DivVideoSource(
    val url: Uri,
    val mimeType: String,
    val resolution: Resolution?,
    val bitrate: Long?,
)
