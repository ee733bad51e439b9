package app.splash

import androidx.lifecycle.whenStarted as k
import com.meltario.neightyfive.splash.SplashFragment

class LaunchFragmentWaiter(private val fragment: SplashFragment) {
    /**
     * Launched by AdReadyPoller beside the progress animation, but not tied to tipState.
     */
    suspend fun run() {
        fragment.k {
            FragmentWaiter(fragment).run()
        }
    }
}
