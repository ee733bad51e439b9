package ui.dialog

import android.view.View
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView

/**
 * Refreshes the list and then picks its over-scroll mode from its content and size.
 */
object OverScrollUpdater : Function1<DialogRecyclerView, Unit> {
    override fun invoke(recyclerView: DialogRecyclerView) {
        recyclerView.invalidateDividers()
        // An empty or unmeasured list never over-scrolls, whatever the other two checks return.
        val overScrollMode = if (
            recyclerView.childCount != 0 && recyclerView.measuredHeight != 0 &&
            (recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1))
        ) {
            View.OVER_SCROLL_IF_CONTENT_SCROLLS
        } else {
            View.OVER_SCROLL_NEVER
        }

        recyclerView.overScrollMode = overScrollMode
    }
}
