package com.meltario.neightyfive

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import ads.AdHelper
import ads.AdManager
import org.robolectric.RuntimeEnvironment
import billing.TrialTimer
import com.android.billingclient.api.BillingClient
import com.meltario.neightyfive.currentmod.CurrentModFragment
import config.ConfigFlags
import links.ExternalLink
import state.UpdateStore
import viewmodel.HomeViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.Socket
import java.time.Duration

/**
 * Runs the app as the system would: the local stand-in server, MainActivity through its real
 * lifecycle, the notification permission answered and time advanced on the main looper.
 */
class AppHarness {
    private var server: Process? = null
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** Starts stubs/server/serve over the given data folder on the port the settings name. */
    fun startServer(folder: String = "data") {
        server = ProcessBuilder("stubs/server/serve", File("stubs/server/$folder").absolutePath, PORT.toString())
            .redirectErrorStream(true).redirectOutput(File("target/server.log")).start()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            try {
                Socket("127.0.0.1", PORT).close()
                return
            } catch (e: Exception) {
                Thread.sleep(50)
            }
        }
        error("the local server did not start")
    }

    /** Ends the activity, so its observers of the app's objects go with it, and the server. */
    fun finish() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        stopServer()
    }

    fun stopServer() {
        server?.destroy()
        server?.waitFor()
        server = null
    }

    fun launch(): MainActivity {
        val store = BillingClient::class.java.getDeclaredField("bought").apply { isAccessible = true }
        (store.get(null) as MutableList<*>).clear()
        resetState()
        return open()
    }

    /** Starts the app again as a new process would; the billing store keeps what was bought. */
    fun restart(): MainActivity {
        idle()
        controller.pause().stop().destroy()
        resetState()
        RuntimeEnvironment.getApplication().onCreate()
        return open()
    }

    private fun open(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        answerPermission(true)
        return activity
    }

    /** Answers the POST_NOTIFICATIONS request of the splash screen, if one is open. */
    fun answerPermission(granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (Manifest.permission.POST_NOTIFICATIONS !in request.requestedPermissions) return
        if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        shadowOf(activity).clearNextStartedActivities()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets real threads (network, files) work while the main looper runs, until done() holds. */
    fun waitUntil(timeoutMillis: Long = 10_000, stepMillis: Long = 0, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (done()) return true
            if (stepMillis > 0) advance(stepMillis)
            Thread.sleep(20)
        }
        idle()
        return done()
    }

    /** The fragment the nav host shows. */
    fun screen(): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** Texts of the visible text views of the screen, in layout order. */
    fun texts(root: View = activity.window.decorView): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Robolectric keeps the app's objects between tests: each test starts from their defaults. */
    private fun resetState() {
        ExternalLink.url = ""
        ExternalLink.productId = "premium_weekly"
        ExternalLink.premiumEnabled = false
        ExternalLink.rewardEnabled = false
        ExternalLink.isEnabled = false
        ConfigFlags.isPremium = false
        clear(ConfigFlags.purchaseUpdates)
        ConfigFlags.shouldDownload.value = null
        AdManager.adsEnabled = null
        AdManager.adShowing = false
        AdManager.firstActionPassed = false
        clear(HomeViewModel.progress)
        TrialTimer.isStarted = false
        UpdateStore.updateData = null
        CurrentModFragment.currentMod = null
        AdHelper.requestQueue(RuntimeEnvironment.getApplication()).cache.clear()
    }

    /** Puts a LiveData back to "no value yet", as in a new process. */
    private fun clear(data: LiveData<*>) {
        val type = LiveData::class.java
        val notSet = type.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        type.getDeclaredField("mData").apply { isAccessible = true }.set(data, notSet)
        type.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(data, -1)
    }

    companion object {
        const val PORT = 8095
    }
}
