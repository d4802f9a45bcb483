/*
 * Shows the instructions for adding the home-screen widget and handles two reward entries on that
 * page. onCreate binds the views and swaps the highlight color in the step texts, then renders
 * them as HTML. It also sets the widget title and wires the click listeners. It observes LiveData
 * seeded from two stored flags, one for the ad reward and one for the hint reward, through
 * RewardObserver, then marks the page as opened and logs a show event. showAdRewardDialog opens a
 * reward dialog only while the ad view is selected, and logs the click in every case.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.ixvonix.lib.ScrollChangeListener;
import com.ixvonix.lib.ClickListener;
import com.ixvonix.lib.RewardObserver;
import com.ixvonix.lib.ObserverWrapper;
import com.ixvonix.lib.ViewModelFactoryProvider;
import com.ixvonix.lib.ViewModelProducer;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.AddWidgetViewModel;
import com.ixvonix.lib.EventTracker;
import com.ixvonix.lib.AnalyticsHolder;
import com.ixvonix.lib.RewardDialogFragment;
import com.ixvonix.lib.ViewIdRes;
import com.ixvonix.lib.RemoteConfig;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.ValueBox;
import com.ixvonix.lib.RemoteConfigHolder;
import com.ixvonix.lib.LayoutRes;
import com.ixvonix.lib.TrackingUtils;
import com.ixvonix.lib.StringRes;

public final class AddWidgetActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public AppCompatTextView tvStep2;
    public AppCompatTextView tvStep3;
    public AppCompatTextView tvWidgetName;
    public AppCompatImageView ivBack;
    public View viewAd;
    public View hintView;
    public AppCompatImageView ivAd;
    public boolean hasRewardGranted;
    /**
     * Filled lazily: the AddWidgetViewModel is created on the first getValue call in onCreate, not
     * in the constructor.
     */
    public final ViewModelLazy viewModel;

    public AddWidgetActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy(
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AddWidgetViewModel.class),
                new ViewModelProducer(this, 0),
                factoryProvider,
                new ViewModelProducer(this, 1)
        );
    }

    /**
     * Reads the reward count from the remote config holder. The dialog is shown only while viewAd
     * exists and is selected, but the click event is tracked in every case.
     */
    public final void showAdRewardDialog() {
        RemoteConfigHolder remoteConfigHolder = RemoteConfig.holder;
        ValueBox rewardCount = RemoteConfigHolder.getInstance().getRewardCount();
        if (viewAd != null && viewAd.isSelected()) {
            // Example: a remote reward count of 5 gives the dialog reward_type "ad" and
            // reward_count 5.
            int rewardNum = ((Number) rewardCount.value).intValue();
            RewardDialogFragment dialogFragment = new RewardDialogFragment();
            Bundle args = new Bundle();
            args.putString("reward_type", "ad");
            args.putInt("reward_count", rewardNum);
            dialogFragment.setArguments(args);
            // The user cannot dismiss it with back or an outside touch, so it closes only through
            // its own controls.
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "widget_ad_reward");
        }
        EventLogger eventLogger = AnalyticsHolder.logger;
        TrackingUtils.trackEvent("Button", "ad", "AddWidget_Reward_onClick");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_add_widget);

        // Any of these may be null if the layout lacks the id; each later use checks for null
        // first.
        tvStep2 = findViewById(ViewIdRes.tv_step2);
        tvStep3 = findViewById(ViewIdRes.tv_step3);
        tvWidgetName = findViewById(ViewIdRes.tv_widget_name);
        ivBack = findViewById(ViewIdRes.iv_back);
        viewAd = findViewById(ViewIdRes.view_ad);
        hintView = findViewById(ViewIdRes.view_hint);
        ivAd = findViewById(ViewIdRes.iv_ad);
        hintView = findViewById(ViewIdRes.iv_hint);

        NestedScrollView viewScroll = findViewById(ViewIdRes.view_scroll);
        if (viewScroll != null) {
            viewScroll.setOnScrollChangeListener(new ScrollChangeListener(this, 7));
        }

        String stepString2 = getResources().getString(StringRes.add_widget_step2_content);
        String stepString3 = getResources().getString(StringRes.add_widget_step2_content1);
        // The color is matched case-sensitively (ignoreCase false), so a differently cased form of
        // it in the strings would stay unchanged.
        String targetColor = "#D4448D";
        // Swap the placeholder color in the step texts for the themed one
        stepString2 = kotlin.text.StringsKt.replace(stepString2, targetColor, getString(StringRes.add_widget_step_text_color), false);
        stepString3 = kotlin.text.StringsKt.replace(stepString3, targetColor, getString(StringRes.add_widget_step_text_color), false);
        boolean flagEnabled = FeatureFlags.enabled;
        // Parsing happens after the color swap, so the spans carry the themed color.
        Spanned step2 = HtmlCompat.fromHtml(stepString2, HtmlCompat.FROM_HTML_MODE_LEGACY);
        Spanned step3 = HtmlCompat.fromHtml(stepString3, HtmlCompat.FROM_HTML_MODE_LEGACY);

        TextView step2View = tvStep2;
        if (step2View != null) {
            step2View.setText(step2);
        }
        TextView step3View = tvStep3;
        if (step3View != null) {
            step3View.setText(step3);
        }

        String appName = getResources().getString(StringRes.app_name);
        TextView widgetNameView = tvWidgetName;
        if (widgetNameView != null) {
            // Example: an app_name of "Paint" shows "Paint Widget".
            widgetNameView.setText(new StringBuilder(appName).append(" Widget"));
        }

        View backView = ivBack;
        if (backView != null) {
            backView.setOnClickListener(new ClickListener(this, 0));
        }

        AddWidgetViewModel viewModel = (AddWidgetViewModel) this.viewModel.getValue();
        boolean trackerEnabled = EventTracker.enabled;
        // The LiveData is built here from the stored flag rather than taken from the view model,
        // so its observer gets the value read at creation once the activity is active.
        Boolean adRewarded = EventTracker.getBooleanPref(this, "prefAddWidgetAdReward", false);
        LiveData adRewardData = new MutableLiveData<>(adRewarded);
        adRewardData.observe(this, new ObserverWrapper(0, new RewardObserver(this, 0)));

        AddWidgetViewModel viewModel2 = (AddWidgetViewModel) this.viewModel.getValue();
        // The hint reward has its own preference key and observer, separate from the ad reward.
        Boolean hintRewarded = EventTracker.getBooleanPref(this, "prefAddWidgetHintReward", false);
        LiveData hintRewardData = new MutableLiveData<>(hintRewarded);
        hintRewardData.observe(this, new ObserverWrapper(0, new RewardObserver(this, 1)));

        View adView = viewAd;
        if (adView != null) {
            adView.setOnClickListener(new ClickListener(this, 1));
        }
        View hint = hintView;
        if (hint != null) {
            hint.setOnClickListener(new ClickListener(this, 2));
        }
        View adImage = ivAd;
        if (adImage != null) {
            adImage.setOnClickListener(new ClickListener(this, 3));
        }

        // Records that the widget page has been opened at least once.
        EventTracker.setBooleanPref(this, "prefIsOpenWidgetPage", true);
        EventLogger eventLogger = AnalyticsHolder.logger;
        EventLogger.Companion.reportEventName("AddWidget_Show");
    }
}
