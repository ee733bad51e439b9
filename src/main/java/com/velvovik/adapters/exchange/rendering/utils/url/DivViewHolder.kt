/*
 * Keeps a view, a context, a data object and a root together with a released flag, and which of
 * the three constructors built it decides what those fields hold. release sets the flag once under
 * a lock on the view and then tears down the data and the context. attachRoot and rebind either
 * rebuild the view or close it, depending on the flag.
 */
package com.velvovik.adapters.exchange.rendering.utils.url

import android.content.Context
import android.view.ViewGroup
import e8.s_2
import i8.g_2
import j8.a_2
import java.io.IOException
import k6.h_2
import k6.r_2
import n6.g0_2
import t6.f_2
import w8.y_2

class DivViewHolder {

    var view: Any? = null
    val context: Any?
    val data: Any?
    var released: Boolean = false
    var rootView: Any? = null

    constructor(view: UrlHandler, context: Context, data: List<*>, root: String) {
        this.view = view
        this.context = context
        this.data = data
        this.released = true
        this.rootView = root
    }

    fun release() {
        // The check and the set happen under one lock, so only the first caller goes on to the
        // teardown below; later calls return early.
        synchronized(view as g_2) {
            if (released) {
                return
            }
            released = true
        }
        a_2.c(data as y_2)
        try {
            (context as A0.b_2).a()
        } catch (e: IOException) {
            // abort failures are ignored
        }
    }

    fun attachRoot(root: ViewGroup) {
        rootView = root
        // The root is stored even when the flag is false, so a later rebind can still attach it.
        if (!released) {
            return
        }
        (view as f_2?)?.close()
        view = f_2(
            root,
            data as S5.f_2
        )
    }

    fun rebind() {
        if (released) {
            val observer = g0_2(this, 7)
            val host = context as s_2
            // The observer runs once with the host's current value before it is added to the
            // host's list.
            observer.invoke(host.c as h_2)
            (host.d as ArrayList<Any?>).add(observer)
            (rootView as ViewGroup?)?.let { attachRoot(it) }
        } else {
            (view as f_2?)?.close()
            view = null
        }
    }

    constructor(holder: d6.h_2, divView: r_2, released: Boolean, context: s_2) {
        this.context = context
        this.released = released
        this.data = S5.f_2(holder, divView)
        rebind()
    }

    constructor(view: g_2, host: A0.b_2) {
        this.view = view
        this.context = host
        val data = host.x(1)
        this.data = data
        this.rootView = i8.f_2(view, this, data as y_2)
    }
}
