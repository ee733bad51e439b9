/*
 * Runs one of many small jobs, chosen by kind, on whatever thread the Runnable is posted to,
 * casting target and arg to the types that job needs. A kind paired with the wrong target or arg
 * fails with a ClassCastException at run time. Some branches post follow-up work through
 * CASThreads: kind 2 queues a kind 3 task to report a bid failure, and kind 11 can schedule an
 * AdapterTask. Every kind outside 0 to 28 falls to the last branch.
 */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid

import android.app.Activity
import android.app.ApplicationExitInfo
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.ViewGroup
import com.velvovik.adapters.inmobi.InMobiBiddingAgent
import com.velvovik.adapters.inmobi.InMobiBiddingUnit
import com.velvovik.adapters.mintegral.MintegralBanner
import com.velvovik.adapters.mintegral.MintegralBannerRenderer
import com.velvovik.internal.consent.ConsentManager
import com.velvovik.internal.content.AdContentHandler
import com.velvovik.internal.impl.AppOpenAdLoader
import com.velvovik.internal.integration.IntegrationInfo
import com.velvovik.internal.integration.IntegrationListAdapter
import com.velvovik.internal.mediation.MediationListener
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.internal.services.SettingsService
import com.velvovik.mediation.AdapterTask
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationUnit
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CASThreads
import com.google.android.material.datepicker.F_2
import com.google.android.material.datepicker.g_2
import com.google.android.material.textfield.TextInputLayout
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.A7_2
import com.inmobi.media.E0_2
import com.inmobi.media.H5_2
import com.inmobi.media.M5_2
import com.inmobi.media.N4_2
import com.inmobi.media.N5_2
import com.inmobi.media.N8
import com.inmobi.media.O0_2
import com.inmobi.media.P1
import com.inmobi.media.Pa
import com.inmobi.media.Q6_2
import com.inmobi.media.R1_2
import com.inmobi.media.R5_2
import com.inmobi.media.Sa
import com.inmobi.media.U9
import com.inmobi.media.V0_2
import com.inmobi.media.V1_2
import com.inmobi.media.V9
import com.inmobi.media.Xb
import com.inmobi.media.b8
import com.inmobi.media.e8_2
import com.inmobi.media.f1
import com.inmobi.media.h2_2
import com.inmobi.media.k2_2
import com.inmobi.media.m8_2
import com.mbridge.msdk.out.Campaign
import com.meltario.neightyfive.R
import e8.s_2
import java.util.Date
import org.json.JSONObject
import r8.l_2

