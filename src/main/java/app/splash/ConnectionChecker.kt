/*
 * Checks for an active network. If there is one, it shows the progress bar and queues an
 * update-check request to an address decoded from a resource. Otherwise it shows the update view
 * and an error toast.
 */
package app.splash

import ads.AdHelper
import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import android.view.View
import android.widget.Toast
import com.meltario.neightyfive.R
import com.meltario.neightyfive.splash.SplashFragment
import data.request.UpdateCheckRequest
import data.update.UpdateCheckCallback

class ConnectionChecker(private val fragment: SplashFragment) {
    suspend fun run() {
        val connManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            fragment.binding.update.visibility = View.GONE
            fragment.binding.progressBar.visibility = View.VISIBLE

            val context = fragment.requireContext()
            // With kind 3, the callback goes to the update screen on true and restarts the
            // ad-ready launch on false.
            val cb = SplashAdCallback(fragment, 3)
            val queue = AdHelper.requestQueue(context)
            // The request address is kept encoded in a string resource
            val encoded = context.getString(R.string.update_address)
            // Three leading characters are dropped before URL-safe Base64 decoding, and three more
            // are cut from the decoded text.
            val bytes = Base64.decode(encoded.drop(3), Base64.URL_SAFE)
            val decoded = String(bytes, Charsets.UTF_8).substring(3)
            // A fixed suffix is appended to form the full request address, which is used for both
            // listeners.
            val address = decoded + "com.example.app_id"
            queue.add(UpdateCheckRequest(address, UpdateCheckCallback(address, cb), UpdateCheckCallback(address, cb)))
        } else {
            fragment.binding.update.visibility = View.VISIBLE
            fragment.binding.progressBar.visibility = View.GONE
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_internet), Toast.LENGTH_SHORT).show()
        }
    }
}
