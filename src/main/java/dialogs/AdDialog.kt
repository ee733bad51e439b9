package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltario.neightyfive.R

/**
 * Offers the partner's link before the mod's own action. "Skip" runs [action1] (download or open
 * the file), "Go" runs [action2] (open the link). It cannot be cancelled, so one of the two always
 * runs.
 */
class AdDialog(
    private val action1: () -> Any?,
    private val action2: () -> Any?
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.go_to_ad_site_ad)
            .setPositiveButton(R.string.ad_item_button) { _, _ -> action2() }
            .setNegativeButton(R.string.skip) { _, _ -> action1() }
            .create()
    }
}
