/*
 * Video view that leaves every base behavior empty: it ignores scale and visibility changes and
 * always reports no attached player.
 */
package video.player

import android.content.Context
import android.util.AttributeSet
import model.VideoScale

class EmptyVideoView(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : BaseVideoView(context, attrs, defStyle) {

    override fun setScale(videoScale: VideoScale) {
    }

    override fun getAttachedPlayer(): AttachedPlayer? = null

    override fun setVisibleOnScreen(isVisible: Boolean) {
    }
}
