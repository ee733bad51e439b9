/*
 * Runs one of several actions against the untyped source each time the supplier is invoked; the
 * action is picked by the kind fixed at construction. The source must have the type that kind
 * expects, or the cast throws ClassCastException. Three of the branches inflate a fragment layout
 * through the host's layoutInflater and look up each expected child id in a fixed order. Each
 * returns a binding holding the root and some of those children; the first missing id aborts with
 * a NullPointerException naming its resource. The remaining branches set a shared flag, report the
 * activity fully drawn, or return the result of calling b on the source.
 */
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
import com.meltario.neightyfive.R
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
    override fun invoke(): Any? {
        // Kinds 0 to 4 have their own branches; every other value, negatives included, falls to
        // the last branch and needs an UpdateFragment source.
        return when (kind) {
            0 -> (source as i7).b()
            1 -> {
                // The write lands in the Ref object itself, so any code holding the same ref sees
                // true afterwards; the branch then returns Unit rather than null.
                val rewarded = source as Ref.BooleanRef
                rewarded.element = true
                Unit
            }
            2 -> {
                (source as ComponentActivity).reportFullyDrawn()
                null
            }
            3 -> {
                val host = source as SplashFragment
                // Inflating with a null parent and attachToRoot false leaves the root detached, so
                // the binding's root has no parent until something adds it.
                val view = host.layoutInflater.inflate(R.layout.fragment_splash, null, false)
                // i always holds the id being checked, so when a lookup fails it names the missing
                // view for the exception below.
                var i = R.id.appIcon
                // appIcon and appName must exist but are not kept; only progressBar, tipText and
                // update go into the binding with the root.
                if (ViewBindings.findChildViewById<View>(view, R.id.appIcon) as ImageView? != null) {
                    i = R.id.appName
                    if (ViewBindings.findChildViewById<View>(view, R.id.appName) as TextView? != null) {
                        i = R.id.progressBar
                        val bar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
                        if (bar != null) {
                            i = R.id.tipText
                            val tipText = ViewBindings.findChildViewById<View>(view, R.id.tipText) as TextView?
                            if (tipText != null) {
                                i = R.id.update
                                val update = ViewBindings.findChildViewById<View>(view, R.id.update) as TextView?
                                if (update != null) {
                                    // The root must be a ConstraintLayout, otherwise this cast
                                    // throws ClassCastException even though every child was found.
                                    return SplashBinding(view as ConstraintLayout, bar, tipText, update)
                                }
                            }
                        }
                    }
                }
                // Example: if appIcon and appName exist but progressBar is missing, i still holds
                // R.id.progressBar here, so the message names that resource.
                val resourceName = view.getResources().getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            4 -> {
                val host = source as SubsFragment
                // Same pattern for the subscription layout: ten ids are checked in order, and the
                // first one missing ends the chain.
                val view = host.layoutInflater.inflate(R.layout.fragment_subs, null, false)
                var i = R.id.subs_title
                // subs_title, subs_benefits, subs_features, subs_terms and subs_image are only
                // checked for presence; the other five views are kept in the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.subs_title) as TextView? != null) {
                    i = R.id.subs_benefits
                    if (ViewBindings.findChildViewById<View>(view, R.id.subs_benefits) as TextView? != null) {
                        i = R.id.description
                        val description = ViewBindings.findChildViewById<View>(view, R.id.description) as TextView?
                        if (description != null) {
                            i = R.id.subs_features
                            if (ViewBindings.findChildViewById<View>(view, R.id.subs_features) as TextView? != null) {
                                i = R.id.secondaryButton
                                val secondaryButton = ViewBindings.findChildViewById<View>(view, R.id.secondaryButton) as AppCompatButton?
                                if (secondaryButton != null) {
                                    i = R.id.timerLabel
                                    val timerLabel = ViewBindings.findChildViewById<View>(view, R.id.timerLabel) as TextView?
                                    if (timerLabel != null) {
                                        i = R.id.subs_terms
                                        if (ViewBindings.findChildViewById<View>(view, R.id.subs_terms) as TextView? != null) {
                                            i = R.id.subs_image
                                            if (ViewBindings.findChildViewById<View>(view, R.id.subs_image) as ImageView? != null) {
                                                i = R.id.timerText
                                                val timerText = ViewBindings.findChildViewById<View>(view, R.id.timerText) as TextView?
                                                if (timerText != null) {
                                                    i = R.id.subscribeButton
                                                    val subscribeButton = ViewBindings.findChildViewById<View>(view, R.id.subscribeButton) as AppCompatButton?
                                                    if (subscribeButton != null) {
                                                        // The root of this layout must be a ScrollView for
                                                        // the cast to succeed.
                                                        return SubsBinding(
                                                            view as ScrollView,
                                                            description,
                                                            secondaryButton,
                                                            timerLabel,
                                                            timerText,
                                                            subscribeButton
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
                // Example: if every id up to secondaryButton exists but timerLabel is missing, the
                // exception names R.id.timerLabel.
                val resourceName = view.getResources().getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                val host = source as UpdateFragment
                // Checks appIcon, appName and appText for presence only, then requires
                // updateButton as a Button.
                val view = host.layoutInflater.inflate(R.layout.fragment_update, null, false)
                var i = R.id.appIcon
                if (ViewBindings.findChildViewById<View>(view, R.id.appIcon) as ImageView? != null) {
                    i = R.id.appName
                    if (ViewBindings.findChildViewById<View>(view, R.id.appName) as TextView? != null) {
                        i = R.id.appText
                        if (ViewBindings.findChildViewById<View>(view, R.id.appText) as TextView? != null) {
                            i = R.id.updateButton
                            val button = ViewBindings.findChildViewById<View>(view, R.id.updateButton) as Button?
                            if (button != null) {
                                // Only the ConstraintLayout root and the button are kept.
                                return UpdateBinding(view as ConstraintLayout, button)
                            }
                        }
                    }
                }
                // Example: a layout without appText reports R.id.appText even if updateButton is
                // also missing, since checking stops at the first failure.
                val resourceName = view.getResources().getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
