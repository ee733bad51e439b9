/*
 * Feeds every value of the fragment's state into ModStateHandler kind 1, suspending while
 * collecting.
 */
package app.ui.handlers

import com.meltario.neightyfive.currentmod.CurrentModFragment

public suspend fun collectState(fragment: CurrentModFragment){
    fragment.viewModel.state.collect(ModStateHandler(fragment,1))
}
