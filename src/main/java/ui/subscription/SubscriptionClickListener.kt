package ui.subscription

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.a_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.handlers.ClickActionListener
import billing.ConfigFlags
import com.meltario.neightyfive.R
import com.meltario.neightyfive.subscription.SubsFragment
import common.DialogActionListener
import core.PrivacyConsent

class SubscriptionClickListener(
    private val context: SubsFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (id) {
            0 -> {
                val view = context.layoutInflater.inflate(R.layout.dialog_not_subscribed, null, false)
                // Tracks the view being checked so the exception names the first one that is
                // missing.
                var id = R.id.supportButton

                (a_2.p(R.id.supportButton, view) as Button?)?.let { supportButton ->
                    id = R.id.okButton

                    (a_2.p(R.id.okButton, view) as TextView?)?.let { okButton ->
                        id = R.id.closeButton

                        if ((a_2.p(R.id.closeButton, view) as TextView?) != null) {
                            id = R.id.content
                            if ((a_2.p(R.id.content, view) as TextView?) != null) {
                                val layout = view as ConstraintLayout
                                val builder = AlertDialog.Builder(context.requireContext())
                                builder.setView(layout)
                                val dialog: AlertDialog = builder.create()
                                // Set transparent background
                                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                                okButton.setOnClickListener(ClickActionListener(2, dialog, context))
                                supportButton.setOnClickListener(DialogActionListener(dialog, 4))

                                // Show the dialog
                                dialog.show()
                                return
                            }
                        }
                    }
                }

                // Reached only when one of the four required views is absent.
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            }

            else -> {
                if (!ConfigFlags.isPro) {
                    val activity = context.requireActivity()
                    val callback = SubscriptionCallback(context, 2)
                    if (!ConfigFlags.isPro) {
                        // Consent is requested only when enabled and not already running; while it
                        // runs, the click does nothing.
                        if (PrivacyConsent.enabled == true) {
                            if (!PrivacyConsent.inProgress) {
                                // The first click skips the consent prompt once; later clicks
                                // request it.
                                if (!PrivacyConsent.skippedOnce) {
                                    PrivacyConsent.skippedOnce = true
                                    context.showSubscriptionScreen()
                                } else {
                                    PrivacyConsent.request("on_action", activity, callback)
                                }
                            }
                        } else callback(true)
                    } else callback(true)
                } else context.showSubscriptionScreen()
            }
        }
    }
}
