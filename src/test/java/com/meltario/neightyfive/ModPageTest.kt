/*
 * Runs the mod page end to end on Robolectric through AppHarness: each test starts the stub
 * server, launches the app, passes the splash, and opens one entry of the mod list on the page.
 * Pressing the download button shows a MaterialDialog of the mod's files, and chooseFile picks one
 * of them. The tests then either poll the page's view model until the install status settles, or
 * check the screen that follows. The second mod needs a subscription, and the third has a broken
 * file URL.
 */
package com.meltario.neightyfive

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import com.google.gson.Gson
import com.meltario.neightyfive.currentmod.CurrentModFragment
import com.meltario.neightyfive.data.Mod
import com.meltario.neightyfive.data.ModList
import com.meltario.neightyfive.splash.SplashFragment
import com.meltario.neightyfive.subscription.SubsFragment
import moddetails.InstallStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ModPageTest {
    private val app = AppHarness()
    /**
     * Parsed from a path relative to the test run's working directory, so the tests must run from
     * the module root; entries 0, 1 and 2 are the mods the three tests open.
     */
    private val mods = Gson().fromJson(File("stubs/server/data/mods.json").readText(), ModList::class.java)

    @After
    fun tearDown() = app.finish()

    /** Opens the mod page of [mod] the way the home screen hands a mod over. */
    private fun open(mod: Mod): CurrentModFragment {
        app.startServer()
        app.launch()
        (app.screen() as SplashFragment).navigateNext()
        app.idle()
        // Set before navigating, so the page that the navigation creates already finds the mod in
        // place.
        CurrentModFragment.currentMod = mod
        // The action id belongs to the home destination, and the Navigation library rejects an
        // action the current destination lacks, so navigateNext and idle must have reached home
        // first.
        app.screen()!!.let { androidx.navigation.fragment.NavHostFragment.findNavController(it) }
            .navigate(R.id.action_nav_home_to_nav_currentModFragment)
        app.idle()
        return app.screen() as CurrentModFragment
    }

    private fun chooseFile(index: Int) {
        // Throws ClassCastException if the last dialog shown was not the file chooser.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The index is zero-based in the chooser's list; index 1 here matches files.all[1] checked
        // below.
        dialog.checkItem(index)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        app.idle()
    }

    @Test
    fun chosenFileIsStoredThenOpensInTheGame() {
        val page = open(mods[0])
        assertTrue(app.texts().contains("Castle Builder"))
        page.binding.downloadButton.performClick()
        app.idle()
        chooseFile(1)
        // The download runs asynchronously, so the status is polled rather than read once after
        // idle.
        assertTrue(app.waitUntil { page.viewModel.installStatus.value == InstallStatus.COMPLETE })
        val file = page.viewModel.file.value!!
        assertEquals(File("stubs/server/data/files/castle-large.mcpack").readText(), file.readText())
        assertEquals(mods[0].files.all[1].url, page.viewModel.url.value)
        assertEquals(app.activity.getString(R.string.install_open), page.binding.downloadButton.text.toString())
        // Only deletes with a where clause count; at least one must exist, and every one must name
        // the stored file.
        val deletes = shadowOf(app.activity.contentResolver).deleteStatements.filter { it.where != null }
        assertTrue(deletes.isNotEmpty() && deletes.all { "castle-large.mcpack" in it.selectionArgs })

        // Once the status is COMPLETE, the same button opens the stored file instead of
        // downloading it again.
        page.binding.downloadButton.performClick()
        val open = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The view intent is aimed at the game's package and carries a content URI of the app's
        // provider authority.
        assertEquals("com.mojang.minecraftpe", open.`package`)
        assertEquals("ru.ieronio.penthouse.provider", open.data!!.authority)
    }

    @Test
    fun subscriptionModWithoutPremiumLeadsToTheOffer() {
        val page = open(mods[1])
        page.binding.downloadButton.performClick()
        app.idle()
        // Without premium, a subscription mod sends the user to the offer instead of showing the
        // file chooser.
        assertTrue(app.screen() is SubsFragment)
    }

    @Test
    fun brokenFileUrlFailsWithToast() {
        val page = open(mods[2])
        page.binding.downloadButton.performClick()
        app.idle()
        chooseFile(0)
        assertTrue(app.waitUntil { page.viewModel.installStatus.value == InstallStatus.FAIL })
        assertEquals(app.activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast())
        // The button is enabled again after the failure, so the download can be retried.
        assertTrue(page.binding.downloadButton.isEnabled)
    }
}
