/*
 * Prints what each screen shows while the app runs against the local server, so the whole flow can
 * be read from the test output. It starts the server and launches MainActivity through AppHarness.
 * It then walks the splash, home and the first mod's page, and checks only that each step is
 * reached.
 */
package com.meltario.neightyfive

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.meltario.neightyfive.currentmod.CurrentModFragment
import com.meltario.neightyfive.home.HomeFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command: runs the app against the local server and prints what each
 * screen shows, splash -> home -> a mod page.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    private val app = AppHarness()

    @After
    fun tearDown() = app.finish()

    private fun show(title: String, texts: List<String>) {
        println("== $title")
        texts.forEach { println("   $it") }
    }

    @Test
    fun run() {
        app.startServer()
        app.launch()
        app.advance(2_000)
        show("splash", app.texts())
        // The splash may wait on timers, so the main looper is moved on by 500 ms each step for up
        // to a minute.
        check(app.waitUntil(60_000, 500) { app.screen() is HomeFragment }) { "the splash did not lead on" }
        val home = app.screen() as HomeFragment
        // The list counts as ready once the recycler's adapter is anything other than
        // SimpleListAdapter.
        app.waitUntil { home.binding.recycler.adapter !is app.ui.SimpleListAdapter }
        show("home", app.texts())

        val firstMod = { (home.binding.recycler.findViewHolderForAdapterPosition(0) as RecyclerView.ViewHolder).itemView }
        firstMod().performClick()
        app.idle()
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        // A first tap may open a rating dialog instead of the mod page. Once that dialog is
        // dismissed, a second tap goes on.
        if (dialog != null && dialog.isShowing) {
            show("rating dialog", app.texts(dialog.window!!.decorView))
            dialog.dismiss()
            app.idle()
            firstMod().performClick()
            app.idle()
        }
        check(app.waitUntil { app.screen() is CurrentModFragment }) { "the mod page did not open" }
        app.advance(500)
        show("mod page", app.texts())
    }
}
