/*
 * Carries four untyped values and casts them to whatever each interface method needs. When a
 * review-info request finishes, it calls a on the review manager with the activity and the result,
 * or on failure tries to start intent1 and then intent2 from the fragment's activity. On animation
 * cancel it clears the view's animation, ends the view transition, calls a on the animation info
 * and logs at verbose level. The remaining methods pass the four values, followed by their own
 * arguments, to static helpers in the ad SDK.
 */
package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.os.CancellationSignal
import androidx.fragment.app.l_2
import androidx.fragment.app.u0_2
import com.applovin.impl.a0_2
import com.applovin.impl.cc
import com.applovin.impl.dc
import com.applovin.impl.h0_2
import com.applovin.impl.kb
import com.applovin.impl.r_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.x_2
import com.applovin.impl.z_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.meltario.neightyfive.home.HomeFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import org.json.JSONObject

/**
 * A method called on an instance built with values of other types throws ClassCastException at its
 * first cast that does not match.
 */
class ReviewCompleteListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any
) :  OnCompleteListener<ReviewInfo>, CancellationSignal.OnCancelListener, com.applovin.impl.sdk.d_2.a_2,
    com.applovin.impl.sdk.c_2.c_3, dc.a_2, r_2.b_2 {

    override fun onComplete(task: Task<ReviewInfo>) {
        // All four casts run before the success check, so mismatched values throw even when the
        // task failed.
        val manager = first as com.google.android.play.core.review.c_2
        val fragment = second as HomeFragment
        val intent1 = third as Intent
        val intent2 = fourth as Intent
        // On failure the first intent is tried, and the second only if no activity handles the
        // first; if neither resolves, the tap does nothing.
        if (task.isSuccessful) {
            manager.a(
                fragment.requireActivity(),
                task.result
            )
        } else {
            try {
                fragment.requireActivity()
                    .startActivity(intent1)
            } catch (exception: ActivityNotFoundException) {
                try {
                    fragment.requireActivity()
                        .startActivity(intent2)
                } catch (exception: ActivityNotFoundException) {
                    //do nothing
                }
            }
        }
    }

    /**
     * Arguments reach x_2.b in constructor order, followed by the entry and the cell.
     */
    override fun a(entry: kb, cell: cc) {
        x_2.b(
            first as x_2,
            second as com.applovin.impl.sdk.j,
            third as z_2,
            fourth as a0_2,
            entry,
            cell
        )
    }

    /**
     * The four values go to AppLovinAdServiceImpl.d in order, followed by the loaded ad.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b_2) {
        AppLovinAdServiceImpl.d(
            first as AppLovinAdServiceImpl,
            second as AppLovinAdLoadListener,
            third as JSONObject,
            fourth as h0_2,
            ad
        )
    }

    /**
     * The four values go to the static b in order, followed by the ad and the text.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b_2, text: String) {
        com.applovin.impl.sdk.d_2.b(
            first as com.applovin.impl.sdk.d_2,
            second as com.applovin.impl.sdk.d_2.a_2,
            third as com.applovin.impl.sdk.c_2.a_2,
            fourth as h0_2,
            ad,
            text
        )
    }

    /**
     * The view's animation is cleared first, then the transition is ended and a is called on the
     * animation info, before the log line.
     */
    override fun onCancel() {
        val view = first as View
        val controller = second as l_2
        val animationInfo = third as androidx.fragment.app.g_2
        val operation = fourth as u0_2
        view.clearAnimation()
        controller.a.endViewTransition(view)
        animationInfo.a()
        // The message is built only when verbose logging is enabled for this tag.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v(
                "FragmentManager",
                "Animation from operation $operation has been cancelled."
            )
        }
    }

    /**
     * The activity must be a MaxDebuggerAdUnitDetailActivity, or the cast throws.
     */
    override fun a(activity: Activity) {
        x_2.c(
            first as cc,
            second as z_2,
            third as a0_2,
            fourth as com.applovin.impl.sdk.j,
            activity as MaxDebuggerAdUnitDetailActivity
        )
    }
}
