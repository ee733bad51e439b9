package dialogactions

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Button callbacks of the app's dialogs: each closes the dialog.
 */
class DialogCallbacks(kind: Int) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
