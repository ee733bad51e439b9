package common

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/** Click listener for dialog buttons; kind 4 is the support button. */
class DialogActionListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                // Closes the dialog, then offers to write to support.
                dialog.dismiss()
                try {
                    view.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
                } catch (e: ActivityNotFoundException) {
                    // No mail app; nothing to do
                }
            }
        }
    }
}
