package ads

/**
 * Ad formats of the mediation manager; each has one bit of the manager's format mask.
 */
enum class AdType(private val bit: Int) {
    AppOpen(8),
    Rewarded(4),
    Banner(1),
    Interstitial(2);

    fun flag(): Int = bit
}
