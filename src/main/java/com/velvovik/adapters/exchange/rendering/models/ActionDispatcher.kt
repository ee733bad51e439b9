/*
 * Runs one deferred action when executed: it casts target to the type tied to actionId and works
 * on that object, so each id only works with a matching target and a mismatch throws
 * ClassCastException at run time. The actions include browser navigation buttons, interstitial
 * close controls, MRAID expansion, native ad view building, a fullscreen show failure, the
 * return-to-app interstitial check, a public IP lookup, and calls handed to static methods of
 * other classes. Instances are built with a target and an id, then posted or run later. Id 5
 * chains to id 0 by posting a second dispatcher on the ad view.
 */
package com.velvovik.adapters.exchange.rendering.models

import N7.n_2

import android.app.Application
import android.net.Network
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import ads.AdType
import com.applovin.impl.A_2
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity
import com.velvovik.adapters.exchange.rendering.views.browser.BrowserControls
import com.velvovik.adapters.exchange.rendering.views.interstitial.CloseIconRenderer
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialLayout
import com.velvovik.adapters.exchange.rendering.views.webview.AdWebView
import com.velvovik.adapters.exchange.rendering.views.webview.WebViewEventHandler
import com.velvovik.adapters.pangle.PangleNativeAgent
import com.velvovik.adapters.pangle.PangleNativeContent
import com.velvovik.adapters.vungle.VungleNativeAgent
import com.velvovik.adapters.vungle.VungleNativeContent
import com.velvovik.internal.content.ContentLoader
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.impl.MarqueeView
import com.velvovik.internal.impl.MediationManager
import com.velvovik.internal.services.ActivityTracker
import com.velvovik.internal.services.AppLifecycleObserver
import com.velvovik.internal.services.GlobalIpResolver
import com.velvovik.internal.services.ServiceRegistry
import com.google.android.material.textfield.TextInputLayout
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.Ca
import com.inmobi.media.I6_2
import com.inmobi.media.Ic
import com.inmobi.media.J2
import com.inmobi.media.K1_2
import com.inmobi.media.K9
import com.inmobi.media.N_2
import com.inmobi.media.O0_2
import com.inmobi.media.S2_2
import com.inmobi.media.a2_2
import com.meltario.neightyfive.R
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import images.ImageRequest
import logging.LogUtil
import settings.AdsSettings

import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.URL
import java.util.regex.Pattern

import org.json.JSONObject

/**
 * Runnable that performs one of several deferred actions on [target], selected by [actionId].
 */
class ActionDispatcher(@JvmField val target: Any, @JvmField val actionId: Int) : Runnable {

    /**
     * Always selects action 5; message is accepted but not stored or read.
     */
    constructor(handler: WebViewEventHandler, message: String) : this(handler, 5)

