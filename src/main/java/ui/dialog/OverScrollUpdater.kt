package ui.dialog

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView

/**
 * Refreshes the list and then picks its over-scroll mode from its content and size.
 */
object OverScrollUpdater : Function1<DialogRecyclerView, Unit> {
    override fun invoke(recyclerView: DialogRecyclerView) {
        recyclerView.f()
        // An empty or unmeasured list never over-scrolls, whatever the other two checks return.
        val overScrollMode = if (
            recyclerView.childCount != 0 && recyclerView.measuredHeight != 0 &&
            (!recyclerView.h() || !recyclerView.k())
        ) {
            1 // IF_CONTENT_SCROLLS
        } else {
            2 // NEVER
        }

        recyclerView.overScrollMode = overScrollMode
    }
}
