/*
 * Handles clicks for several screens in one View.OnClickListener. The kind, fixed at construction,
 * picks the branch, and owner and payload are cast to the types that branch expects, so a
 * mismatched pair throws ClassCastException on the first click. Kind 0 starts a mod download from
 * CurrentModFragment, either directly or through the subscription screen or an ad path driven by
 * DialogActionHandler. Kind 1 checks and builds purchase-flow parameters for one SkuDetails and
 * passes them to ConfigFlags.billingClient, kind 2 closes a dialog and opens the subscriptions
 * page, and any other kind forwards to N7_2.a.
 */
package app.ui.handlers

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.android.billingclient.api.SkuDetails
import com.meltario.neightyfive.MyApp
import com.meltario.neightyfive.R
import com.meltario.neightyfive.currentmod.CurrentModFragment
import com.meltario.neightyfive.data.Mod
import com.meltario.neightyfive.subscription.SubsFragment
import com.google.android.gms.internal.play_billing.zzco
import com.inmobi.media.N7_2
import com.inmobi.media.m7_2
import ads.RewardedAdCallback
import app.ui.listeners.BindingSupplier
import config.ConfigFlags
import androidx.core.app.ActivityCompat
import ads.AdManager
import links.ExternalLink
import moddetails.InstallStatus
import purchase.PurchaseFlowParams
import support.UpdateParams
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class ClickActionListener(val kind : Int, val owner : Any, val payload : Any)
    : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            0 ->{
                val fragment = owner as CurrentModFragment
                val mod = payload as Mod
                val activity = fragment.requireActivity()
                // Below API 30, storage permissions are requested with request code 101. The
                // request is asynchronous, so the code below runs at once whatever the user
                // answers; from API 30 on, no request is made.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), 101
                    )
                }
                // A download is gated only when all three hold: the mod needs a subscription, the
                // user is not premium and ExternalLink.url is empty. Example: needSubs true but
                // isPremium true goes straight to DOWNLOAD below.
                if (mod.needSubs && !ConfigFlags.isPremium && ExternalLink.url.isEmpty()) {
                    // Both a null state and false lead to the subscription screen; only an
                    // explicit true offers the rewarded ad or interstitial path.
                    if (ConfigFlags.shouldDownload.value != null && ConfigFlags.shouldDownload.value == true) {
                        if (ExternalLink.rewardEnabled) {
                            // The flag starts false and is shared by onReward and onDismiss;
                            // DialogActionHandler kind 0 starts the download on invoke(true) only
                            // if the flag has been set to true by then.
                            val rewarded = Ref.BooleanRef()
                            val onReward = DialogActionHandler(0, rewarded, fragment)
                            val onDismiss = BindingSupplier(rewarded,1)
                            if (ConfigFlags.isPremium) {
                                onReward.invoke(false)
                            } else {
                                // With no rewarded ad available, invoking with false shows an
                                // interstitial instead of leaving the click without effect.
                                if (MyApp.configStore?.isAvailable() == true) {
                                    // Reached only when configStore is non-null and isAvailable()
                                    // returned true; a null store makes the comparison false and
                                    // takes the invoke(false) path.
                                    MyApp.configStore?.show(
                                        activity,
                                        RewardedAdCallback(onReward, onDismiss)
                                    )
                                } else {
                                    onReward.invoke(false)
                                }
                            }
                        } else {
                            // With rewards off, the interstitial runs on the same on_action
                            // placement DialogActionHandler uses, but with
                            // CurrentModActionCallback kind 4 rather than kind 0.
                            AdManager.showInterstitialAd("on_action", activity,
                                CurrentModActionCallback(
                                    fragment,
                                    4
                                )
                            )
                        }
                    } else {
                        // Opens the subscription screen with no arguments and leaves installStatus
                        // unchanged.
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.subsFragment, null)
                    }
                } else {
                    // No gate applies, so installStatus becomes DOWNLOAD at once; click handlers
                    // run on the main thread, so the value is set directly rather than posted.
                    fragment.viewModel.installStatus.value = InstallStatus.DOWNLOAD
                }
            }
            1->{
                val fragment = owner as SubsFragment
                val skuDetails = payload as SkuDetails
                // A premium user gets showSubscriptionScreen instead of a new purchase.
                if (ConfigFlags.isPremium) {
                    fragment.showSubscriptionScreen()
                } else {
                    val activity = fragment.requireActivity()
                    // A null billingClient skips the whole block, so the click then does nothing.
                    ConfigFlags.billingClient?.let {
                        // Build the purchase-flow parameters for the selected SKU and validate them
                        val skuList = ArrayList<SkuDetails?>()
                        skuList.add(skuDetails)
                        val hasSkus = !skuList.isEmpty()
                        if (!hasSkus) {
                            throw IllegalArgumentException("Details of the products must be provided.")
                        }
                        if (!hasSkus) {
                            throw NullPointerException()
                        }
                        // A null entry is rejected before any a() or b access below can
                        // dereference it.
                        if (skuList.contains(null)) {
                            throw IllegalArgumentException("SKU cannot be null.")
                        }
                        // Cross-checks run only for two or more entries: each entry is compared
                        // with the first, and a differing a() value throws unless either side
                        // equals play_pass_subs. Example: if the first is play_pass_subs, no entry
                        // can fail the type check.
                        if (skuList.size > 1) {
                            val first = skuList[0]!!
                            val type = first.a()
                            val size = skuList.size
                            for (index in 0 until size) {
                                val details = skuList[index]!!
                                if (type != "play_pass_subs" && details.a() != "play_pass_subs"
                                    && type != details.a()) {
                                    throw IllegalArgumentException("SKUs should have the same type.")
                                }
                            }
                            // The package check uses the same play_pass_subs exemption, comparing
                            // each entry's packageName string read through b with the first one's.
                            val packageName = first.b.optString("packageName")
                            val size1 = skuList.size
                            for (index in 0 until size1) {
                                val details = skuList[index]!!
                                if (type != "play_pass_subs" && details.a() != "play_pass_subs"
                                    && packageName != details.b.optString("packageName")) {
                                    throw IllegalArgumentException("All SKUs must have the same package name.")
                                }
                            }
                        }
                        val params = PurchaseFlowParams()
                        // True when the first entry's packageName string is non-empty.
                        params.packageNamePresent = hasSkus && !skuList[0]!!.b.optString("packageName").isEmpty()
                        params.accountId = null
                        params.profileId = null
                        val oldPurchaseGiven = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
                        val externalIdGiven = !TextUtils.isEmpty(null)
                        if (oldPurchaseGiven != 0 && externalIdGiven) {
                            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                        }
                        val updateParams = UpdateParams(0.toByte(), 3)
                        updateParams.oldPurchaseToken = null
                        updateParams.mode = 0
                        updateParams.externalTransactionId = null
                        params.updateParams = updateParams
                        // A copy is stored, so later changes to skuList do not reach params.
                        params.skuDetailsList = ArrayList(skuList)
                        params.vrPurchaseFlow = false
                        params.productDetailsList = zzco.zzl()
                        // Reached only after every check above has passed; an exception thrown
                        // there propagates out of onClick before g is called.
                        it.g(activity, params)
                    }
                }
            }
            2->{
                // Here payload is the fragment and owner is the dialog, the reverse of the roles
                // in the other branches.
                val fragment = payload as SubsFragment
                val dialog = owner as AlertDialog
                // The dialog is dismissed before the intent starts, so it closes even when no app
                // can open the link.
                dialog.dismiss()
                try {
                    // The link is the subscriptions page with query
                    // "?sku=<ExternalLink.productId>&package=<this app's package name>".
                    fragment.requireActivity().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/account/subscriptions?sku=" +
                                        ExternalLink.productId +
                                        "&package=" +
                                        fragment.requireActivity().packageName
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // No app can open the subscriptions page; nothing to do
                }
            }
            else->{
                val adapter = owner as N7_2
                val ad = payload as m7_2
                N7_2.a(adapter, ad, view)
            }
        }
    }
}
