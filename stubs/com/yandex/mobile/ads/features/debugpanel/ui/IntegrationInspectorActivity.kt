// Stand-in for a Yandex Mobile Ads debug panel class (not served): only the members this app's code calls.
package com.yandex.mobile.ads.features.debugpanel.ui

import android.app.Activity
import android.view.View

open class IntegrationInspectorActivity : Activity() {
    companion object {
        fun d(activity: IntegrationInspectorActivity, view: View) {}
    }
}
