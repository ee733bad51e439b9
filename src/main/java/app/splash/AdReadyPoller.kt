package app.splash

import Q7.E_2
import androidx.lifecycle.lifecycleScope
import com.meltario.neightyfive.splash.SplashFragment

class AdReadyPoller(private val fragment: SplashFragment) {
    suspend fun run() {
        // Loops until a kind 0 SplashAdCallback sets permissionRequested.
        while (!fragment.permissionRequested) E_2.k(100)
        if (!fragment.isAdded) return
        // Stops a second run from launching the animation twice.
        if (fragment.tipsStarted) return

        fragment.tipsStarted = true
        fragment.tipState = E_2.c()

        E_2.v(fragment.lifecycleScope, fragment.tipState) {
            ProgressAnimator(fragment).run()
        }
        E_2.v(fragment.lifecycleScope) {
            LaunchFragmentWaiter(fragment).run()
        }
    }
}
