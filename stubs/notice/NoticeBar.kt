// Stand-in for the material library's snackbar internals (renamed): only the members this app's
// code calls. The bar shows its content at the bottom of its host while the manager keeps it current.
package notice

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.SnackbarContentLayout
import java.lang.ref.WeakReference
import manager.NoticeManager

/** A queued notice: how long it shows and whom to tell. */
class NoticeRecord(var duration: Int, callback: NoticeManager.Callback?) {
    val callback = WeakReference(callback)
}

@Suppress("UNUSED_PARAMETER")
class NoticeBar(
    context: Context,
    private val host: ViewGroup,
    content: SnackbarContentLayout,
    contentViewCallback: SnackbarContentLayout
) {
    /** The bar; its first child is the content. */
    val view = FrameLayout(context).apply {
        setBackgroundColor(0xFF323232.toInt())
        addView(content)
    }

    /** -2 indefinite, -1 short, 0 long, or milliseconds. */
    var duration = 0

    val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    val managerCallback: NoticeManager.Callback = object : NoticeManager.Callback {
        override fun show() {
            if (view.parent == null) {
                val params = if (host is CoordinatorLayout) {
                    CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { gravity = Gravity.BOTTOM }
                } else {
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
                    )
                }
                host.addView(view, params)
            }
        }

        override fun dismiss(event: Int) {
            host.removeView(view)
            NoticeManager.getInstance().onDismissed(this)
        }
    }

    companion object {
        /** The theme's snackbar button and text styles; both set means the material content layout. */
        val THEME_ATTRS = intArrayOf(
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle
        )
    }
}
