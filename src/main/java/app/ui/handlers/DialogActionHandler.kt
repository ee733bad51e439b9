/*
 * Implements (Any?) -> Unit for several callers, with kind choosing the branch and payload, owner
 * and the invoked value cast per branch, so wrong types throw ClassCastException. Kind 0 reacts to
 * the outcome of the rewarded-ad path started in ClickActionListener. Kind 1 maps an InstallStatus
 * onto CurrentModFragment's views and opens the file choice dialog, kind 2 lets a callback run
 * only once per AtomicBoolean, kind 3 handles HomeFragment's rating dialog and requests an in-app
 * review, and other kinds rate a mod. State lives outside the class: in the Ref.BooleanRef or
 * AtomicBoolean passed in, and in the fragments' viewModel and binding.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import com.afollestad.materialdialogs.list.getListAdapter
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.afollestad.materialdialogs.list.updateListItemsSingleChoice
import com.meltario.neightyfive.R
import com.meltario.neightyfive.currentmod.CurrentModFragment
import com.meltario.neightyfive.data.Mod
import com.meltario.neightyfive.home.HomeFragment
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import app.ui.ReviewCompleteListener
import ads.AdManager
import errors.ReviewErrors
import logging.PlayLogger
import remote.BoundTask
import strings.TextJoin
import androidx.core.content.res.ResourcesCompat
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import moddetails.InstallStatus

class DialogActionHandler(val kind : Int, val payload : Any, val owner : Any)
    : (Any?) -> Unit{
    /**
     * Builds kind 1 with the fragment as owner and the mod as payload, the reverse of this
     * constructor's argument order.
     */
    constructor(fragment: CurrentModFragment, mod: Mod) : this(1,mod,fragment)
    override fun invoke(value: Any?) {
        when(kind){
            0 ->{
                // A null value throws here instead of counting as false.
                val b = value as Boolean
                val rewarded = payload as Ref.BooleanRef
                val fragment = owner as CurrentModFragment
                // true with the flag set starts the download, true without it does nothing, and
                // false shows an interstitial.
                if (b) {
                    if (rewarded.element) {
                        // Posted rather than set, so this works from any thread; observers receive
                        // DOWNLOAD on a later main-thread pass.
                        fragment.viewModel.installStatus.postValue(InstallStatus.DOWNLOAD)
                    }
                } else {
                    val activity = fragment.requireActivity()
                    // Uses CurrentModActionCallback kind 0, where ClickActionListener's direct
                    // interstitial uses kind 4.
                    AdManager.showInterstitialAd(
                        "on_action",
                        activity,
                        CurrentModActionCallback(fragment, 0)
                    )
                }
                return Unit
            }
            1 ->{
                // The nullable cast lets a null status through to the empty null branch.
                val status = value as InstallStatus?
                val fragment = owner as CurrentModFragment
                val mod = payload as Mod
                // The progress bar is hidden for every status, including null; IN_PROGRESS shows it
                // again.
                fragment.binding.progressBar.visibility = View.GONE
                when (status) {
                    null -> {
                    }
                    InstallStatus.DOWNLOAD -> {
                        // The button stays disabled while the file choice is open; only COMPLETE or
                        // FAIL enable it again.
                        fragment.binding.downloadButton.isEnabled = false
                        // Titles keep the order of mod.files.all, so a position in the dialog list
                        // is the same position in that list of files.
                        val filenames = ArrayList<String>()
                        for (file in mod.files.all) {
                            filenames.add(file.title)
                        }
                        val context = fragment.requireContext()
                        val dialog = MaterialDialog(context)
                        // Registered before show, so the callback runs on every dismissal of this
                        // dialog, whether after a choice or a cancel.
                        dialog.onDismiss(
                            CurrentModActionCallback(
                                fragment,
                                1
                            )
                        )
                        dialog.title(R.string.install_choose_file)
                        // The icon is set only when the fragment's image view already holds a
                        // drawable; otherwise the dialog has no icon.
                        if (fragment.binding.image.drawable != null) {
                            dialog.icon(drawable = fragment.binding.image.drawable)
                        }
                        val confirmListener = ModDialogConfirmListener(fragment, mod)
                        // A dialog that already has a list adapter gets its items replaced and a
                        // warning logged, instead of having a second list built.
                        if (dialog.getListAdapter() != null) {
                            Log.w(
                                "MaterialDialogs",
                                "Prefer calling updateListItemsSingleChoice(...) over listItemsSingleChoice(...) again."
                            )
                            // Throws IllegalStateException unless the adapter is single-choice.
                            dialog.updateListItemsSingleChoice(items = filenames, selection = confirmListener)
                        } else {
                            // The positive button starts disabled, and with waitForPositiveButton
                            // = true the selection reaches confirmListener only when that button
                            // is pressed, not when an item is tapped.
                            dialog.getActionButton(WhichButton.POSITIVE).isEnabled = false
                            val layout: DialogContentLayout = dialog.view.contentLayout
                            // Create the list view on first use
                            if (layout.recyclerView == null) {
                                // The inflated list is attached to the dialog and given a vertical
                                // LinearLayoutManager before it is added, so listItemsSingleChoice
                                // finds layout.recyclerView already set.
                                val listView = LayoutInflater.from(layout.context)
                                    .inflate(R.layout.md_dialog_stub_recyclerview, layout, false) as DialogRecyclerView
                                listView.attach(dialog)
                                listView.setLayoutManager(LinearLayoutManager(dialog.windowContext))
                                layout.recyclerView = listView
                                layout.addView(listView)
                            }
                            // The single-choice adapter goes into that list view.
                            dialog.listItemsSingleChoice(
                                items = filenames,
                                waitForPositiveButton = true,
                                selection = confirmListener
                            )
                        }
                        // The positive button label is set after the list, and show() comes last,
                        // once the title, icon, items and dismiss callback are in place.
                        dialog.positiveButton(
                            R.string.install_choose
                        )
                        dialog.show()
                    }
                    // UNPACK and NEED_INSTALL leave the button disabled and defer to
                    // fragment.showDialog.
                    InstallStatus.UNPACK -> fragment.showDialog(InstallStatus.UNPACK)
                    InstallStatus.NEED_INSTALL -> fragment.showDialog(InstallStatus.NEED_INSTALL)
                    InstallStatus.COMPLETE -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.downloadButton.isEnabled = true
                        // The label and color switch before the url check, so the button shows
                        // install_open and button_done even when the status is turned into FAIL
                        // below.
                        fragment.binding.downloadButton.setText(R.string.install_open)
                        fragment.binding.downloadButton.setBackgroundColor(
                            ResourcesCompat.getColor(
                                fragment.resources, R.color.button_done,
                                null
                            )
                        )
                        // COMPLETE without a url is turned into FAIL, so the button is never wired to
                        // an empty link.
                        if (fragment.viewModel.url.value != null) {
                            // Replaces whatever click listener the button had, so later taps go to
                            // CurrentModClickListener kind 1.
                            fragment.binding.downloadButton.setOnClickListener(
                                CurrentModClickListener(
                                    fragment,
                                    1
                                )
                            )
                        } else {
                            fragment.viewModel.installStatus.value = InstallStatus.FAIL
                        }
                    }
                    // This runs after the unconditional GONE above, so only IN_PROGRESS leaves the
                    // bar visible.
                    InstallStatus.IN_PROGRESS -> fragment.binding.progressBar.visibility = View.VISIBLE
                    InstallStatus.FAIL -> {
                        Toast.makeText(
                            fragment.requireContext(), fragment.getString(R.string.download_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Only the button is re-enabled; its label and click listener stay as they
                        // were.
                        fragment.binding.downloadButton.isEnabled = true
                    }
                    // NEED_DOWNLOAD and UNPACK_COMPLETE only change the button label (the fragment's
                    // state collector).
                    else -> {}
                }
                return Unit
            }
            2 ->{
                // getAndSet below checks and sets in one atomic step: of two calls, even on
                // different threads, the first sees false and runs callback, and the second sees
                // true and skips it. The callback's return value is dropped.
                val atomicBoolean = payload as AtomicBoolean
                val callback = owner as (Any?) -> Any?
                if (!atomicBoolean.getAndSet(true)) {
                    callback.invoke(value)
                }
                return Unit
            }
            3 -> {
                val dialog = value as MaterialDialog
                val ratingBar = payload as RatingBar
                val fragment = owner as HomeFragment
                // Rating is a float: 4 or 3.5 start the review flow and close the dialog, any
                // value above 0 up to 3 only closes it, and 0 leaves the dialog open.
                if (ratingBar.rating > 3) {
                    val context = fragment.requireContext()
                    val applicationContext = context.applicationContext
                    // The application context is preferred; the fragment's own context is used
                    // only when that is null.
                    val reviewContext = applicationContext ?: context
                    val service = com.google.android.play.core.review.f_2(reviewContext)
                    val manager = com.google.android.play.core.review.c_2(service)
                    // The web and market intents are built from the fragment's prefixes plus the
                    // package name and handed to ReviewCompleteListener; nothing here starts them.
                    val url = Uri.parse(fragment.webUrlPrefix + fragment.requireActivity().packageName)
                    val intentWeb = Intent(Intent.ACTION_VIEW, url)
                    val marketUrl = Uri.parse(fragment.marketUrlPrefix + fragment.requireActivity().packageName)
                    val intentMarket = Intent(Intent.ACTION_VIEW, marketUrl)
                    val reviewService = manager.a
                    val logger = com.google.android.play.core.review.f_2.c
                    logger.info("requestInAppReview (%s)", reviewService.b)
                    val connector = reviewService.a
                    val request: Task<com.google.android.play.core.review.ReviewInfo>
                    // With a null connector, the request becomes a task that has already failed,
                    // so the listener added below still receives a completion.
                    if (connector == null) {
                        // Play Store is unavailable: fail the review request with an error status
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e(
                                "PlayCore",
                                PlayLogger.format(
                                    logger.prefix,
                                    "Play Store app is either not installed or not the official version"
                                )
                            )
                        }
                        val locale = Locale.getDefault()
                        val errorCode = -1
                        val messages = ReviewErrors.messages
                        // Example: when ReviewErrors.messages has no entry for -1, the message is
                        // "Review Error(-1): " with nothing after the colon.
                        val message = String.format(
                            locale, "Review Error(%d): %s", errorCode,
                            if (!messages.containsKey(errorCode)) ""
                            else TextJoin.join(
                                messages[errorCode],
                                " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                                ReviewErrors.anchors[errorCode], ")"
                            )
                        )
                        val status = Status(-1, message)
                        request = Tasks.forException(com.google.android.play.core.review.a_2(status))
                    } else {
                        // Otherwise the work is posted to the connector's handler through
                        // BoundTask, and the returned task completes only once source is set.
                        val source = TaskCompletionSource<com.google.android.play.core.review.ReviewInfo>()
                        val call = com.google.android.play.core.review.d_2(reviewService, source, source)
                        val boundTask = BoundTask(connector, source, source, call)
                        connector.getHandler().post(boundTask)
                        request = source.task
                    }
                    // One listener handles both outcomes and is added after either task exists.
                    request.addOnCompleteListener(
                        ReviewCompleteListener(
                            manager,
                            fragment,
                            intentMarket,
                            intentWeb
                        )
                    )
                    // The dialog closes right after the request is made, without waiting for its
                    // result.
                    dialog.dismiss()
                } else if (ratingBar.rating > 0) {
                    dialog.dismiss()
                }
                return Unit
            }
            else -> {
                // Here payload is the fragment and owner is the mod; the invoked value is ignored.
                val fragment = payload as HomeFragment
                val mod = owner as Mod
                fragment.rateMod(mod)
                return Unit
            }
        }
    }
}