    override fun run() {
        when (actionId) {
            // Reached by the dispatcher that case 5 posts, so click tracking runs after the click
            // callback.
            0 -> (target as HtmlCreative).eventTracker.track(TrackingEventType.CLICK)

            1 -> {
                val adView = (target as ImageRequest).view
                // Clears the image only when the request's view is an ImageView; other view types
                // are left unchanged.
                if (adView is ImageView) adView.setImageResource(android.R.color.transparent)
            }

            2 -> with(target as BrowserControls) {
                val listener = browserControlsEventsListener
                // Returns early instead of throwing, so later lines can assert the listener with
                // !! without a null check.
                if (listener == null) {
                    LogUtil.error("b", "updateNavigationButtonsState: Unable to update state. browserControlsEventsListener is null")
                    return
                }

                val backWebView = (listener.activity as AdBrowserActivity).webView
                // A missing WebView shows the inactive drawable, the same as one that cannot go
                // back.
                backButton.setBackgroundResource(if (backWebView != null && backWebView.canGoBack()) R.drawable.browser_back_active else R.drawable.browser_back_inactive)
                val forwardWebView = (browserControlsEventsListener!!.activity as AdBrowserActivity).webView
                forwardButton.setBackgroundResource(if (forwardWebView != null && forwardWebView.canGoForward()) R.drawable.browser_forward_active else R.drawable.browser_forward_inactive)
            }

            3 -> (target as CloseIconRenderer).run {
                try {
                    // Any failure here, including a layout that is not an InterstitialLayout, is
                    // caught and logged rather than thrown.
                    val interstitialLayout = layout as InterstitialLayout
                    // Close controls are tried in order: rounded button, then custom icon layout,
                    // and only when both are absent is closeIconVisibility set to View.VISIBLE.
                    if (interstitialLayout.roundedButton) {
                        interstitialLayout.closeButton.setVisibility(View.VISIBLE)
                    } else {
                        val customCloseIconLayout = interstitialLayout.customCloseIconLayout
                        if (customCloseIconLayout != null) {
                            customCloseIconLayout.setVisibility(View.VISIBLE)
                        } else {
                            interstitialLayout.closeIconVisibility = View.VISIBLE
                        }
                    }
                } catch (exception: Exception) {
                    A_2.v(exception, StringBuilder("Failed to render custom close icon: "), "b")
                }
            }

            4 -> (target as AdWebView).run {
                try {
                    // Exceptions are logged with the full stack trace so the post that ran this
                    // does not crash.
                    initMraidExpanded()
                } catch (e: Exception) {
                    LogUtil.error(logTag, "initMraidExpanded failed: ${Log.getStackTraceString(e)}")
                }
            }

            5 -> {
                val listener = ((target as WebViewEventHandler).adWebView as AdWebView).webViewListener
                // Without a listener the click is dropped: there is no callback and no tracking.
                if (listener != null) {
                    val creative = listener as HtmlCreative
                    // The click callback fires at once. Tracking is posted to the view's queue and
                    // runs afterwards as action 0.
                    creative.delegate.callback.onAdClicked()
                    (creative.adView as AdWebView).post(ActionDispatcher(creative, 0))
                }
            }

            6 -> (target as LevelPlayBannerAdView).destroy()

            7 -> (target as PangleNativeAgent).run {
                // Leaves adView unchanged when the loaded ad is absent or not a PAGNativeAd.
                adView = PangleNativeContent((loadedAd as? PAGNativeAd ?: return@run), this).createView(this, size)
            }

            8 -> (target as VungleNativeAgent).run {
                // Stops when no native ad is loaded, keeping the previous adView and
                // nativeContent.
                val ad = nativeAd ?: return@run
                val content = VungleNativeContent().apply {
                    vungleAd = ad
                    // Empty strings from the ad become null, so the content sees absent fields
                    // rather than blank ones.
                    headline = ad.getAdTitle().takeIf { it.isNotEmpty() }
                    body = ad.getAdBodyText().takeIf { it.isNotEmpty() }
                    callToAction = ad.getAdCallToActionText().takeIf { it.isNotEmpty() }
                    starRating = ad.getAdStarRating()
                    sponsoredText = ad.getAdSponsoredText().takeIf { it.isNotEmpty() }
                    iconUri = ad.getAppIcon().takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
                    contentType = 0
                }
                adView = content.createView(this, size)
                // nativeContent is kept only when a view was created, so the two fields stay
                // consistent.
                if (adView != null) nativeContent = content
            }

            9 -> (target as ContentLoader).run {
                n_2.g0(pendingWork)
            }

            10 -> (target as FullscreenContent).run {
                // Acts only if this object is still the current fullscreen content; stale runs do
                // nothing.
                if (this == FullscreenContent.current) {
                    FullscreenContent.pending = null
                    android.support.v4.media.session.b_2.o0(6, adUnit.tag(), ": Restart launcher activity so impression failed")
                    // The agent is saved before detachAgent so it can still be destroyed after the
                    // failure callback.
                    val previousAgent = agent
                    detachAgent()
                    onShowFailed(0, null)
                    destroyAgent(previousAgent)
                }
            }

            11 -> (target as MarqueeView).isSelected = true

            12 -> (target as Application).run {
                val registry = ServiceRegistry.instance
                // Initializes only while bit 1 of initFlags is clear, so repeated runs do not
                // initialize again.
                if ((ServiceRegistry.initFlags and 1) != 1) {
                    registry.initialize(ServiceRegistry.createContext(this))
                }
            }

            13 -> (target as AppLifecycleObserver).run {
                // wasPaused is cleared first, so the return-to-app logic runs once per pause and
                // resume.
                if (wasPaused) {
                    wasPaused = false
                    if (ServiceRegistry.debugMode) Log.d("CAS.AI", "Activity Resumed")
                    resumeTime = System.currentTimeMillis()

                    val activity = (ServiceRegistry.activityTracker as ActivityTracker).currentActivity()
                    if (activity != null) {
                        val returnToAppAd = ServiceRegistry.returnToAppAd
                        if (returnToAppAd != null) {
                            // skipOnce lets exactly one resume pass without an ad, and it is reset
                            // here.
                            if (returnToAppAd.skipOnce) {
                                returnToAppAd.skipOnce = false
                            } else {
                                val manager = returnToAppAd.managerHolder.reference?.get() as MediationManager?
                                if (manager == null) {
                                    if (ServiceRegistry.debugMode) Log.d("CAS.AI", "Destroy Return to App Ad with no Mediation manager")
                                    ServiceRegistry.returnToAppAd = null
                                } else if (FullscreenContent.current == null) {
                                    if (!manager.isEnabled(AdType.Interstitial)) {
                                        if (ServiceRegistry.debugMode) Log.d("CAS.AI", "Skip Return to App Ad with disabled Interstitial ads processing")
                                    } else {
                                        val clickMS = System.currentTimeMillis()
                                        // minResumeTime is an absolute time; a resume before it
                                        // means the user was away too briefly.
                                        if (clickMS < returnToAppAd.minResumeTime) {
                                            if (ServiceRegistry.debugMode) Log.d("CAS.AI", "Skip Return to App Ad with short time user left")
                                        } else {
                                            val lastShown = FullscreenContent.lastShownTime.get()
                                            val interval = AdsSettings.instance.interstitialInterval
                                            // The gap is the interstitial interval in seconds,
                                            // with a minimum of 60 s. For example, an interval of
                                            // 30 gives max(30000, 60000) = 60000 ms after
                                            // lastShown, an interval of 120 gives 120000 ms, and a
                                            // negative interval is treated as 0, so the gap is
                                            // 60000 ms.
                                            if (clickMS < Math.max((if (interval >= 0) interval else 0) * 1000L, 60000L) + lastShown) {
                                                if (ServiceRegistry.debugMode) Log.d("CAS.AI", "Skip Return to App Ad with interval after last Interstitial Ad")
                                            } else if (ServiceRegistry.trialAdFreePeriod() > 0) {
                                                if (ServiceRegistry.debugMode) Log.d("CAS.AI", "Skip Return to App Ad with trial ad free period")
                                            } else {
                                                if (ServiceRegistry.debugMode) Log.d("CAS.AI", "Trigger Interstitial Ad by 'Return to App'")
                                                try {
                                                    // Errors thrown by the show call, including Errors
                                                    // as well as Exceptions, are logged and do not stop
                                                    // the resume handling below.
                                                    manager.showInterstitial(500, activity, returnToAppAd.callback)
                                                } catch (error: Throwable) {
                                                    LogUtil.warn(error, "Return to App Ad failed: ", error)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // These resume steps run on every pass, even when wasPaused was false.
                if (!ServiceRegistry.isDisabled()) {
                    n_2.f0(ServiceRegistry.resumeCallbacks)
                    for (entry in ServiceRegistry.managers.entries) {
                        val manager = (entry.value as WeakReference<*>).get() as MediationManager?
                    }
                }
            }

            14 -> (target as GlobalIpResolver).run {
                try {
                    // Reads the whole response from the public service as UTF-8 and trims
                    // whitespace, such as a trailing newline.
                    val address = URL("https://icanhazip.com/").openStream()
                        .use(InputStream::readBytes)
                        .toString(Charsets.UTF_8).trim()
                    when {
                        // Any colon marks the text as IPv6; only ipv6Address is set and
                        // ipv4Address is left unchanged.
                        address.indexOf(':') != -1 -> {
                            ipv6Address = address
                        }
                        Pattern.compile("^([0-9]+?\\.){3}([0-9]+)$").matcher(address).matches() -> {
                            ipv4Address = address
                        }
                        else -> Log.w("CAS.AI", "Invalid ip: '$address'")
                    }
                } catch (error: Throwable) {
                    // Network or parse failures are caught and logged, leaving both stored
                    // addresses unchanged.
                    LogUtil.warn(error, "Call public API to find global IP: ", error)
                }
            }

            15 -> (target as com.google.android.material.textfield.c_2).run {
                t(true)
            }

            16 -> (target as com.google.android.material.textfield.h_2).run {
                // The current popup state is both passed to t and stored in m, so both read the
                // same value.
                val popupShowing = h.isPopupShowing
                t(popupShowing)
                m = popupShowing
            }

            // The safe call skips the layout request when the layout has no edit text.
            17 -> (target as TextInputLayout).editText?.requestLayout()

            18 -> (target as com.google.android.material.timepicker.e_2).run {
                m()
            }

            // Ids 19 to 28 each cast the target and pass it to a static method of that class; ids
            // 25 and 28 expect a JSONObject and a Network instead.
            19 -> InMobiAudio.a(target as InMobiAudio)

            20 -> Ca.a(target as Ca)

            21 -> I6_2.a(target as I6_2)

            22 -> Ic.a(target as Ic)

            23 -> J2.a(target as J2)

            24 -> K1_2.a(target as K1_2)

            25 -> K9.b(target as JSONObject)

            26 -> N_2.a(target as N_2)

            27 -> O0_2.a(target as O0_2)

            28 -> S2_2.b(target as Network)

            else -> a2_2.a(target as WebView)
        }
    }
}
