package app.ui.listeners

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.chartboost.sdk.impl.i7
import com.meltario.neightyfive.splash.SplashFragment
import com.meltario.neightyfive.subscription.SubsFragment
import com.meltario.neightyfive.update.UpdateFragment
import databinding.SplashBinding
import databinding.SubsBinding
import databinding.UpdateBinding
import kotlin.jvm.internal.Ref

/**
 * Supplier that runs one of several callbacks, chosen by [kind], on [source].
 */
class BindingSupplier(private val source: Any, private val kind: Int) : () -> Any? {
    /**
     * Each kind expects a different source type, and a mismatched source throws ClassCastException
     * at the cast.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (source as i7).b()
            1 -> {
                val rewarded = source as Ref.BooleanRef
                // Kind 1 only sets the flag and returns Unit.
                rewarded.element = true
                Unit
            }
            2 -> {
                (source as ComponentActivity).reportFullyDrawn()
                // Returns null; only the side effect of the call matters.
                null
            }
            3 -> {
                val host = source as SplashFragment
                // The layout is inflated with no parent, so the returned view is not attached to
                // any container.
                val view = host.layoutInflater.inflate(2131558661, null, false)
                // i always holds the ID being checked, so a failure at any step reports the first
                // missing view by its resource name.
                var i = 2131361950
                // Views that are found but not kept in the binding are still required, and a
                // missing one fails the whole inflation.
                if (ViewBindings.findChildViewById<View>(view, 2131361950) as ImageView? != null) {
                    i = 2131361951
                    if (ViewBindings.findChildViewById<View>(view, 2131361951) as TextView? != null) {
                        i = 2131363008
                        val bar = ViewBindings.findChildViewById<View>(view, 2131363008) as ProgressBar?
                        if (bar != null) {
                            i = 2131363160
                            val view1 = ViewBindings.findChildViewById<View>(view, 2131363160) as TextView?
                            if (view1 != null) {
                                i = 2131363193
                                val view2 = ViewBindings.findChildViewById<View>(view, 2131363193) as TextView?
                                if (view2 != null) {
                                    // The root is cast to ConstraintLayout, so a layout with any
                                    // other root type throws ClassCastException.
                                    return SplashBinding(view as ConstraintLayout, bar, view1, view2)
                                }
                            }
                        }
                    }
                }
                // getResourceName throws Resources.NotFoundException when the ID has no name, and
                // that exception replaces the NullPointerException below.
                val resourceName = view.getResources().getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            4 -> {
                val host = source as SubsFragment
                val view = host.layoutInflater.inflate(2131558662, null, false)
                // Kind 4 follows the same pattern: ten child views are checked in order, and five
                // are kept with the ScrollView root.
                var i = 2131361894
                if (ViewBindings.findChildViewById<View>(view, 2131361894) as TextView? != null) {
                    i = 2131361942
                    if (ViewBindings.findChildViewById<View>(view, 2131361942) as TextView? != null) {
                        i = 2131362165
                        val view1 = ViewBindings.findChildViewById<View>(view, 2131362165) as TextView?
                        if (view1 != null) {
                            i = 2131362301
                            if (ViewBindings.findChildViewById<View>(view, 2131362301) as TextView? != null) {
                                i = 2131363019
                                val button = ViewBindings.findChildViewById<View>(view, 2131363019) as AppCompatButton?
                                if (button != null) {
                                    i = 2131363020
                                    val view2 = ViewBindings.findChildViewById<View>(view, 2131363020) as TextView?
                                    if (view2 != null) {
                                        i = 2131363083
                                        if (ViewBindings.findChildViewById<View>(view, 2131363083) as TextView? != null) {
                                            i = 2131363118
                                            if (ViewBindings.findChildViewById<View>(view, 2131363118) as ImageView? != null) {
                                                i = 2131363157
                                                val view3 = ViewBindings.findChildViewById<View>(view, 2131363157) as TextView?
                                                if (view3 != null) {
                                                    i = 2131363185
                                                    val button1 = ViewBindings.findChildViewById<View>(view, 2131363185) as AppCompatButton?
                                                    if (button1 != null) {
                                                        return SubsBinding(
                                                            view as ScrollView,
                                                            view1,
                                                            button,
                                                            view2,
                                                            view3,
                                                            button1
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.getResources().getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                val host = source as UpdateFragment
                val view = host.layoutInflater.inflate(2131558663, null, false)
                // Every other kind, negative ones included, inflates this layout. Four views are
                // checked and only the button is kept.
                var i = 2131361950
                if (ViewBindings.findChildViewById<View>(view, 2131361950) as ImageView? != null) {
                    i = 2131361951
                    if (ViewBindings.findChildViewById<View>(view, 2131361951) as TextView? != null) {
                        i = 2131361952
                        if (ViewBindings.findChildViewById<View>(view, 2131361952) as TextView? != null) {
                            i = 2131363194
                            val button = ViewBindings.findChildViewById<View>(view, 2131363194) as Button?
                            if (button != null) {
                                return UpdateBinding(view as ConstraintLayout, button)
                            }
                        }
                    }
                }
                val resourceName = view.getResources().getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
