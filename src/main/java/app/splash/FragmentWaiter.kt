/*
 * Hands straight off to the fragment's tips display and suspends until it returns.
 */
package app.splash

import com.meltario.neightyfive.splash.SplashFragment

class FragmentWaiter(private val fragment: SplashFragment) {
    suspend fun run() {
        fragment.showRandomTips()
    }
}
