/*
 * Routes a click on any view to one of many behaviours, chosen by the integer type given at
 * construction and applied to the target object, which each branch casts to the class it expects.
 * Some branches forward the click to a static or member handler on the target, several dismiss a
 * dialog or finish an activity, and others do the work inline: toggling password visibility,
 * clearing recent searches, resetting player track choices or opening a group link. The type and
 * target stay fixed for the listener's life, so they must be created as a matched pair, and a
 * mismatch fails only when the view is clicked. Link launches go through startActivitySafely in
 * the companion.
 */
package com.ixvonix.lib

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.util.Util
import com.google.android.material.appbar.AppBarLayout
import com.norsalix.art.activity.ModuleThemeActivity
import com.norsalix.art.model.NewsInfo
import com.norsalix.art.view.MultipleTextViewGroup
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate
import com.smaato.sdk.nativead.view.NativeAdRendererImpl
import com.smaato.sdk.nativead.view.RendererHelper

import io.bidmachine.PrivacySheetData
import io.bidmachine.media3.ui.PlayerControlView
import io.bidmachine.nativead.view.NativeAdOverlayContainer

import net.pubnative.lite.sdk.models.NativeAd
import net.pubnative.lite.sdk.mraid.MRAIDView

/**
 * Holds no state beyond the constructor pair; target is nullable in the signature, but every
 * branch casts it to a non-null type, so a null target throws when clicked.
 */
