package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Image getter for the mod's HTML text: each <img> gets an empty drawable at once, Glide loads the
 * picture into it, scaled to the text's width, and the TextView is laid out again.
 */
class MoreDetailsHandler(private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = ImageHolder()
        if (source.isNullOrBlank()) return holder
        Glide.with(textView.context).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Before the first layout the TextView has no width yet; the screen's width bounds
                // the image then.
                val viewWidth = textView.width.takeIf { it > 0 }
                    ?: textView.resources.displayMetrics.widthPixels
                val available = viewWidth - textView.paddingLeft - textView.paddingRight
                var width = resource.intrinsicWidth.coerceAtLeast(1)
                var height = resource.intrinsicHeight.coerceAtLeast(1)
                if (available in 1 until width) {
                    height = height * available / width
                    width = available
                }
                holder.show(resource, width, height)
                // Setting the same text again makes the TextView measure the new image size.
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                holder.show(null, 0, 0)
            }
        })
        return holder
    }

    /** A drawable that draws the loaded image once it is there. */
    private class ImageHolder : Drawable() {
        private var image: Drawable? = null

        fun show(drawable: Drawable?, width: Int, height: Int) {
            image = drawable
            drawable?.setBounds(0, 0, width, height)
            setBounds(0, 0, width, height)
            invalidateSelf()
        }

        override fun draw(canvas: Canvas) {
            image?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            image?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            image?.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
