/*
 * Shows a dialog-styled yearly subscription offer whose subscription type is fixed at construction
 * from a remote SKU check and a seasonal time window. initViews inflates the layout, wires the
 * close and subscribe listeners, records when the offer was shown and syncs preferences. The
 * PriceCallback handed out by getPriceCallback later fills the subscribe button label captured in
 * initViews. finish can chain into PaintingTaskListActivity when the launching intent asks for it,
 * and both that launch and every touch are reported to SafeDK.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FontLoader;
import com.ixvonix.lib.ProductDetails;
import com.ixvonix.lib.ProductSkus;
import com.ixvonix.lib.StringFormatter;
import com.ixvonix.lib.SubscribeClickListener;
import com.ixvonix.lib.SubscriptionType;
import com.ixvonix.lib.SyncManager;
import com.ixvonix.lib.EventTracker;
import com.ixvonix.lib.TitleLayoutListener;
import com.ixvonix.lib.KotlinIntrinsics;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogStylePromotionActivity extends BasePromotionActivity {

    public AppCompatTextView tvTopTitle;
    public AppCompatTextView tvSubscribeBtnText;

    /**
     * True only when the promotion flag is on and the current time falls strictly inside the
     * window built below; it then steers which discount type promotionType gets.
     */
    public boolean isXmasPeriod;
    @NotNull
    public final SubscriptionType promotionType;

    @NotNull
    public final PriceCallback priceListener;

    public DialogStylePromotionActivity() {
        boolean inXmasPeriod = false;
        if (FeatureFlags.isPromotionEnabled()) {
            // The Christmas promotion runs strictly between Dec 1, 2021 and Jan 6, 2022
            Calendar startCalendar = Calendar.getInstance();
            // Calendar months count from zero. set() leaves the millisecond field as getInstance()
            // read it, so each bound carries the current millisecond rather than zero.
            startCalendar.set(2021, 11, 1, 0, 0, 0);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(2022, 0, 6, 0, 0, 0);
            Date now = new Date();
            Date endDate = endCalendar.getTime();
            Date startDate = startCalendar.getTime();
            // This is true only when now is strictly before the end and the start is strictly
            // before now. For example, at exactly the end instant, !now.before(endDate) is true,
            // so the whole expression is false and the window is treated as closed.
            inXmasPeriod = !((endDate != null && !now.before(endDate)) || (startDate != null && !startDate.before(now)));
        }
        isXmasPeriod = inXmasPeriod;

        // The SKU check wins over the window. With that SKU the type is YEARLY_XMAS_DISCOUNT_3999
        // even outside the window; otherwise the window chooses between the two remaining types.
        this.promotionType = KotlinIntrinsics.areEqual(ProductSkus.Companion.getYearlyPromotionSku(), "39.99usd_year_xmas") ? SubscriptionType.YEARLY_XMAS_DISCOUNT_3999 : isXmasPeriod ? SubscriptionType.YEARLY_XMAS_DISCOUNT : SubscriptionType.YEARLY_DISCOUNT;
        // Only the yearly-discount SKU changes the UI and all other entries are ignored. It writes
        // to tvSubscribeBtnText, so it relies on initViews having assigned that field before
        // prices are delivered.
        priceListener = map -> {
            for (Map.Entry entry : map.entrySet()) {
                String sku = (String) entry.getKey();
                ProductDetails pd = (ProductDetails) entry.getValue();
                switch (sku) {
                    case "59.99usd_year_discount": {
                        // "%s%s" joins the formatted price and the yearly label with no separator.
                        // The result is then inserted into the dialog_promotion_subscribe_price
                        // template.
                        String priceAndDuration = StringFormatter.format(new Object[]{pd.getFormattedPrice(), getString(R.string.yearly)}, 2, "%s%s", "format(format, *args)");
                        tvSubscribeBtnText.setText(getString(R.string.dialog_promotion_subscribe_price, priceAndDuration));
                        break;
                    }
                }
            }
        };
    }

    @Nullable
    @Override
    public final BasePromotionActivity.PriceCallback getPriceCallback() {
        return priceListener;
    }

    @Nullable
    @Override
    public final String getFromSource() {
        Intent intent = getIntent();
        // Yields null when there is no intent or no "from" extra; initViews compares this value
        // against launch sources.
        return intent != null ? intent.getStringExtra("from") : null;
    }

    @Override
    public final void onStateChanged(int activityId) {
    }

    @Override
    public final void finish() {
        // The activity finishes first. With launch_task_list_activity set, the task list is
        // started with a copy of every current extra, including that flag, and fades in.
        super.finish();
        if (getIntent().getBooleanExtra("launch_task_list_activity", false)) {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, new Intent(this, PaintingTaskListActivity.class).putExtras(getIntent()));
            overridePendingTransition(com.alex.max.R.anim.abc_fade_in, com.alex.max.R.anim.abc_fade_out);
        }
    }

    @Override
    public final void initViews() {
        setContentView(R.layout.activity_dialog_style_promotion);
        AppCompatImageView ivCloseBtn = findViewById(R.id.iv_close_btn);
        ivCloseBtn.setOnClickListener(new CloseClickListener(this, 8));


        AppCompatTextView topTitle = findViewById(R.id.tv_top_title);
        this.tvTopTitle = topTitle;
        topTitle.setTypeface(FontLoader.Companion.getTypeface(this, "Exo2-Black.ttf"));
        AppCompatTextView tvTopTitle = this.tvTopTitle;


        // Posting queues the listener on the view's message queue, so it runs after initViews
        // returns rather than inline.
        tvTopTitle.post(new TitleLayoutListener(this, 7));
        AppCompatTextView topTitleShadow = findViewById(R.id.tv_top_title_shadow);
        topTitleShadow.setTypeface(FontLoader.Companion.getTypeface(this, "Exo2-Black.ttf"));

        ShimmerFrameLayout clSubscribeButton = findViewById(R.id.cl_subscribe_button);
        clSubscribeButton.setOnClickListener(new SubscribeClickListener(this, 11));


        View tvSubscribeButtonDescription = findViewById(R.id.tv_subscribe_button_description);
        tvSubscribeBtnText = (AppCompatTextView) tvSubscribeButtonDescription;

        // The current time is overwritten on every initViews call and then pushed through the
        // shared-preference sync.
        EventTracker.putLong(this, "prefLastChristmasPromotionTimestamp", System.currentTimeMillis());
        SyncManager.sync(this, "type_shared_preference");
        // Only the "first_open" and "openscreen" sources set this flag; any other source, or a
        // null one, leaves it untouched.
        if (KotlinIntrinsics.areEqual(getFromSource(), "first_open") || KotlinIntrinsics.areEqual(getFromSource(), "openscreen")) {
            EventTracker.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true);
        }
    }

    @Override
    public final void onBackPressed() {
        // An absent extra defaults to false, so back works normally unless the launcher explicitly
        // disables it.
        if (!(getIntent().getBooleanExtra("disable_back", false))) {
            super.onBackPressed();
        }
    }

    @NotNull
    @Override
    public final String getScreenName() {
        return "ChristmasPage";
    }

    /**
     * Logs the call, silently drops a null intent, reports the intent to BrandSafetyUtils under
     * "bolts", and only then starts it.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch is reported before normal dispatch, and the default dispatch result is
        // returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

}
