/*
 * Runs at the start of each process. It stores the app instance and activates AppMetrica in every
 * process. Behind the d_2.b0 check, it starts AppStarter, applies a 60-second remote config fetch
 * interval, and chains an asynchronous fetch and activation that ends in CompletionListener. It
 * then configures a g_2 builder with an ID, an InitListener and OR'ed ad format flags. Depending
 * on a second d_2.b0 check and the manager cached under that ID, it either hands off to the Yandex
 * mediator, reuses an existing manager, or constructs a new one.
 */
package com.meltario.neightyfive

import helpers.FetchResultMapper

import fetch.FetchContinuation

import links.ExternalLink

import remoteconfig.ActivateOnSuccess
import remoteconfig.ConfigSettings
import remoteconfig.SettingsCallable

import ads.AdConfigStore
import ads.AdType

import configfetch.FetchConfigs

import android.app.Application
import android.util.Log

import com.android.billingclient.api.l_2
import com.bumptech.glide.d_2
import com.velvovik.internal.impl.b_2
import com.velvovik.internal.impl.g_2
import com.velvovik.internal.services.m_2
import com.google.android.gms.tasks.Tasks

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import java.lang.ref.WeakReference
import java.util.HashMap

import startup.AppStarter

import errors.ErrorDetails
import listeners.CompletionListener
import transforms.SuccessTransform
import sdk.AdsSdk
import callbacks.InitListener
import mediation.MediatorRegistry

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()

        // This is set before any SDK starts, so code reached from this method can read
        // MyApp.instance. The private setter means only this class assigns it.
        instance = this
        // Analytics is activated before the d_2.b0 branch, so it runs in every process that
        // creates this Application.
        val yandexId = getString(R.string.analytics_api_key)
        val yandexConfig = AppMetricaConfig.newConfigBuilder(yandexId).build()
        AppMetrica.activate(applicationContext, yandexConfig)
        AppMetrica.enableActivityAutoTracking(this)
        // Initialize the SDKs in the main process only.
        if (d_2.b0(this)) {
            AppStarter.init(this)

            //initialize FirebaseRemote config
            val external = ExternalLink()
            val settingsBuilder = ConfigSettings()
            val defaultFetchInterval = FetchConfigs.defaultFetchInterval
            // The interval is fixed at 60 seconds. FetchConfigs.defaultFetchInterval is used only
            // as the fallback for the stored preference read below.
            settingsBuilder.minimumFetchInterval = 60L
            val settings = ConfigSettings()
            settings.minimumFetchInterval = settingsBuilder.minimumFetchInterval
            val remoteConfig = external.remoteConfig
            // The task that Tasks.call returns is not kept, so nothing here waits for or checks
            // whether the settings were applied.
            Tasks.call(remoteConfig.executor, SettingsCallable(0, remoteConfig, settings))

            // Fetch the remote config, then activate it
            val activeConfig = external.remoteConfig
            val fetchHandler = activeConfig.fetchHandler
            // This reads the stored interval in seconds and falls back to defaultFetchInterval
            // when the key has never been written.
            val minimumFetchInterval = fetchHandler.storage.preferences
                .getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval)
            // The handler's headers are copied into a new HashMap, so adding the fetch-type header
            // leaves the handler's own map unchanged.
            val headers = HashMap(fetchHandler.customHeaders)
            headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            // After the already fetched configs resolve, FetchContinuation runs on the fetch
            // executor. A successful result then goes through SuccessTransform(5), with
            // FetchResultMapper.INSTANCE as the executor. A failure at any stage skips the later
            // onSuccessTask steps.
            val fetchTask = fetchHandler.fetchedConfigs.get()
                .continueWithTask(fetchHandler.executor, FetchContinuation(fetchHandler, minimumFetchInterval, headers))
                .onSuccessTask(FetchResultMapper.INSTANCE, SuccessTransform(5))
            // Activation runs only when the fetch chain succeeded. The listener is on the final
            // task, so it is called for success and for a failure at any earlier stage.
            fetchTask.onSuccessTask(activeConfig.executor, ActivateOnSuccess(activeConfig))
                .addOnCompleteListener(CompletionListener(18, external, this))

            val sdkCore = AdsSdk.core
            // Build and initialize the mediation manager
            val builder = g_2()
            builder.c = "YOUR_CAS_ID"
            builder.b = InitListener(this)
            // Set flag max available ad type for the project.
            val formats = arrayOf(AdType.AppOpen, AdType.Rewarded, AdType.Banner, AdType.Interstitial)
            builder.e = 0
            // Each format's flag() is OR'ed into e starting from 0. Bits shared by several formats
            // are set only once.
            for (format in formats) {
                builder.e = format.flag() or builder.e
            }
            builder.d = false
            val services = m_2.a(this)
            val application = services.b()
            // This repeats the guarding check on the object from services.b(). When it fails, only
            // the log, m_2.m = false and the Yandex call run, and no manager is built.
            if (!d_2.b0(application)) {
                Log.d(
                    "CAS.AI",
                    "Second process initialized!\nThe second process could be created by services such as Yandex App Metric.\nThe code in the Application.onCreate() method runs for each processes.\nMake sure the third party libraries is initialized in the main process only."
                )
                m_2.m = false
                // Any Throwable from finding or calling the Yandex mediator is swallowed, so
                // startup continues.
                try {
                    MediatorRegistry.find("Yandex").initMainFromSecondProcess(application)
                } catch (e: Throwable) {
                }
            } else {
                builder.a = services
                // An empty ID with d false logs an error. It then throws if no listener is set;
                // otherwise it reports l_2 with ErrorDetails("Invalid", 12) to the listener and
                // returns. With d true, the ID becomes "demo".
                if (builder.c.length == 0) {
                    if (!builder.d) {
                        Log.e(
                            "CAS.AI",
                            "The CAS ID cannot be empty. You can use .withCasId(BuildConfig.APPLICATION_ID) to set CAS ID for your application."
                        )
                        if (builder.b == null) {
                            throw RuntimeException("The CAS ID cannot be empty. You can use .withCasId(BuildConfig.APPLICATION_ID) to set CAS ID for your application.")
                        }
                        val error = ErrorDetails("Invalid", 12)
                        builder.b?.onInitialized(l_2("Not registered ID", error))
                        return
                    }
                    builder.c = "demo"
                }
                val managerId = builder.c
                // A missing entry and a cleared weak reference both give null, which leads to
                // constructing a new manager.
                val reference = m_2.v.get(managerId) as WeakReference<*>?
                val manager = reference?.get() as com.velvovik.internal.impl.i?
                if (manager != null) {
                    if (m_2.m) {
                        Log.d("CAS.AI", "MediationManager with ID " + builder.c + " already initialized")
                    }
                    // Deliver the state of the existing manager to the listener
                    val listener = builder.b
                    if (listener != null) {
                        // When h is true, the listener receives manager.i() immediately. Otherwise
                        // the listener is passed to manager.j.c and is not called here.
                        if (manager.h) {
                            listener.onInitialized(manager.i())
                        } else {
                            manager.j.c(listener)
                        }
                    }
                } else {
                    // The constructed object is not kept here. It receives only the builder with
                    // its services, ID, listener and flags.
                    com.velvovik.internal.impl.i(builder)
                }
            }
        }

    }

    companion object {
        /**
         * This stays null until onCreate runs in this process.
         */
        var instance: MyApp? = null
            private set

        var configStore: AdConfigStore? = null

        var sdkManager: b_2? = null
    }

}
