/*
 * Shows items.size placeholder rows whose views carry no data. Each row inflates item_placeholder
 * and checks that item_button and item_title exist, failing with the missing id otherwise. items
 * is lateinit, so it must be assigned before the adapter is asked for its count.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.meltario.neightyfive.R

class SimpleListAdapter : RecyclerView.Adapter<SimpleViewHolder>() {

    lateinit var items: List<Any>

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // rows carry no data to bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_placeholder, parent, false)
        // missingId is advanced before each check, so the exception names the first view that is
        // absent.
        var missingId = R.id.item_button
        if (ViewBindings.findChildViewById<Button>(view, R.id.item_button) != null) {
            missingId = R.id.item_title
            if (ViewBindings.findChildViewById<TextView>(view, R.id.item_title) != null) {
                return SimpleViewHolder(view as FrameLayout)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
