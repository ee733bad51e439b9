package databinding

import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton

/** Views of fragment_subs that the subscription screen uses. */
class SubsBinding(
    val root: ScrollView,
    val description: TextView,
    val secondaryButton: AppCompatButton,
    val timerLabel: TextView,
    val timerText: TextView,
    val subscribeButton: AppCompatButton
)
