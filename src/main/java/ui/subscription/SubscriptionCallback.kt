/*
 * Reacts to values delivered to a SubsFragment in one of three roles, chosen by kind at
 * construction. For a product lookup it either queues a short error message through NoticeManager
 * or fills in the description and buttons. For non-premium users it starts the shared TrialTimer
 * and subscribes a second instance of this class, kind 1, to the remaining time, which then
 * rewrites the timer text on each update. The error path and the post-interstitial kind both end
 * by calling showSubscriptionScreen on the fragment.
 */
package ui.subscription

import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.handlers.ClickActionListener
import app.ui.handlers.ObserverWrapper
import config.ConfigFlags
import billing.CountdownTimer
import billing.TrialTimer
import com.android.billingclient.api.SkuDetails
import com.meltario.neightyfive.R
import com.meltario.neightyfive.subscription.SubsFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import manager.NoticeManager
import notice.NoticeBar
import notice.NoticeRecord

/**
 * Implements a function type, so it can be passed wherever a one-argument callback is expected.
 * The value must match the kind: a SkuDetails or null for kind 0 and a Long for kind 1, or the
 * cast fails.
 */
class SubscriptionCallback(
    private val fragment: SubsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * kind selects the role: 0 handles the product lookup result, 1 renders a timer tick, anything
     * else reacts to the end of the interstitial.
     */
    override fun invoke(value: Any?) {
        when (kind) {

            0 -> {
                // A null result means no product was found, and it takes the error path.
                val productDetails = value as SkuDetails?

                if (productDetails == null) {
                    val rootView = fragment.binding.root
                    val message = rootView.resources.getText(R.string.error_subscription_not_found)
                    // Walk up to the nearest CoordinatorLayout or content frame to host the message
                    var current: View? = rootView
                    // The host ends as the first CoordinatorLayout or content frame met on the way
                    // up. Any other FrameLayout is kept only as a fallback, so a later frame
                    // overwrites an earlier one, and the outermost plain frame wins when neither
                    // is found.
                    var host: ViewGroup? = null
                    while (current != null) {
                        if (current is CoordinatorLayout) {
                            host = current
                            break
                        }
                        if (current is FrameLayout) {
                            if (current.id == android.R.id.content) {
                                host = current
                                break
                            }
                            host = current
                        }
                        current = current.parent as? View
                    }
                    // Reached only when neither the root nor any of its ancestors is a FrameLayout
                    // or CoordinatorLayout.
                    if (host == null) {
                        throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
                    }
                    val hostContext = host.context
                    val inflater = LayoutInflater.from(hostContext)
                    val attributes = hostContext.obtainStyledAttributes(NoticeBar.THEME_ATTRS)
                    // The material layout is inflated only when both theme attributes resolve; if
                    // either is missing, the design layout is used instead.
                    val resourceId = attributes.getResourceId(0, -1)
                    val resourceId1 = attributes.getResourceId(1, -1)
                    // The array is released once both ids have been read, since the ids are plain
                    // ints and stay usable afterwards.
                    attributes.recycle()
                    // Inflate the message content view using the host's context
                    val layout = inflater.inflate(
                        if (resourceId != -1 && resourceId1 != -1) R.layout.mtrl_layout_snackbar_include else R.layout.design_layout_snackbar_include,
                        host,
                        false
                    ) as SnackbarContentLayout
                    val snackbar = NoticeBar(hostContext, host, layout, layout)
                    (snackbar.view.getChildAt(0) as SnackbarContentLayout).messageView.text = message
                    snackbar.duration = Snackbar.LENGTH_SHORT
                    val manager = NoticeManager.getInstance()
                    // The duration starts from LENGTH_SHORT and may be replaced before it is
                    // stored in a record.
                    var duration = snackbar.duration
                    // An indefinite duration is never adjusted, and only API 29 and above goes
                    // through the accessibility-based adjustment.
                    if (duration != Snackbar.LENGTH_INDEFINITE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        duration = com.google.android.gms.internal.ads.b_2.a(snackbar.accessibilityManager, duration)
                    }
                    val callback = snackbar.managerCallback
                    // Queue the message, updating the record if this bar is already current or pending
                    synchronized(manager.lock) {
                        // If this bar is already showing, only its timeout is restarted. Handler
                        // messages tokened by the record are removed first, so the old timeout
                        // cannot fire alongside the new one.
                        if (manager.isCurrent(callback)) {
                            val currentRecord = manager.currentRecord as NoticeRecord
                            currentRecord.duration = duration
                            (manager.handler as Handler).removeCallbacksAndMessages(currentRecord)
                            manager.scheduleTimeout(manager.currentRecord as NoticeRecord)
                        } else {
                            // Otherwise the bar becomes the next record. An existing next record
                            // with the same callback is reused, so repeating the message does not
                            // queue it twice.
                            val next = manager.nextRecord as NoticeRecord?
                            if (next != null && next.callback.get() === callback) {
                                (manager.nextRecord as NoticeRecord).duration = duration
                            } else {
                                manager.nextRecord = NoticeRecord(duration, callback)
                            }
                            // With no current record, or when cancelRecord on the current one
                            // returns false, the current slot is cleared and the next record is
                            // shown at once; otherwise showNext is not called here.
                            val currentRecord = manager.currentRecord as NoticeRecord?
                            if (currentRecord == null || !manager.cancelRecord(currentRecord, Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE)) {
                                manager.currentRecord = null
                                manager.showNext()
                            }
                        }
                    }
                    // The screen is shown even though the lookup failed, after the message has
                    // been queued.
                    fragment.showSubscriptionScreen()
                } else {
                    // formatDuration gets false for the trial period and true for the billing
                    // period. The three values fill subscription_description in that order, with
                    // the price between them.
                    val freeTrialPeriod =
                        fragment.formatDuration(productDetails.freeTrialPeriod, false)
                    val subscriptionPeriod = fragment.formatDuration(productDetails.subscriptionPeriod, true)

                    fragment.binding.description.text = fragment.getString(
                        R.string.subscription_description, freeTrialPeriod,
                        productDetails.price,
                        subscriptionPeriod
                    )

                    // Premium users get a disabled subscribe button and a secondary button that
                    // opens a dialog through SubscriptionClickListener kind 0; no timer is started
                    // or observed.
                    if (ConfigFlags.isPremium) {
                        fragment.binding.timerText.visibility = View.GONE
                        fragment.binding.timerLabel.visibility = View.GONE

                        fragment.binding.subscribeButton.setText(R.string.already_subscribed)
                        fragment.binding.subscribeButton.isEnabled = false
                        fragment.binding.secondaryButton.setText(R.string.manage_subscription)
                        fragment.binding.secondaryButton.setOnClickListener(SubscriptionClickListener(fragment, 0))
                    } else {
                        fragment.binding.secondaryButton.setOnClickListener(SubscriptionClickListener(fragment, 1))
                        // The flag is shared state and is set before starting, so a later load
                        // that finds it set only observes the existing countdown and does not
                        // start a second one.
                        if (!TrialTimer.isStarted) {
                            TrialTimer.isStarted = true
                            CountdownTimer(TrialTimer.durationMillis, 1000L).start()
                        }
                        // Observation is bound to the fragment's view lifecycle owner. Each update
                        // passes through ObserverWrapper to a kind 1 instance that formats the
                        // timer text.
                        TrialTimer.remaining.observe(fragment.viewLifecycleOwner, ObserverWrapper(2, SubscriptionCallback(fragment, 1)))
                        fragment.binding.subscribeButton.setOnClickListener(
                            ClickActionListener(
                                1,
                                fragment,
                                productDetails
                            )
                        )
                    }
                }
            }

            1 -> {
                // Whole hours are discarded. For example, for 3725, minutes is 3725 % 3600 / 60 =
                // 2 and seconds is 3725 % 60 = 5.
                val millis = value as Long
                val minutes = millis % 3600 / 60

                // Calculate seconds
                val seconds = millis % 60

                fragment.binding.timerText.text = fragment.getString(
                    R.string.subscription_trial_period,
                    minutes,
                    seconds
                )
            }

            else -> {
                // The screen is shown again whatever the interstitial's result.
                fragment.showSubscriptionScreen()
            }
        }
    }
}
