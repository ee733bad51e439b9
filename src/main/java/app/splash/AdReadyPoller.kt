/*
 * Waits for the permission flag, then launches the progress animation under a fresh job and,
 * separately, the tips loop, at most once per fragment.
 */
package app.splash

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.meltario.neightyfive.splash.SplashFragment

class AdReadyPoller(private val fragment: SplashFragment) {
    suspend fun run() {
        while (!fragment.permissionRequested) delay(100)
        if (!fragment.isAdded) return
        // The tipsStarted flag stops a repeat call from launching a second pair of coroutines.
        if (fragment.tipsStarted) return

        fragment.tipsStarted = true
        fragment.tipState = Job()

        fragment.lifecycleScope.launch(fragment.tipState) {
            ProgressAnimator(fragment).run()
        }
        fragment.lifecycleScope.launch {
            LaunchFragmentWaiter(fragment).run()
        }
    }
}
