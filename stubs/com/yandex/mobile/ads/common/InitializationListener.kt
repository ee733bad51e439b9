// Stand-in for the Yandex Mobile Ads SDK's initialization callback (not served): only the members this app's code calls.
package com.yandex.mobile.ads.common

interface InitializationListener {
    fun onInitializationCompleted()
}
