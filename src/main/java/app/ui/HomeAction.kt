/*
 * Runs one of two actions for the home fragment, chosen by kind. Kind 0 inflates the home layout
 * and returns a HomeBinding over it, throwing if a required child view is absent. Any other kind
 * opens ExternalLink.url in a viewer activity and shows a short error toast if the link is empty
 * or the activity cannot be started.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.HomeBinding
import links.ExternalLink
import com.meltario.neightyfive.R
import com.meltario.neightyfive.home.HomeFragment

class HomeAction(private val fragment: HomeFragment, private val kind: Int) : () -> Any?{
    override fun invoke(): Any? {

        if (kind == 0) {
            // home screen layout
            val layout = fragment.layoutInflater.inflate(R.layout.fragment_home, null, false)
            // missingId always names the view being looked up, so the exception reports the first
            // one absent; for example, if recycler is found but loading1 is not, it names
            // loading1.
            var missingId = R.id.recycler
            val recycler = ViewBindings.findChildViewById<RecyclerView>(layout, R.id.recycler)
            if (recycler != null) {
                missingId = R.id.loading1
                val loading1 = ViewBindings.findChildViewById<TextView>(layout, R.id.loading1)
                if (loading1 != null) {
                    missingId = R.id.loading2
                    // loading2 must exist, but it is not kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(layout, R.id.loading2) != null) {
                        return HomeBinding(
                            layout as ConstraintLayout,
                            recycler,
                            loading1
                        )
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
        } else {
            if (ExternalLink.url.isNotEmpty()) {

                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(ExternalLink.url)
                        )
                    )
                } catch (exception: Exception) {
                    // Any exception from startActivity or Uri.parse ends here, not only a missing
                    // activity.
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.cannot_open_link),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } else {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.cannot_open_link),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Non-zero kinds return Unit; HomeCallback gives a kind-1 action to ModAdapter, which
        // passes it to the ad row as its tap handler.
        return Unit
    }
}
