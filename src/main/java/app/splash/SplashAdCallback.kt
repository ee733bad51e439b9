package app.splash

import Q7.E_2
import ads.AdHelper
import androidx.lifecycle.lifecycleScope
import com.meltario.neightyfive.splash.SplashFragment
import navigation.InstallStatus

/**
 * Kind picks the step: 0 marks the permission request, 1 tries the backup ad on failure, 2 always
 * moves on, any other value handles the update check.
 */
class SplashAdCallback(private val fragment: SplashFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        when (kind) {
            0 -> fragment.permissionRequested = true
            1 -> {
                if (result) fragment.navigateNext()
                else AdHelper.showBackupAd("splash_ad", fragment.requireActivity(), SplashAdCallback(fragment, 2))
            }
            2 -> fragment.navigateNext()
            else -> {
                if (result) com.bumptech.glide.d_2.V(fragment).j(2131363193, InstallStatus(false, false, 2131363086, true, false, -1, -1, -1, -1))
                else E_2.v(fragment.lifecycleScope) {
                    AdReadyLauncher(fragment).run()
                }
            }
        }
    }
}
