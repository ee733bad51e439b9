/*
 * Holds a row's root frame, its button, image and title text views.
 */
package app.item

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class ModItemBinding(val root: FrameLayout, val button: Button, val image: ImageView, val title: TextView)
