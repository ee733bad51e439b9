/*
 * Holds the splash root, its progress bar, tip text and update text.
 */
package databinding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class SplashBinding(
    val root: ConstraintLayout,
    val progressBar: ProgressBar,
    val tipText: TextView,
    val update: TextView
)
