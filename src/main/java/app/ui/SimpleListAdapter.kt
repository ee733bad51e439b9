package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class SimpleListAdapter : RecyclerView.Adapter<SimpleViewHolder>() {

    /**
     * Must be assigned before the adapter is attached, because getItemCount throws
     * UninitializedPropertyAccessException otherwise.
     */
    lateinit var items: List<Any>

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // rows carry no data to bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(2131558680, parent, false)
        // Tracks the lookup in progress, so the exception names the absent view.
        var missingId = 2131362605
        if (ViewBindings.findChildViewById<Button>(view, 2131362605) != null) {
            missingId = 2131362607
            if (ViewBindings.findChildViewById<TextView>(view, 2131362607) != null) {
                return SimpleViewHolder(view as FrameLayout)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
