/*
 * Waits until the fragment is started, then runs the poller within that block.
 */
package app.splash

import androidx.lifecycle.whenStarted
import com.meltario.neightyfive.splash.SplashFragment

class AdReadyLauncher(private val fragment: SplashFragment) {
    suspend fun run() {
        fragment.whenStarted {
            AdReadyPoller(fragment).run()
        }
    }
}
