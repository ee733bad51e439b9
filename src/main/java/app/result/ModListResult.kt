package app.result

import com.meltario.neightyfive.data.ModList

/**
 * The mod list on success; on failure a null list and the HTTP or error code.
 */
data class ModListResult(val modList: ModList?, val code: Int?)
