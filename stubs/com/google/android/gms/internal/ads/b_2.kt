// Stand-in for an internal accessibility-timeout helper (shrunk into this package): only the
// member this app's code calls.
package com.google.android.gms.internal.ads

import android.view.accessibility.AccessibilityManager

object b_2 {
    /**
     * A positive duration in milliseconds is stretched to the timeout the accessibility settings
     * recommend for text content; the duration codes (0 and below) come back unchanged.
     */
    fun a(accessibilityManager: AccessibilityManager, duration: Int): Int =
        if (duration > 0) {
            accessibilityManager.getRecommendedTimeoutMillis(duration, AccessibilityManager.FLAG_CONTENT_TEXT)
        } else duration
}