class ClickDispatcher2(val target: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any type outside 0 to 28, including negative values, falls to the else branch and
        // dismisses a PromptDialog.
        when (type) {
            0 -> MRAIDView.m(target as MRAIDView, view)
            1 -> {
                val picker = target as com.google.android.material.datepicker.n
                picker.B.isEnabled = picker.c().t()
                picker.z.toggle()
                // Flips o so that 1 becomes 0 and every other value becomes 1; g and f are then
                // called with the updated value.
                picker.o = if (picker.o == 1) 0 else 1
                picker.g(picker.z)
                picker.f()
            }
            2 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            3 -> (target as ModuleThemeActivity).finish()
            4 -> {
                val listener = (target as MultipleTextViewGroup).onTagClickListener
                if (listener != null) {
                    // The tag is cast to String, so each tag view must carry a String tag or the
                    // click throws.
                    listener.onTagClick(view.tag as String)
                }
            }
            5 -> com.inmobi.media.N6.a(target as com.inmobi.media.N6, view)
            6 -> (target as NativeAd).onNativeClick(view)
            7 -> NativeAdOverlayContainer.a(target as PrivacySheetData, view)
            8 -> NativeAdRendererImpl.b(target as NativeAdRendererImpl, view)
            9 -> (target as ActionPanel).performAction()
            10 -> {
                val info = target as NewsInfo
                // Only posts whose id is not "invalid_id" are reported, with the id sent under the
                // PostKey bundle key.
                if (info.id != "invalid_id") {
                    val bundle = Bundle()
                    bundle.putString("PostKey", info.id)
                    EventReporter.dispatchEvent(bundle, "Newspage_post_onClick")
                }
            }
            11 -> (target as RewardPropsDialog).dismissAllowingStateLoss()
            12 -> (target as TipDialog).dismissAllowingStateLoss()
            13 -> {
                val host = target as ViewHolderHost
                (host.binding.ruleTip as AppCompatImageView).visibility = View.VISIBLE
                (host.binding.ruleTip as AppCompatImageView).postDelayed(HideIconTask(host, 9), 5000L)
                EventReporter.reportEvent("Daily_RuleIcon_onClick")
            }
            14 -> {
                val context = target as Context
                val config = RemoteConfigHolder.getInstance()
                // Falls back to the defaults map entry, which is cast to String, so a missing
                // default throws before any link handling starts.
                val link = config.getString(
                    "gift_fb_group_link",
                    config.defaults["gift_fb_group_link"] as String
                )
                try {
                    // Facebook counts as installed only when the package lookup succeeds and
                    // returns exactly that package name; a NameNotFoundException marks it absent.
                    var facebookInstalled = true
                    if (!TextUtils.isEmpty("com.facebook.katana")) {
                        try {
                            val applicationInfo = context.packageManager
                                .getApplicationInfo("com.facebook.katana", PackageManager.GET_META_DATA)
                            if (TextUtils.isEmpty(applicationInfo.packageName) ||
                                applicationInfo.packageName != "com.facebook.katana"
                            ) {
                                facebookInstalled = false
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            facebookInstalled = false
                        }
                    } else {
                        facebookInstalled = false
                    }
                    // There are three paths: a permalink opens in the Facebook app, a link with
                    // the page number tries the fb page URI first and falls back to the plain link
                    // when openUri returns false, and anything else goes to a generic VIEW intent.
                    // Example: with Facebook absent, a permalink takes the third path.
                    if (facebookInstalled && link.contains("permalink")) {
                        // Open the link inside the Facebook app
                        try {
                            val intent = Intent()
                            intent.setAction("android.intent.action.VIEW")
                            intent.setData(Uri.parse(link))
                            intent.setPackage("com.facebook.katana")
                            // Any failure here, including no matching activity, is caught by the
                            // empty handler below, so no toast appears on this path.
                            startActivitySafely(context, intent)
                        } catch (e: Exception) {
                        }
                    } else if (facebookInstalled && link.contains("107995360624312")) {
                        if (!ModuleTheme.openUri(context, "fb://page/107995360624312")) {
                            ModuleTheme.openUri(context, link)
                        }
                    } else {
                        try {
                            val intent = Intent()
                            intent.setAction("android.intent.action.VIEW")
                            intent.setData(Uri.parse(link))
                            intent.setFlags(268435456)
                            startActivitySafely(context, intent)
                        } catch (e: ActivityNotFoundException) {
                            // Rethrown so the outer handler shows the no-browser toast; other
                            // exceptions are only printed.
                            throw e
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: ActivityNotFoundException) {
                    ToastCompat.makeText(context, StringRes.toast_message_no_browser, 0).show()
                }
                // Also reached after a handled ActivityNotFoundException, so the event is reported
                // even when no activity opened.
                EventReporter.reportEvent("Facebook_Giftbutton_onClick")
            }
            15 -> {
                val delegate = target as PasswordToggleEndIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // The cursor position is captured before the transformation method is swapped
                    // and restored afterwards; a negative value means there is no selection, and
                    // it is not restored.
                    val selectionEnd = editText.selectionEnd
                    // A present password method means the text is hidden, so removing it shows the
                    // text; otherwise the shared instance hides it again.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    // Runs only after the new transformation and the selection are in place.
                    delegate.refreshIconState()
                }
            }
            16 -> PlayerControlView.b(target as PlayerControlView, view)
            17 -> (target as ConfirmDialog).dismissAllowingStateLoss()
            18 -> RendererHelper.b(view, target as Runnable)
            19 -> (target as PendingAction).invoke()
            20 -> {
                val listener = (target as RecentSearchView).clearListener
                if (listener != null) {
                    val activity = listener.activity
                    // Clears the stored preference first, then the activity's in-memory list, then
                    // the adapter's items and highlight, so all three agree; the adapter step is
                    // skipped when no adapter exists.
                    EventTracker.removePreference(activity, "prefSearchRecent")
                    activity.recentSearches.clear()
                    val adapter = activity.recentAdapter
                    if (adapter != null) {
                        adapter.items.clear()
                        adapter.setHighlight(null)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            21 -> (target as GuideDialog).dismissAllowingStateLoss()
            22 -> SmaatoSdkViewDelegate.b(target as SmaatoSdkViewDelegate, view)
            23 -> StyledPlayerControlView.b(target as StyledPlayerControlView, view)
            24 -> {
                val controlView = (target as com.google.android.exoplayer2.ui.e).k
                if (controlView.player != null) {
                    // Clears overrides of track type 1 and re-enables that type, then sets
                    // settings row 1 to the localized auto label and closes the settings window;
                    // without a player nothing happens.
                    val trackSelectionParameters = controlView.player!!.trackSelectionParameters
                    Util.castNonNull(controlView.player).setTrackSelectionParameters(
                        trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(1)
                            .setTrackTypeDisabled(1, false).build()
                    )
                    val settingsAdapter = controlView.settingsAdapter
                    settingsAdapter.j[1] = controlView.resources
                        .getString(R.string.exo_track_selection_auto)
                    controlView.settingsWindow.dismiss()
                }
            }
            25 -> {
                val holder = target as com.google.android.exoplayer2.ui.h
                // Forwards the holder's current adapter position, read at click time, to the
                // handler held in e.
                holder.e.onSettingViewClicked(holder.adapterPosition)
            }
            26 -> {
                val controlView = (target as com.google.android.exoplayer2.ui.k).k
                if (controlView.player != null) {
                    // Same pattern for track type 3: clears its overrides and sets the ignored
                    // text selection flags to -3, then closes the settings window; no settings
                    // label is updated here.
                    val trackSelectionParameters = controlView.player!!.trackSelectionParameters
                    controlView.player!!.setTrackSelectionParameters(
                        trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(3)
                            .setIgnoredTextSelectionFlags(-3).build()
                    )
                    controlView.settingsWindow.dismiss()
                }
            }
            27 -> {
                val manager = target as com.google.android.exoplayer2.ui.m
                // manager.g() runs on every click; q starts for the overflow-show button, r starts
                // for the overflow-hide button, and any other id starts neither.
                manager.g()
                if (view.id == R.id.exo_overflow_show) {
                    manager.q.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    manager.r.start()
                }
            }
            28 -> {
                // The target view is searched for the app bar; when it is found it collapses, and
                // when it is absent the click does nothing.
                val appBar = (target as View).findViewById<AppBarLayout>(IdRes.app_bar)
                if (appBar != null) {
                    appBar.setExpanded(false)
                }
            }
            else -> (target as PromptDialog).dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Wraps startActivity with BrandSafety detection
         */
        @JvmStatic
        fun startActivitySafely(context: Context, clickIntent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns right after logging, so nothing starts and no ad click is
            // recorded.
            if (clickIntent == null) {
                return
            }
            // Detection runs before the launch, so the click is recorded even if startActivity
            // then throws ActivityNotFoundException to the caller.
            BrandSafetyUtils.detectAdClick(clickIntent, "com.airbnb.lottie")
            context.startActivity(clickIntent)
        }
    }
}
