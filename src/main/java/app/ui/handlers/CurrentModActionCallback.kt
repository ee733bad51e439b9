/*
 * Maps an integer action code to a UI reaction on the current-mod screen, and is called as a
 * one-argument function whose argument is ignored. Codes 0 and 4 post DOWNLOAD to the view model's
 * install status. Codes 1 and 5 check the premium flag and the ad state, then lead to a new
 * instance of this class with code 2 or 3. Codes 2 and 3, like any unlisted code, re-enable the
 * download button. The AdManager flags are global state that this class both reads and writes.
 */
package app.ui.handlers

import ads.AdManager
import com.meltario.neightyfive.currentmod.CurrentModFragment
import config.ConfigFlags
import moddetails.InstallStatus

class CurrentModActionCallback(
    private val fragment: CurrentModFragment,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * The argument v is never read, so callers may pass anything, including null.
     */
    override fun invoke(v: Any?) {
        when (action) {
            0 -> {
                fragment.viewModel.installStatus.postValue(InstallStatus.DOWNLOAD)
            }
            1 -> {
                // requireActivity throws if the fragment is detached, so codes 1 and 5 must run
                // only while the fragment is attached.
                val activityRef = fragment.requireActivity()
                // This is the continuation that re-enables the button. The premium path and the
                // ads-disabled path call it directly with true; otherwise it is handed to the
                // interstitial.
                val callback = CurrentModActionCallback(fragment, 2)
                if (ConfigFlags.isPremium) {
                    callback.invoke(true)
                } else if (AdManager.adsEnabled == true) {
                    // While an ad is already showing, nothing happens and the button keeps its
                    // current state.
                    if (!AdManager.adShowing) {
                        // The first action after start goes through without an ad
                        if (!AdManager.firstActionPassed) {
                            AdManager.firstActionPassed = true
                            fragment.binding.downloadButton.isEnabled = true
                        } else {
                            AdManager.showInterstitialAd("on_action", activityRef, callback)
                        }
                    }
                } else {
                    callback.invoke(true)
                }
            }
            2 -> {
                fragment.binding.downloadButton.isEnabled = true
            }
            3 -> {
                fragment.binding.downloadButton.isEnabled = true
            }
            4 -> {
                fragment.viewModel.installStatus.postValue(InstallStatus.DOWNLOAD)
            }
            5 -> {
                val activityRef = fragment.requireActivity()
                // Same gate as code 1, except the continuation uses code 3.
                val callback = CurrentModActionCallback(fragment, 3)
                if (ConfigFlags.isPremium) {
                    callback.invoke(true)
                } else if (AdManager.adsEnabled == true) {
                    if (!AdManager.adShowing) {
                        // The first action after start goes through without an ad
                        if (!AdManager.firstActionPassed) {
                            AdManager.firstActionPassed = true
                            fragment.binding.downloadButton.isEnabled = true
                        } else {
                            AdManager.showInterstitialAd("on_action", activityRef, callback)
                        }
                    }
                } else {
                    callback.invoke(true)
                }
            }
            else -> {
                fragment.binding.downloadButton.isEnabled = true
            }
        }
    }
}
