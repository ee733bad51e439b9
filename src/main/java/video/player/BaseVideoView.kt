/*
 * FrameLayout base for video views. By default its scale and visibility hooks do nothing and it
 * reports no attached player; subclasses override only what they support.
 */
package video.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import model.VideoScale

abstract class BaseVideoView(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : FrameLayout(context, attrs, defStyle) {

    open fun setScale(videoScale: VideoScale) {
    }

    open fun getAttachedPlayer(): AttachedPlayer? {
        return null
    }

    open fun setVisibleOnScreen(isVisible: Boolean) {}
}
