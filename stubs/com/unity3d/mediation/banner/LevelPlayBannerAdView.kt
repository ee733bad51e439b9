// Stand-in for a Unity LevelPlay ad SDK class (not served): only the members this app's code calls.
package com.unity3d.mediation.banner

open class LevelPlayBannerAdView {
    open fun destroy() {}
}
