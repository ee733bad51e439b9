/*
 * Runs the splash screen. onCreate marks SplashState active and, on Android 13 or later, asks for
 * the notification permission, passing the answer to SplashAdCallback; on older versions it marks
 * the request as done. Once the view exists, it cycles random tips in a view-scoped coroutine,
 * wires the update button to navigateNext and starts ConnectionChecker. navigateNext clears the
 * navigation graph's back stack and picks the subscription screen or the main screen from link and
 * purchase state.
 */
package com.meltario.neightyfive.splash

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.splash.ConnectionChecker
import app.splash.SplashAdCallback
import app.ui.listeners.BindingSupplier
import appstate.SplashState
import com.meltario.neightyfive.R
import config.ConfigFlags
import databinding.SplashBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import links.ExternalLink

class SplashFragment : Fragment() {

    val binding by lazy { BindingSupplier(this, 3)() as SplashBinding }
    /**
     * Kept so that starting tips again cancels the earlier loop before a new one begins.
     */
    private var tipsJob: Job? = null
    var permissionRequested = false
    private var permissionHandled = false
    var tipsStarted = false
    var tipState = Job()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashState.isActive = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registered in onCreate because registerForActivityResult must be called before the
            // fragment reaches STARTED. Granted or not, the answer goes through SplashAdCallback kind
            // 0, which lets the splash go on.
            val permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                SplashAdCallback(this, 0)(isGranted)
            }
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Before Android 13, notifications need no runtime grant, so the request counts as
            // already made.
            permissionRequested = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    // Shows up to three shuffled tips, five seconds each.
    suspend fun showRandomTips() {
        val tips = requireContext().resources.getStringArray(R.array.tips)
        // With fewer than three tips, all of them are shown; with none, the loop ends at once and
        // the text is left unchanged.
        tips.asSequence().shuffled().take(3).toList().forEach {
            binding.tipText.text = it
            delay(5000)
        }
    }

    fun startTipsJob() {
        tipsJob?.cancel()
        // The coroutine belongs to the view's lifecycle scope, so it is cancelled in the middle of
        // a delay when the view is destroyed.
        tipsJob = viewLifecycleOwner.lifecycleScope.launch { showRandomTips() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTipsJob()
        binding.update.setOnClickListener { navigateNext() }
        viewLifecycleOwner.lifecycleScope.launch { ConnectionChecker(this@SplashFragment).run() }
    }

    fun navigateNext() {
        // A call that arrives after the fragment is detached does nothing, not even clearing
        // SplashState.isActive.
        if (!isAdded) return
        SplashState.isActive = false
        val navOptions = navOptions {
            // Popping up to the graph id inclusively removes every destination, splash included,
            // so back does not return here.
            popUpTo(R.id.appNavigation) {
                inclusive = true
            }
        }


        Log.e("susususu", ExternalLink.url.isEmpty().toString())
        Log.e("susususu", ConfigFlags.isPremium.toString())
        Log.e("susususu", (ConfigFlags.purchaseUpdates.value != null && ConfigFlags.purchaseUpdates.value == true).toString())
        Log.e("susususu", ExternalLink.isEnabled.toString())
        // A purchaseUpdates value of null counts the same as not purchased.
        if (ExternalLink.url.isEmpty() && !ConfigFlags.isPremium && (ConfigFlags.purchaseUpdates.value == null || ConfigFlags.purchaseUpdates.value != true) && ExternalLink.isEnabled) {
            // This is reached only when all four checks hold. For example, an empty url, isPremium
            // false, purchaseUpdates null and isEnabled true leads here, and changing any one of
            // them leads to the main screen.
            findNavController().navigate(R.id.subsFragment, null, navOptions)
        } else {
            findNavController().navigate(R.id.action_splashFragment_to_mainFragment, null, navOptions)
        }


    }
}
