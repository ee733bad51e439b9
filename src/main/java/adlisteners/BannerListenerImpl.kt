package adlisteners

import android.util.Log
import android.view.View
import com.cleversolutions.ads.android.BannerListener
import com.cleversolutions.ads.android.CASBannerView

/**
 * Shows [view] while it holds a banner and hides it when the load fails.
 */
class BannerListenerImpl(private val view: CASBannerView) : BannerListener {
    override fun onAdViewLoaded(view: CASBannerView) {
        this.view.visibility = View.VISIBLE
    }

    override fun onAdViewFailed(view: CASBannerView, error: T1.b_2) {
        Log.d("CAS.AI", "Banner failed to load: $error")
        this.view.visibility = View.GONE
    }
}
