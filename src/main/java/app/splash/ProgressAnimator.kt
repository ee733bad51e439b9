/*
 * Advances the splash progress bar for a bounded time. If the fragment is still visible, it then
 * cancels the shared job if active, fills the bar and shows the splash ad.
 */
package app.splash

import ads.AdHelper
import com.meltario.neightyfive.MyApp
import com.meltario.neightyfive.splash.SplashFragment
import kotlinx.coroutines.delay

class ProgressAnimator(private val fragment: SplashFragment) {
    suspend fun run() {
        // Up to 30 ticks of 500 ms; after the 20th tick stop early once ready
        var p = 0
        while (p < 30) {
            p++
            if (p > 20 && MyApp.configStore?.isReady() == true) break
            delay(500)
            // Ticks 1 to 20 map to 5 through 100 percent, and later ticks only wait.
            if (p <= 20) fragment.binding.progressBar.setProgress(p * 5)
        }

        if (fragment.isVisible) {
            if (fragment.tipState.isActive) fragment.tipState.cancel(null)
            fragment.binding.progressBar.setProgress(100)
            AdHelper.showAd("splash_ad", fragment.requireActivity(), SplashAdCallback(fragment, 1))
        }
    }
}
