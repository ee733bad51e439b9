/*
 * Feeds every value of the fragment's modError into ModStateHandler kind 2, suspending while
 * collecting.
 */
package app.ui.handlers

import com.meltario.neightyfive.currentmod.CurrentModFragment

public suspend fun collectErrors(fragment: CurrentModFragment){
    fragment.viewModel.modError.collect(ModStateHandler(fragment,2))
}
