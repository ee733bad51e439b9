/*
 * Shows the subscription offer. onViewCreated asks the billing client for the product
 * ExternalLink.productId and passes the matching details, or null, to SubscriptionCallback.
 * Meanwhile it watches ConfigFlags.purchaseUpdates and leaves for the main screen when an update
 * arrives while isPremium is true. formatDuration turns a period string into a localized label.
 */
package com.meltario.neightyfive.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.listeners.BindingSupplier
import com.meltario.neightyfive.R
import config.ConfigFlags
import databinding.SubsBinding
import links.ExternalLink
import ui.subscription.SubscriptionCallback

class SubsFragment : Fragment() {
    val binding by lazy { BindingSupplier(this, 4)() as SubsBinding }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        ConfigFlags.purchaseUpdates.apply {
            // LiveData delivers an already-held value as soon as the observer is added, so a user
            // who is already premium leaves at once; the observer checks isPremium, not the
            // delivered value.
            observe(viewLifecycleOwner) {
                if (ConfigFlags.isPremium)
                    showSubscriptionScreen()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the store for the subscription's details; without a billing connection or a
        // matching product the callback gets null.
        val callback = SubscriptionCallback(this, 0)
        val client = ConfigFlags.billingClient
        if (client == null) {
            callback(null)
        } else {
            // "subs" is the billing library's subscription type. A null list or one with no
            // matching id gives the callback null.
            client.querySkuDetailsAsync("subs", listOf(ExternalLink.productId)) { _, details ->
                callback(details?.firstOrNull { it.productId == ExternalLink.productId })
            }
        }
    }

    fun showSubscriptionScreen() {
        // Removing subsFragment itself first means back from the main screen does not return to
        // the offer.
        findNavController().popBackStack(R.id.subsFragment, true)
        findNavController().navigate(R.id.action_splashFragment_to_mainFragment, null, null)
    }


    /**
     * Reads an ISO 8601 style period: drop(1) removes the leading letter and dropLast(1) removes
     * the unit. For example, "P3M" gives quant 3 and suffix 2, which becomes the month plural for
     * 3. Any unit other than W or M is labelled as days.
     */
    fun formatDuration(duration: String, isFree: Boolean): String {
        val timePart = duration.drop(1)
        // An empty or non-numeric string returns "" here, before duration.last() would run on an
        // empty string.
        val quant = timePart.dropLast(1).toIntOrNull() ?: return ""
        val suffix = when (duration.last().toString()) {
            "W" -> 1
            "M" -> 2
            else -> 0
        }
        return when {
            // A free single-unit period uses the bare unit word, such as the week string, instead
            // of a counted plural.
            isFree && quant == 1 -> {
                when (suffix) {
                    1 -> getString(R.string.week)
                    2 -> getString(R.string.month)
                    else -> getString(R.string.day)
                }
            }

            else -> {
                when (suffix) {
                    1 -> {
                        resources.getQuantityString(
                            R.plurals.week,
                            quant,
                            quant
                        )
                    }

                    2 -> {
                        resources.getQuantityString(
                            R.plurals.month,
                            quant,
                            quant
                        )
                    }

                    else -> {
                        resources.getQuantityString(
                            R.plurals.day,
                            quant,
                            quant
                        )
                    }
                }
            }
        }
    }
}
