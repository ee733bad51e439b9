package state

import com.meltario.neightyfive.data.UpdateData

/**
 * The result of the last update check.
 */
object UpdateStore {
    var updateData: UpdateData? = null
}
