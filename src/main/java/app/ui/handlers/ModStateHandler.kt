package app.ui.handlers

import android.widget.Toast
import com.meltario.neightyfive.R
import com.meltario.neightyfive.currentmod.CurrentModFragment
import kotlinx.coroutines.flow.FlowCollector
import moddetails.InstallStatus

/**
 * Collector for the mod page's flows. Kind 1 takes the view model's state and sets the download
 * button's label; kind 2 takes its error flow, where "" means no error and any other value
 * dismisses and is shown as a short toast.
 */
class ModStateHandler(
    private val fragment: CurrentModFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val context = fragment.requireContext()
        val button = fragment.binding.downloadButton
        when (kind) {
            1 -> when (value as InstallStatus?) {
                InstallStatus.NEED_DOWNLOAD -> button.text = context.getText(R.string.download)
                InstallStatus.NEED_INSTALL -> button.text = context.getText(R.string.install_title)
                InstallStatus.IN_PROGRESS -> button.text = context.getText(R.string.in_progress)
                InstallStatus.COMPLETE ->
                    Toast.makeText(context, context.getText(R.string.installed_message), Toast.LENGTH_SHORT).show()
                InstallStatus.UNPACK -> button.text = context.getText(R.string.unpacking)
                InstallStatus.UNPACK_COMPLETE -> {
                    button.text = context.getText(R.string.unpacking_complete)
                    Toast.makeText(context, context.getText(R.string.unpacking_complete_message), Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
            else -> {
                val message = value as String
                if (message != "") {
                    fragment.viewModel.dismiss()
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
