package app.holder

import android.widget.Button
import android.widget.FrameLayout

/**
 * Views of the ad row; kind is the layout variant the adapter passes.
 */
class AdBinding(val kind: Int, val root: FrameLayout, val button: Button)
