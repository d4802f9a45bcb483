/*
 * Dispatches one deferred action: invoke casts target to the type that branch expects, runs that
 * branch's work and returns its value as Any. Some branches build and return an object (animators,
 * view models, lists, a rectangle, holders) for the caller to use, while others only cause side
 * effects and return Unit. Both target and branch are fixed at construction, so repeated calls on
 * one instance run the same branch.
 */
package com.ixvonix.lib

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.LocaleList
import android.graphics.RectF
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.BaseRoomConnectionManager
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.bluelinelabs.logansquare.LoganSquare
import com.common.firebase.remoteconfig.validation.activity.AdmConfigSearchActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.PaintingApplication
import com.norsalix.art.utils.FirebaseRemoteConfigManager as RemoteConfigHelper
import com.norsalix.art.activity.BadgeEventActivity
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.activity.FeedbackActivity
import com.norsalix.art.activity.HalloweenPromotionStoreActivity
import com.norsalix.art.activity.PuzzleEventActivity
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ProgressImageView
import com.tonyodev.fetch2.database.DownloadInfo
import java.util.Locale
import kotlin.random.Random
import org.json.JSONObject

/**
 * Runs one of several deferred actions on [target], chosen by [branch],
 * and returns its result.
 */
class SwitchTask(val target: Any, val branch: Int) : Invokable
{
    override fun invoke(): Any
    {
        // A target that does not match the type its branch casts to throws ClassCastException
        // here; any branch number outside 0 to 28 falls through to the Runnable case at the end.
        return when (branch)
        {
            0 -> with(target as AdmConfigSearchActivity) {
                currentFocus?.clearFocus()
                (binding.recyclerView as RecyclerView).clearFocus()
                // Unit is returned explicitly so that a side-effect-only branch still gives invoke
                // a non-null value.
                Unit
            }
            1 -> ApsInterstitialActivity.a(target as ApsInterstitialActivity)
            2 -> (target as Array<Any?>).toList()
            3 -> with(target as BadgeEventActivity) {
                LazyFlagHolder(this)
            }
            4 -> with(target as ContextSourceFragment) {
                LazyFlagHolder(requireContext())
            }
            5 -> with(target as ContextSourceDialog) {
                LazyFlagHolder(requireContext())
            }
            6 -> with(target as CardEventActivity) {
                // Animates three dips from 1.0 to 0.9 and back within 1000 ms, after a 500 ms
                // delay. The animator is only configured and returned, so the caller has to start
                // it.
                ValueAnimator.ofFloat(
                    1.0f, 0.9f, 1.0f, 0.9f, 1.0f, 0.9f, 1.0f
                ).apply {
                    addUpdateListener(SwitchUpdateListener(this@with, 0))
                    addListener(SwitchAnimatorListener(this@with, 0))
                    repeatCount = 0
                    startDelay = 500L
                    duration = 1000L
                }
            }
            7 -> with(target as ContextSourceActivity) {
                LazyFlagHolder(requireContext())
            }
            // ":memory:" is SQLite's name for a private in-memory database, so the returned
            // connection is not backed by a file.
            8 -> (target as androidx.sqlite.SQLiteDriver).open(":memory:")
            9 -> with(target as ConstellationsFragment) {
                // When no task brief is set, onTaskClicked is not called and the branch just
                // returns Unit.
                rewardTaskAnimationView.taskBrief?.let {
                    onTaskClicked(it)
                }
                Unit
            }
            10 -> with(target as GuideDialogViewModel) {
                try
                {
                    // The two branches read the same remote config string and differ only in which
                    // nested object ("new_user" or "old_user") they pick from it.
                    if (GuideDialogViewModel.isOldDevice())
                    {
                        RemoteConfigHelper.getInstance().run {
                            val fallback = defaults["event_guidedialog_show"] as String
                            JSONObject(getString("event_guidedialog_show", fallback)).getJSONObject("new_user")
                        }
                    } else
                    {
                        RemoteConfigHelper.getInstance().run {
                            val fallback = defaults["event_guidedialog_show"] as String
                            JSONObject(getString("event_guidedialog_show", fallback)).getJSONObject("old_user")
                        }
                    }
                } catch (ex: Exception)
                {
                    // nextInt(0, 100) returns 0 to 99, so this comparison holds on every call and
                    // every exception is recorded.
                    if (Random.nextInt(0, 100) < 100)
                    {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                    // Missing keys, malformed JSON or a non-string default all end here with an
                    // empty object instead of propagating.
                    JSONObject()
                }
            }
            11 -> with(target as FeedbackActivity) {
                val locales = LocaleList(Locale.ENGLISH)
                // The copy keeps the activity's own resources unchanged; only the derived context
                // resolves strings in English, so the title is built from the English app name
                // whatever the device locale is.
                val configuration = Configuration(resources.configuration)
                configuration.setLocales(locales)
                String.format(
                    "%s Feedback",
                    createConfigurationContext(configuration).getString(R.string.app_name)
                )
            }
            12 -> with(target as ViewModelOwnerFragment) {
                // Passing the fragment as owner scopes the view model to the fragment, and the
                // factory is given the application.
                ViewModelProvider(
                    this, ViewModelFactory2(
                        requireActivity().application
                    )
                ).get(PaintingViewModel::class.java)
            }
            13 -> with(target as HalloweenPromotionStoreActivity) {
                ViewModelProvider(this).get(BillingViewModel::class.java)
            }
            14 -> with(target as TaskHolderFragment) {
                itemListener?.onItemClick(PaintingTaskBrief(), false)
                Unit
            }
            15 -> with(target as SharedContextFragment) {
                LazyFlagHolder(requireContext())
            }
            16 -> with(target as AnimatedView) {
                ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    addUpdateListener(SwitchUpdateListener(this@with, 4))
                    repeatCount = 0
                    startDelay = 1000L
                    duration = 300L
                }
            }
            17 -> with(target as ViewModelOwner) {
                ViewModelProvider(this).get(BillingViewModel::class.java)
            }
            18 -> with(target as NewsPrefHolder) {
                val json = PrefsHelper.getString(prefs, "prefNewsGetRewardList")
                // When no stored value exists, the literal "[]" makes this return an empty list
                // instead of failing.
                LoganSquare.parseList(json ?: "[]", String::class.java) as ArrayList<String?>
            }
            19 -> with(target as ViewHolderHost) {
                ShowTimeCountDownTimer(this)
            }
            20 -> with(target as RecordFragment) {
                LazyFlagHolder(requireContext())
            }
            21 -> with(target as PaintingApplication) {
                // Obtain the FirebaseAnalytics instance.
                FirebaseAnalytics.getInstance(this)
            }
            22 -> with(target as RewardCallback) {
                invoke()
                Unit
            }
            23 -> with(target as ContextHostFragment) {
                LazyFlagHolder(requireContext())
            }
            24 -> with(target as DownloadTask) {
                // Throws NullPointerException when infoProvider is null, so the mapping below
                // never runs without one.
                infoProvider!!
                val info = DownloadInfo()
                DownloadInfoMapper.toDownloadInfo(download, info)
                info
            }
            25 -> with(target as PrincessEventDialogFragment) {
                // This uses the same three-pulse scale sequence and timing as branch 6, but with
                // different listener indices; it is likewise returned unstarted.
                ValueAnimator.ofFloat(
                    1.0f, 0.9f, 1.0f, 0.9f, 1.0f, 0.9f, 1.0f
                ).apply {
                    addUpdateListener(SwitchUpdateListener(this@with, 13))
                    addListener(SwitchAnimatorListener(this@with, 8))
                    repeatCount = 0
                    startDelay = 500L
                    duration = 1000L
                }
            }
            26 -> with(target as AutoRefreshHost) {
                // A refresh happens only when the host is visible, no load is in progress, the
                // config passes validation and more than 500 ms have elapsed; otherwise nothing is
                // done.
                if (!isHidden && !isLoading && ConfigValidator.isValidConfig(adRequestFactory.config) && elapsedMillis > 500L)
                {
                    refreshAd()
                }
                Unit
            }
            27 -> with(target as ProgressImageView) {
                val xpos = (this.width) / 2f
                val ypos = (this.height) / 2f
                val radius = MathUtils.distance(xpos, ypos)
                // Builds a square centred on the view. For a 200 by 100 view the centre is (100,
                // 50), and each side extends radius from it.
                RectF(xpos - radius, ypos - radius, xpos + radius, ypos + radius)
            }
            28 -> with(target as PuzzleEventActivity) {
                LazyFlagHolder(this)
            }
            else -> {
                (target as Runnable).run()
                Unit
            }
        }
    }

}
