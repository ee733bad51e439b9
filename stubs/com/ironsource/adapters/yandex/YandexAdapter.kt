// Stand-in for the ironSource Yandex adapter (not served): only the members this app's code calls.
package com.ironsource.adapters.yandex

open class YandexAdapter {
    companion object {
        /** Called when the Yandex SDK has initialized; nothing waits on it here. */
        fun b(adapter: YandexAdapter) {}
    }
}
