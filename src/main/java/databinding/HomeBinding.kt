/*
 * Holds a screen's root layout, its RecyclerView and a TextView button.
 */
package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class HomeBinding(val root: ConstraintLayout, val recycler: RecyclerView, val button: TextView)
