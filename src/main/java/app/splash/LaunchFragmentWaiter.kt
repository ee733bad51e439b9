/*
 * Runs the tips display only while the fragment is at least started, suspending until then.
 */
package app.splash

import androidx.lifecycle.whenStarted
import com.meltario.neightyfive.splash.SplashFragment

class LaunchFragmentWaiter(private val fragment: SplashFragment) {
    suspend fun run() {
        fragment.whenStarted {
            FragmentWaiter(fragment).run()
        }
    }
}
