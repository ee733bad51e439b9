/*
 * Handles home fragment events, chosen by kind. Kind 0 takes a ModListResult and installs a
 * ModAdapter wired with a kind-1 callback and a kind-1 HomeAction, or toasts the error code when
 * the list is null. Kind 1 handles a tapped Mod: it goes through a premium and ad gate before a
 * DialogActionHandler runs, or it navigates to the current-mod screen when an external link is
 * set. Kind 2 turns off in-app rating on the fragment, and any higher kind also stores that off
 * state in the activity preferences under IAR.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import ads.AdManager
import config.ConfigFlags
import app.ui.handlers.DialogActionHandler
import links.ExternalLink
import app.result.ModListResult
import com.meltario.neightyfive.R
import com.meltario.neightyfive.currentmod.CurrentModFragment
import com.meltario.neightyfive.data.Mod
import com.meltario.neightyfive.home.HomeFragment

class HomeCallback(private val fragment: HomeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {

        when (kind) {
            0 -> {
                val result = value as ModListResult
                if (result.modList != null) {
                    fragment.binding.recycler.adapter = ModAdapter(
                        fragment.requireContext(),
                        result.modList,
                        HomeCallback(fragment, 1),
                        HomeAction(fragment, 1)
                    )
                } else {
                    // The code is asserted non-null here, so a result carrying neither a list nor
                    // a code throws.
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(
                            R.string.load_error,
                            result.code!!.toString()
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            1 -> {
                val mod = value as Mod
                // The premium and ad gate applies only when no external link is set.
                if (ExternalLink.url.isEmpty()) {

                    val activity = fragment.requireActivity()
                    val action = DialogActionHandler(4, fragment, mod)

                    // Premium users, and runs where adsEnabled is false or null, get the action at
                    // once with true.
                    if (ConfigFlags.isPremium) {
                        action(true)
                    } else if (AdManager.adsEnabled == true) {
                        // While an ad is showing the tap is dropped.
                        if (!AdManager.adShowing) {
                            if (!AdManager.firstActionPassed) {
                                // The flag is set first, so only the first gated tap opens the
                                // rating flow instead of an ad.
                                AdManager.firstActionPassed = true
                                fragment.rateMod(mod)
                            } else {
                                // After the first gated tap, the action is handed to
                                // showInterstitialAd under the on_action tag, together with the
                                // current activity.
                                AdManager.showInterstitialAd("on_action", activity, action)
                            }
                        }
                    } else {
                        action(true)
                    }
                } else {
                    // The mod is stored on CurrentModFragment before navigate is called.
                    CurrentModFragment.currentMod = mod
                    NavHostFragment.findNavController(fragment).navigate(R.id.navigation_current_mod)
                }
            }

            2 -> {
                fragment.inAppRatingEnabled = false
            }

            else -> {
                fragment.inAppRatingEnabled = false
                // getPreferences with MODE_PRIVATE reads the activity's own preference file; apply
                // writes the change in the background without blocking.
                val sharedPref = fragment.requireActivity().getPreferences(Context.MODE_PRIVATE)!!
                val editor = sharedPref.edit()
                editor.putBoolean("IAR", false)
                editor.apply()
            }
        }
    }
}
