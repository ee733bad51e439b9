/*
 * Looks up the close and link text views by ID in bind and keeps them with the root view, which
 * must be a FrameLayout.
 */
package bindings

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.meltario.neightyfive.R

/**
 * Views of fragment_ad.
 */
class AdBinding private constructor(
    private val rootView: FrameLayout,
    val closeButton: TextView,
    val linkText: TextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AdBinding {
            // missingId names the view being looked up, so a failure reports the first one missing.
            var missingId = R.id.closeButton
            val closeButton = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (closeButton != null) {
                missingId = R.id.linkText
                val linkText = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (linkText != null) {
                    // The cast throws ClassCastException when the root is not a FrameLayout,
                    // separate from the missing-view error below.
                    return AdBinding(view as FrameLayout, closeButton, linkText)
                }
            }
            // Reached only after a null lookup, so missingId names that view; if only the close
            // button was found, it holds R.id.linkText.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
