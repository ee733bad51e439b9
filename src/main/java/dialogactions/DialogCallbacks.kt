package dialogactions

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Button callbacks of the app's dialogs; kind 2 closes the dialog.
 */
class DialogCallbacks(private val kind: Int) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
