/*
 * Adapts a single target object to many listener and callback interfaces at once: each callback
 * casts target to the type it needs and forwards the call, so an instance works only for the
 * callbacks that match its target's type. Only apply reads kind. The no-argument constructor uses
 * i8.b_2.d with kind 16, which apply sends to the location branch. A mismatched target throws
 * ClassCastException when the callback fires.
 */
package com.velvovik.adapters.exchange.rendering.video

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import Q2.T_2
import android.app.Activity
import android.app.usage.UsageStatsManager
import android.graphics.Rect
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.ViewGroup
import com.velvovik.adapters.exchange.rendering.models.AdModelListener
import com.velvovik.adapters.exchange.rendering.models.internal.VisibilityResult
import com.velvovik.adapters.exchange.rendering.utils.broadcast.local.LocalBroadcastListener
import com.velvovik.adapters.exchange.rendering.views.ViewEventListener
import com.velvovik.adapters.exchange.rendering.views.base.BaseAdView
import com.velvovik.internal.integration.IntegrationPageActivity
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.ironsource.adapters.yandex.YandexAdapter
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.impl.hl
import com.yandex.mobile.ads.impl.hl1
import e3.q_2
import i3.v_2
import i3.w_2
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.C2_2
import io.appmetrica.analytics.impl.N5_2
import io.appmetrica.analytics.impl.e2_2
import s3.o_2
import s3.r_2

class AdEventHandler(
    val target: Any?,
    val kind: Int,
) : AdModelListener, ViewEventListener,
    LocalBroadcastListener, OnApplyWindowInsetsListener, InitializationListener, hl1.b_2,
    hl.a_2, OnSuccessListener<Any>, r7.a_2, o4.f_2, v_2,
    FunctionWithThrowable<Any?, Any?>, ActivationBarrierCallback {

    constructor() : this(i8.b_2.d, 16)

    override fun a(total: Long, current: Long, delta: Long) {
        com.monetization.ads.exo.offline.e_2.a(target as com.monetization.ads.exo.offline.e_2, total, current, delta)
    }

    override fun apply(input: Any?): Any? {
        // Kind 12 returns input unchanged; the cast on target there only checks its type. Kind 14
        // passes a UsageStatsManager on, and every other kind passes a LocationManager.
        return when (kind) {
            12 -> {
                val result = input as q_2
                target as e3.j
                result
            }

            14 -> C2_2.c(target as e2_2, input as UsageStatsManager)
            else -> io.appmetrica.analytics.location.impl.u_2.a(
                target as io.appmetrica.analytics.location.impl.u_2,
                input as LocationManager
            )
        }
    }

    override fun b(contentLength: Long, bytesLoaded: Long) {
        val listener: o_2? = (target as r_2).e
        if (listener != null) {
            // A length of -1 or 0 gives -1.0f instead of a division; otherwise 250 bytes loaded of
            // 1000 gives 25.0f.
            val percent = if (contentLength != -1L && contentLength != 0L) bytesLoaded * 100.0f / contentLength else -1.0f
            val task = listener as s3.i
            task.d.a = bytesLoaded
            task.d.b = percent
            // A message goes to the handler only when the length differs from the last one seen.
            // The 64-bit length is split into its high and low 32 bits as arg1 and arg2, so
            // 5000000000 becomes 1 and 705032704.
            if (contentLength != task.k) {
                task.k = contentLength
                val handler: Handler? = task.h
                handler?.obtainMessage(10, (contentLength shr 32).toInt(), contentLength.toInt(), task)?.sendToTarget()
            }
        }
    }

    override fun onAdEvent(event: VisibilityResult) {
        val creative = target as VideoCreative
        // The impression is tracked only when both flags hold; the visibility tracker is then
        // stopped and dropped.
        if (event.isVisible && event.isImpressionReady) {
            creative.eventTracker.track(TrackingEvent.AD_IMPRESSION)
            creative.visibilityTracker.stop()
            creative.visibilityTracker = null
        }
    }

    override fun get(): Any {
        return target as H6.h_2
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity: Activity = target as IntegrationPageActivity
        val cutout = insets.getInsets(135)
        val displayMetrics = view.context.resources.displayMetrics
        // On API 30 and up the width comes from the current window bounds; on earlier versions it
        // comes from the default display's metrics.
        val size = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds: Rect = activity.windowManager.currentWindowMetrics.bounds
            Size(bounds.width(), bounds.height())
        } else {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            Size(metrics.widthPixels, metrics.heightPixels)
        }
        val width = size.width
        val left = cutout.left
        val right = cutout.right
        // The width is the pixel width less the left and right cutout insets, divided by density;
        // for example, 1400 px with no insets at density 2 gives 700.
        val widthDp = h1.a_2.H1((width - left - right) / displayMetrics.density)
        val layoutParams = view.layoutParams
        // A full-width view on a window of 600 dp or more is narrowed to 500 dp, rounded to pixels
        // by adding 0.5, so density 2 gives 1000 px. A view of any other width goes back to
        // MATCH_PARENT when the window is below 600 dp.
        if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            if (widthDp >= 600) {
                layoutParams.width = (displayMetrics.density * 500.0f + 0.5f).toInt()
                view.layoutParams = layoutParams
            }
        } else if (widthDp < 600) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
        }
        // The insets become padding, and returning CONSUMED stops them from being passed on to
        // child views.
        view.setPadding(left, cutout.top, right, cutout.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onInitializationCompleted() {
        YandexAdapter.b(target as YandexAdapter)
    }

    override fun onSuccess(it: Any?) {
        com.vungle.ads.internal.platform.b_2.b(target as com.vungle.ads.internal.platform.b_2, it as AppSetIdInfo)
    }

    override fun onWaitFinished() {
        N5_2.a(target as N5_2)
    }

    override fun a(mediaStream: hl1, oldState: Int) {
        com.monetization.ads.exo.offline.c_2.a(target as com.monetization.ads.exo.offline.c_2, mediaStream, oldState)
    }

    override fun onJsMessage(message: String) {
        (target as BaseAdView).handleAction(message)
    }

    override fun a(item: Any?): Int {
        val format = item as i3.m_2
        val reference = target as T_2
        val expected = reference.n
        val name = format.b
        // Returns 1 only when the format's name matches reference.n or w_2.b(reference) and
        // format.c(reference, false) is true; every other case gives 0.
        return if ((if (!name.equals(expected) && !name.equals(w_2.b(reference))) 0 else 1) == 0 || !format.c(reference, false)) 0 else 1
    }
}