class MraidTask(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            // The Rect passed as arg is filled in place with the visible part of the controller's
            // view rather than returned.
            0 -> {
                (target as MraidController).view
                    .getGlobalVisibleRect(arg as Rect)
            }

            1 -> {
                (target as MraidController).bridge.evaluate(arg as String)
            }

            2 -> {
                val unit = target as InMobiBiddingUnit
                val context = arg as Context
                // A throw from requestBid is not reported here; it is wrapped in a kind 3 task on
                // the worker thread, which hands the error's toString text to onRequestFailed.
                try {
                    (unit.agent as InMobiBiddingAgent).requestBid(context, unit)
                } catch (e: Throwable) {
                    CASThreads.postWorker(MraidTask(3, unit, e))
                }
            }

            3 -> {
                val unit: BiddingUnit = target as InMobiBiddingUnit
                val error = arg as Throwable
                unit.onRequestFailed(error.toString())
            }

            4 -> {
                val banner = arg as MintegralBanner
                // target must be a list with a Campaign at index 0, and an empty list throws
                // IndexOutOfBoundsException. After the renderer has taken the banner's native
                // handler, the banner's own reference is cleared.
                val renderer = MintegralBannerRenderer(
                    (target as List<*>)[0] as Campaign,
                    banner.nativeHandler,
                    banner
                )
                banner.nativeHandler = null
                val adView = renderer.createView(banner, banner.size)
                // adView is stored even when it is null, but the renderer is kept only when a view
                // was created.
                banner.adView = adView
                if (adView != null) {
                    banner.renderer = renderer
                }
            }

            5 -> {
                (target as ConsentManager).showFlow(arg as T1.j)
            }

            6 -> {
                val handler = target as AdContentHandler
                val error = arg as Throwable
                val listener: MediationListener = handler.listener
                val unit: MediationUnit = handler.unit
                // The failure reaches the listener before the handler finishes the unit.
                listener.onAdFailed(unit, error)
                handler.finish(unit)
            }

            7 -> {
                val agent = target as MediationAgent
                val activity = arg as Activity
                // Any Throwable from showAd, not only exceptions, is turned into onAdFailedToShow.
                try {
                    agent.showAd(activity)
                } catch (e: Throwable) {
                    agent.onAdFailedToShow(e)
                }
            }

            8 -> {
                val context = target as Context
                val loader = arg as AppOpenAdLoader
                // Bit 0 of initFlags gates the setup. With flags 2, the test 2 and 1 is 0, so
                // initialize runs; with flags 3 it is skipped.
                if ((ServiceLocator.initFlags and 1) != 1) {
                    ServiceLocator.initialize(ServiceLocator.wrapContext(context))
                }
                l_2.k0(l_2.l0((ServiceLocator.settings as SettingsService).getValue()), 64)
                // Without an adapter registered as "AdMob", the loader is failed right away.
                val adapter: MediationAdapter? = ServiceLocator.adapters.find("AdMob")
                if (adapter != null) {
                    adapter.initialize(loader)
                } else {
                    Log.println(Log.WARN, "CAS.AI", "AppOpenAd: Google Ads adapter not integrated")
                    loader.onLoadFailed(T1.b_2(6))
                }
            }

            9 -> {
                val request = target as s_2
                e2.a_2.a(T1.f_2.AppOpen, request.d as String)
                // The flag is cleared before the callback runs, so code inside the callback
                // already sees it as false.
                r8.d_2.h = false
                (request.c as Function1<Boolean, *>).invoke(false)
            }

            10 -> {
                (target as IntegrationListAdapter).update(arg as IntegrationInfo)
            }

            11 -> {
                val errorMessage = arg as String?
                val adapter = target as MediationAdapter
                val adapterName = adapter.quantum
                // A null message means success: status and message are reset before the check
                // below.
                if (errorMessage == null) {
                    if (ServiceLocator.debugLogging) {
                        Log.println(
                            Log.DEBUG,
                            "CAS.AI",
                            "Initialization [$adapterName] Successes"
                        )
                    }
                    adapter.statusCode = 0
                    adapter.errorMessage = null
                }
                // This check runs even after success. An adapter whose isInitialized still returns
                // false gets status 52 and the fallback text, and an AdapterTask is posted 30000
                // ms later.
                if (!adapter.isInitialized()) {
                    val messageDescription = errorMessage
                        ?: "Adapter logic error. Override isInitialized is wrong!"
                    Log.println(
                        Log.ERROR,
                        "CAS.AI",
                        "Initialization [$adapterName] $messageDescription"
                    )
                    adapter.statusCode = 52
                    adapter.errorMessage = messageDescription
                    CASThreads.postWorkerDelayed(
                        30000,
                        AdapterTask(2, adapter)
                    )
                }
                // onInitializationFinished is called on every path, but initTask is cleared only
                // when no error message came in.
                adapter.onInitializationFinished()
                if (errorMessage == null) {
                    adapter.initTask = null
                }
            }

            12 -> {
                val watcher = target as g_2
                val layout: TextInputLayout = watcher.b
                val context = layout.context
                // Builds a three-line error: the invalid-format text, the expected pattern taken
                // from arg, and an example made from F_2.f()'s time formatted with watcher.d.
                val errorText = context.getString(R.string.mtrl_picker_invalid_format)
                val formatText = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    // Prevent text wrapping
                    (arg as String).replace(' ', '\u00A0')
                )
                val dateTemplate = context.getString(R.string.mtrl_picker_invalid_format_example)
                val date = Date(F_2.f().timeInMillis)
                val formattedDate = watcher.d.format(date).replace(' ', '\u00A0')
                layout.error = errorText + "\n" + formatText + "\n" + String.format(dateTemplate, formattedDate)
                watcher.a()
            }

            // From here on, each kind forwards target and arg unchanged to a static entry point;
            // the branches differ only in their casts.
            13 -> {
                InMobiBanner.a(target as InMobiBanner, arg as Function0<*>)
            }

            14 -> {
                A7_2.a(target, arg as A7_2)
            }

            15 -> {
                E0_2.a(target as Context, arg as E0_2)
            }

            16 -> {
                E0_2.a(target as E0_2, arg as JSONObject)
            }

            17 -> {
                E0_2.a(target as E0_2, arg as Xb)
            }

            18 -> {
                H5_2.a(target as H5_2, arg as m8_2)
            }

            19 -> {
                M5_2.a(target as M5_2, arg as R1_2)
            }

            20 -> {
                N8.a(target as b8, arg as e8_2)
            }

            21 -> {
                O0_2.a(target as O0_2, arg as ApplicationExitInfo)
            }

            22 -> {
                Pa.a(target as Pa, arg as Sa)
            }

            23 -> {
                Q6_2.a(target as P1, arg as Q6_2)
            }

            24 -> {
                R5_2.a(target as Map<*, *>, arg as N5_2)
            }

            25 -> {
                V0_2.a(target as Context, arg as V0_2)
            }

            26 -> {
                V9.a(target as Function1<*, *>, arg as U9)
            }

            27 -> {
                f1.b(target as com.inmobi.media.k_2, arg as String)
            }

            28 -> {
                h2_2.a(target as V1_2, arg as N4_2)
            }

            else -> {
                // Every kind not matched above, including negatives and values above 28, lands
                // here, so target must be a k2_2 and arg a ViewGroup.
                k2_2.a(target as k2_2, arg as ViewGroup)
            }
        }
    }
}
