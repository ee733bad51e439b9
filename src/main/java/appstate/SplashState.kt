package appstate

/**
 * True while the splash screen is the current step of the start.
 */
object SplashState {
    var isActive = false
}
