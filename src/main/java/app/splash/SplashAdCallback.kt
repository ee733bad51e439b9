/*
 * Acts as a boolean callback whose kind picks the reaction: set the permission flag, continue
 * after the splash ad or its backup, or handle the update-check result.
 */
package app.splash

import ads.AdHelper
import androidx.lifecycle.lifecycleScope
import com.meltario.neightyfive.R
import com.meltario.neightyfive.splash.SplashFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import kotlinx.coroutines.launch

class SplashAdCallback(private val fragment: SplashFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        when (kind) {
            0 -> fragment.permissionRequested = true
            1 -> {
                // On failure, the backup ad gets a kind-2 callback, which moves on whatever its
                // result.
                if (result) fragment.navigateNext()
                else AdHelper.showBackupAd("splash_ad", fragment.requireActivity(), SplashAdCallback(fragment, 2))
            }
            2 -> fragment.navigateNext()
            else -> {
                // Popping up to and including the splash destination leaves it off the back stack.
                if (result) fragment.findNavController().navigate(R.id.update, null, navOptions { popUpTo(R.id.splashFragment) { inclusive = true } })
                else fragment.lifecycleScope.launch {
                    AdReadyLauncher(fragment).run()
                }
            }
        }
    }
}
