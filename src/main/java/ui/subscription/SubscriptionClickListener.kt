/*
 * Handles two click roles on the subscription screen, chosen by kind. Kind 0 inflates a dialog
 * layout, checks that its four required children exist, and wires its two buttons before showing
 * it; if any child is absent, it throws an exception naming the missing view. Other kinds decide,
 * from ConfigFlags and shared AdManager flags, whether to show the subscription screen directly,
 * skip the interstitial once, show one, or do nothing.
 */
package ui.subscription

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.handlers.ClickActionListener
import config.ConfigFlags
import com.meltario.neightyfive.R
import com.meltario.neightyfive.subscription.SubsFragment
import common.DialogActionListener
import ads.AdManager

class SubscriptionClickListener(
    private val fragment: SubsFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        when (kind) {
            0 -> {
                val view = fragment.layoutInflater.inflate(R.layout.dialog_not_subscribed, null, false)
                // missingId is advanced just before each lookup, so if a lookup fails it names the
                // view that was not found. The views are checked in the order supportButton,
                // okButton, closeButton, content.
                var missingId = R.id.supportButton

                (ViewBindings.findChildViewById<View>(view, R.id.supportButton) as Button?)?.let { supportButton ->
                    missingId = R.id.okButton

                    (ViewBindings.findChildViewById<View>(view, R.id.okButton) as TextView?)?.let { okButton ->
                        missingId = R.id.closeButton

                        // closeButton and content are only checked for presence; neither gets a
                        // listener here.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.closeButton) as TextView?) != null) {
                            missingId = R.id.content
                            if ((ViewBindings.findChildViewById<View>(view, R.id.content) as TextView?) != null) {
                                // The inflated root is cast to ConstraintLayout, so this cast
                                // throws if the layout's root is of another type.
                                val layout = view as ConstraintLayout
                                val builder = AlertDialog.Builder(fragment.requireContext())
                                builder.setView(layout)
                                val dialog: AlertDialog = builder.create()
                                // Set transparent background
                                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                                okButton.setOnClickListener(ClickActionListener(2, dialog, fragment))
                                supportButton.setOnClickListener(DialogActionListener(dialog, 4))

                                // Show the dialog
                                dialog.show()
                                return
                            }
                        }
                    }
                }

                // Reached only when one of the four lookups returned null, since the success path
                // returns early.
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            }

            else -> {
                // Premium users go straight to the subscription screen, with no ad logic.
                if (!ConfigFlags.isPremium) {
                    val activity = fragment.requireActivity()
                    // A kind 2 callback shows the subscription screen whatever it is passed, so
                    // callback(true) shows it directly. adsEnabled is compared with true, so a
                    // null value counts as disabled.
                    val callback = SubscriptionCallback(fragment, 2)
                    if (!ConfigFlags.isPremium) {
                        // The interstitial is shown only when ads are on and none is showing; while
                        // one shows, the click does nothing.
                        if (AdManager.adsEnabled == true) {
                            if (!AdManager.adShowing) {
                                // The first click skips the interstitial once; later clicks show
                                // it.
                                if (!AdManager.firstActionPassed) {
                                    AdManager.firstActionPassed = true
                                    fragment.showSubscriptionScreen()
                                } else {
                                    // The callback is handed to the ad code, and the screen is
                                    // shown from that callback rather than here.
                                    AdManager.showInterstitialAd("on_action", activity, callback)
                                }
                            }
                        } else callback(true)
                    } else callback(true)
                } else fragment.showSubscriptionScreen()
            }
        }
    }
}
