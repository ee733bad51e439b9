/*
 * Routes a view click to one of several handlers picked by the kind fixed at construction, casting
 * the untyped target to the type that handler needs. A target of the wrong type throws
 * ClassCastException on the click, not at construction. Many kinds pass the target and the clicked
 * view straight to a method on the target's class. The others toggle a label's visibility, a text
 * field's password masking or a two-state mode, or clear a text field. Some build and show a popup
 * menu anchored on the clicked view, post work to the main thread, cancel a dialog, or start a
 * view intent for a stored update link.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.J0_2
import androidx.appcompat.widget.i1_2
import androidx.appcompat.widget.t_2
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.chartboost.sdk.impl.o5
import com.velvovik.adapters.exchange.rendering.utils.exposure.b_2
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.d_2
import com.meltario.neightyfive.splash.SplashFragment
import com.meltario.neightyfive.update.UpdateFragment
import com.inmobi.media.O6_2
import com.inmobi.media.k2_2
import com.inmobi.media.o8_2
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import h1.a_2
import k6.i
import l.j
import l.s_2
import n7.V_2
import S0.g_2
import S5.e_2
import S5.f_2
import T6.o_2
import state.UpdateStore

/**
 * Click listener that runs one of several handlers, chosen by [kind], on [target].
 */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 to 18 have their own branches; any other value, negatives included, takes the
        // final branch and needs a t6.f_2 target.
        when (kind) {
            0 -> o5.a(target as o5, view)
            1 -> {
                val host = target as o_2
                val x = host.x
                // x is optional and is passed to a_2.g0 only when set, while y is shown on every
                // click.
                if (x != null) {
                    a_2.g0(host, x)
                }
                val y = host.y
                val listView = y.d
                // Resetting the list selection before show places it on the first item after any
                // header views.
                if (listView != null) {
                    listView.setSelectionAfterHeaderView()
                }
                y.show()
            }
            2 -> {
                val host = target as g_2
                val context = view.context
                // A new g_2 is built on every click from the clicked view's context, with the view
                // stored in d; the target's own g_2 only supplies the items through its f_4.
                val popup = g_2()
                popup.b = context
                popup.d = view
                val menuBuilder = j(context)
                popup.c = menuBuilder
                menuBuilder.g = e_2(popup, 18)
                val popupHelper = s_2(2130969644, 0, context, view, menuBuilder, false)
                popup.f_4 = popupHelper
                popupHelper.g = 83
                popupHelper.k = J0_2(popup, 0)
                // Items are added only when f_4 is non-null; each V_2 in d yields one item whose
                // title is its c resolved with itemContext.b.
                val supportPopup = host.f_4 as b_2?
                if (supportPopup != null) {
                    val itemContext = supportPopup.c as i
                    val itemOwner = itemContext.a
                    val menu = popup.c as j
                    val arrayOfPopup = supportPopup.d as List<V_2>
                    for (v in arrayOfPopup) {
                        // size is read before menu.a runs for this item, so each item's listener
                        // receives the count of h as it stood before that item.
                        val size = menu.h.size
                        val name = v.c
                        val key = itemContext.b
                        val item = menu.a(0, 0, 0, name.a(key) as CharSequence)
                        val clickListener = supportPopup.f as t_2
                        item.r = n6.m_2(itemOwner, v, key, clickListener, size)
                    }
                }
                val helper = popup.f_4 as s_2
                // Shows only when helper.b() returns false; a helper whose anchor f is null throws
                // IllegalStateException instead of showing.
                if (!helper.b()) {
                    if (helper.f == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    helper.d(0, 0, false, false)
                }
            }
            3 -> targetSplash(target as SplashFragment)
            4 -> targetUpdate(target as AlertDialog)
            5 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            6 -> targetH2(target as com.velvovik.adapters.exchange.api.rendering.h_2)
            7 -> {
                val host = target as f_2
                val webView = host.c as com.velvovik.adapters.exchange.rendering.views.webview.i
                val context = webView.context
                val mraid = host.d as d_2
                val sdkObj = com.velvovik.adapters.exchange.rendering.sdk.b_2(context, mraid, webView)
                // A null context only logs and skips the post, but i1_2.d still receives the
                // webView in both cases.
                if (context == null) {
                    t4.b_2.g("d", "Context is null")
                } else {
                    // Posting to a handler on the main looper runs the runnable on the main thread
                    // after this click handler returns, even when the click already runs there.
                    val mainLooper = Looper.getMainLooper()
                    Handler(mainLooper).post(
                        com.velvovik.adapters.exchange.rendering.mraid.methods.a_2(sdkObj, 0)
                    )
                }
                (host.e as i1_2).d(webView)
            }
            8 -> {
                val label = target as TextView
                // Two states only: GONE becomes VISIBLE, and anything else, INVISIBLE included,
                // becomes GONE.
                if (label.getVisibility() == View.GONE) {
                    label.setVisibility(View.VISIBLE)
                } else {
                    label.setVisibility(View.GONE)
                }
            }
            9 -> targetC2(target as com.velvovik.adapters.exchange.rendering.views.c_2)
            10 -> {
                val host = target as com.google.android.material.datepicker.t_2
                // C is enabled from host.c().v() before A toggles; p then flips, with any value
                // other than 1 becoming 1, and g and f run after the flip so they see the new p.
                host.C.setEnabled(host.c().v())
                host.A.toggle()
                host.p = if (host.p == 1) 0 else 1
                host.g(host.A)
                host.f()
            }
            11 -> targetC_2(target as com.google.android.material.textfield.c_2)
            12 -> targetH_2(target as com.google.android.material.textfield.h_2)
            13 -> {
                val host = target as com.google.android.material.textfield.r_2
                val textField = host.f
                if (textField != null) {
                    // The selection end is taken before the method swap and set again afterwards,
                    // so the cursor stays in place; a negative end means no selection and is not
                    // restored.
                    val selectionEnd = textField.getSelectionEnd()
                    val editText = host.f
                    // Masked text is unmasked; any other method, including none, is replaced by
                    // password masking.
                    if (editText != null && editText.getTransformationMethod() is PasswordTransformationMethod) {
                        host.f.setTransformationMethod(null)
                    } else {
                        host.f.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        host.f.setSelection(selectionEnd)
                    }
                    host.q()
                }
            }
            14 -> O6_2.a(target as O6_2, view)
            15 -> k2_2.a(target as k2_2, view)
            16 -> o8_2.a(target as o8_2, view)
            17 -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, view)
            18 -> {
                val host = target as UpdateFragment
                val updateData = UpdateStore.updateData
                // With no stored update data the click does nothing; otherwise startActivity
                // throws ActivityNotFoundException when no app can view the parsed URL.
                if (updateData != null) {
                    val uri = Uri.parse(updateData.url)
                    host.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            else -> {
                val host = target as t6.f_2
                val holder = host.c
                holder.g(t6.g_2.a(holder.h as t6.g_2, true, 0, 0, null, null, 30))
            }
        }
    }

    private fun targetH2(host: com.velvovik.adapters.exchange.api.rendering.h_2) {
        // k is set before e runs, so e sees the value 2.
        host.k = 2
        host.e()
    }

    private fun targetC2(host: com.velvovik.adapters.exchange.rendering.views.c_2) {
        // b equal to 1 leads to a(2); any other value, including 2 or 0, leads to a(1).
        if (host.b == 1) {
            host.a(2)
        } else {
            host.a(1)
        }
    }

    private fun targetC_2(host: com.google.android.material.textfield.c_2) {
        val editText = host.i
        // A null i makes the click a no-op; a null text skips the clear, but q still runs.
        if (editText != null) {
            val text = editText.getText()
            if (text != null) {
                text.clear()
            }
            host.q()
        }
    }

    private fun targetH_2(host: com.google.android.material.textfield.h_2) {
        host.u()
    }

    private fun targetSplash(host: SplashFragment) {
        host.startTipsJob()
    }

    private fun targetUpdate(host: AlertDialog) {
        host.cancel()
    }
}
