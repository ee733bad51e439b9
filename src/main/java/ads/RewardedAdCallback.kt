package ads

import com.velvovik.internal.impl.AdShowCallback

/**
 * Answers of one rewarded-ad show. [onResult] gets true once the ad was shown and closed, false when
 * it could not be shown; [onRewardEarned] runs when the user earned the reward, before the close.
 */
class RewardedAdCallback(
    private val onResult: (Boolean) -> Any?,
    private val onRewardEarned: () -> Any?
) : AdShowCallback {
    override fun onShowFailed(message: String) {
        onResult(false)
    }

    override fun onComplete() {
        onRewardEarned()
    }

    override fun onClosed() {
        onResult(true)
    }
}
