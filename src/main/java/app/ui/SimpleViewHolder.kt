package app.ui

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A placeholder row shown while the mod list loads.
 */
class SimpleViewHolder(val root: FrameLayout) : RecyclerView.ViewHolder(root)
