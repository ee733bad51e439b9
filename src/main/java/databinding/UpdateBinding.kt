/*
 * Holds an update screen's root layout and its one button.
 */
package databinding

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout

class UpdateBinding(val root: ConstraintLayout, val button: Button)
