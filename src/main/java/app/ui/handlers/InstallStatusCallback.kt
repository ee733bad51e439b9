/*
 * Applies an install status to the current-mod view model, either directly or through a
 * rewarded-ad request. The primary constructor is private. The (status, fragment) constructor
 * selects code 0, which sets the status at once. The (fragment, status) constructor selects code
 * 1, which passes AdManager.showRewardedAd a code 0 instance and a lambda that sets the same
 * status.
 */
package app.ui.handlers

import ads.AdManager
import com.meltario.neightyfive.currentmod.CurrentModFragment
import moddetails.InstallStatus

class InstallStatusCallback private constructor(
    private val action: Int,
    private val status: InstallStatus,
    private val fragment: CurrentModFragment
) : (Any?) -> Unit {

    /**
     * Only the argument order picks the code, so swapping the two arguments changes the behaviour.
     */
    constructor(status: InstallStatus, fragment: CurrentModFragment) : this(0, status, fragment)

    constructor(fragment: CurrentModFragment, status: InstallStatus) : this(1, status, fragment)

    override fun invoke(v: Any?) {
        when (action) {
            0 -> {
                // Any status other than UNPACK is applied as NEED_INSTALL.
                if (status === InstallStatus.UNPACK) {
                    fragment.viewModel.setStatus(InstallStatus.UNPACK)
                } else {
                    fragment.viewModel.setStatus(InstallStatus.NEED_INSTALL)
                }
            }
            else -> {
                val activityRef = fragment.requireActivity()
                // Both this callback and applyStatus end in the same setStatus call. AdManager
                // decides which one runs.
                val callback = InstallStatusCallback(status, fragment)
                val applyStatus = {
                    if (status === InstallStatus.UNPACK) {
                        fragment.viewModel.setStatus(InstallStatus.UNPACK)
                    } else {
                        fragment.viewModel.setStatus(InstallStatus.NEED_INSTALL)
                    }
                }
                AdManager.showRewardedAd(activityRef, callback, applyStatus)
            }
        }
    }
}
