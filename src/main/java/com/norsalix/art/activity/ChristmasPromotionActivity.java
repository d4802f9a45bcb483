/*
 * Shows a seasonal subscription paywall with weekly, yearly and monthly plan cards, and builds the
 * intent that opens it or one of several other store screens. initViews inflates the layout,
 * stores the views in the fields, wires click listeners, picks the first selected plan from the
 * intent, and records a timestamp for this showing. selectPlan switches each card between its
 * normal and selected variant and rewrites the subscribe texts, so it needs the fields that
 * initViews fills. priceListener, returned by getPriceCallback, takes a map of SKU to product
 * details and writes prices into the same views. IntentFactory.createIntent picks the target
 * screen from feature flags and config, and attaches the extras this activity reads back (from,
 * disable_back, highlight_sku, launch_task_list_activity) only for this screen or its Halloween
 * counterpart.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.ActivityRunnable;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.ButtonClickListener;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.ItemClickListener;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.LinkClickListener;
import com.ixvonix.lib.PlanClickListener;
import com.ixvonix.lib.PrefsUtils;
import com.ixvonix.lib.ProductDetails;
import com.ixvonix.lib.SubscriptionPlan;
import com.ixvonix.lib.SyncManager;
import com.ixvonix.lib.FontLoader;
import com.ixvonix.lib.StringFormatter;
import com.ixvonix.lib.ViewClickListener;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChristmasPromotionActivity extends BasePromotionActivity {
   public static final int DEFAULT_FLAG = 0;
   /**
    * Title view. initViews gives it and its shadow copy the same bundled font and queues a
    * runnable on it.
    */
   public AppCompatTextView tvTopTitle;
   /**
    * Outer containers of the three plan cards. Each one is clickable as a whole and holds a normal
    * child and a selected child, which selectPlan shows in turn.
    */
   public View weeklyPlan;
   public View yearlyPlan;
   public View monthlyPlan;
   /**
    * Normal/selected pair for each plan. selectPlan keeps one view of each pair visible and makes
    * the other INVISIBLE, so the hidden one still takes its space.
    */
   public View weeklyPlanNormal;
   public View weeklyPlanSelected;
   /**
    * Each price is written into both variants, so the amount reads the same whichever variant is
    * showing.
    */
   public AppCompatTextView tvWeeklyPlanPriceNormal;
   public AppCompatTextView tvWeeklyPlanPriceSelected;
   public View yearlyPlanNormal;
   public View yearlyPlanSelected;
   public AppCompatTextView tvYearlyPlanPriceNormal;
   public AppCompatTextView tvYearlyPlanPriceSelected;
   /**
    * Shows either the struck-through original yearly price or, when the weekly-equivalent flag is
    * on, the yearly price per week.
    */
   public AppCompatTextView tvYearlyPlanOriginalPriceNormal;
   public AppCompatTextView tvYearlyPlanOriginalPriceSelected;
   public View monthlyPlanNormal;
   public View monthlyPlanSelected;
   public AppCompatTextView tvMonthlyPlanPriceNormal;
   public AppCompatTextView tvMonthlyPlanPriceSelected;
   /**
    * Assigned only when FeatureFlags.showWeeklyEquivalentPrice() is true during initViews.
    * Otherwise they stay null, and priceListener checks them for null before use.
    */
   @Nullable
   public AppCompatTextView tvMonthlyPlanOriginalPriceNormal;
   @Nullable
   public AppCompatTextView tvMonthlyPlanOriginalPriceSelected;
   /**
    * Button label, the price line under the button, and the renewal text. selectPlan rewrites the
    * label and the renewal text for each plan, and priceListener's yearly branch rewrites the
    * price line.
    */
   public AppCompatTextView tvSubscribeBtnText;
   public AppCompatTextView tvSubscribeBtnDescription;
   public AppCompatTextView tvSubscribeRenewalDescription;
   /**
    * Benefit panels. The weekly and monthly plans show the vip panel and the yearly plan shows the
    * svip one.
    */
   public View planContentVip;
   public View planContentSvip;
   /**
    * Assigned as the last step of selectPlan, after every view has been updated. It stays null
    * until initViews makes its first selectPlan call.
    */
   public SubscriptionPlan selectedPlan;

   @NotNull
   public final PriceCallback priceListener = new PriceCallback() {
      @Override
      public final void updatePrices(@NotNull HashMap<String, ProductDetails> map) {
         KotlinIntrinsics.checkNotNullParameter(map, "map");
         ChristmasPromotionActivity activity = ChristmasPromotionActivity.this;

         for (Map.Entry<String, ProductDetails> entry : map.entrySet()) {
            String sku = entry.getKey();
            ProductDetails price = entry.getValue();
            // Dispatch on the SKU's hash, then confirm with equals
            int skuHash = sku.hashCode();
            // Only three exact SKU strings reach a branch. A different string whose hash happens
            // to match still fails the equals test and is ignored, like any other unknown SKU.
            if (skuHash != -1506692057) {
               if (skuHash != -111918205) {
                  if (skuHash == 2112495386 && sku.equals("12.99usd_month")) {
                     TextView textView = activity.tvMonthlyPlanPriceNormal;
                     // Guards against the callback running before initViews has assigned this
                     // view. The field name is passed to KotlinIntrinsics so the failure names it.
                     if (textView == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceNormal");
                     }

                     textView.setText(price.getFormattedPrice());
                     textView = activity.tvMonthlyPlanPriceSelected;
                     if (textView == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceSelected");
                     }

                     textView.setText(price.getFormattedPrice());
                     // The monthly original-price slot gets a weekly amount only under this flag.
                     // Without the flag, the slot keeps whatever the layout gives it.
                     if (FeatureFlags.showWeeklyEquivalentPrice()) {
                        Object[] formatArgs = new Object[3];
                        formatArgs[0] = price.getCurrency();
                        Long priceMicros = price.getPriceMicros();
                        Float weeklyPrice = null;
                        if (priceMicros != null) {
                           // Micros are millionths of a currency unit, and a month counts as four
                           // weeks. For example, 8,000,000 micros gives 8.0 / 4 = 2.0, printed as
                           // 2.00. When micros is null, null is passed on in that argument slot.
                           weeklyPrice = priceMicros / 1000000.0F / 4.0F;
                        }

                        formatArgs[1] = weeklyPrice;
                        formatArgs[2] = activity.getString(R.string.weekly);
                        // The three arguments fill the pattern's three conversions in order: the
                        // currency text, the amount with two decimals, then the localized weekly
                        // label, with no spaces between them.
                        String weeklyText = StringFormatter.format(formatArgs, 3, "%s%.2f%s", "format(format, *args)");
                        TextView originalPrice = activity.tvMonthlyPlanOriginalPriceNormal;
                        // These views exist only if the flag was on during initViews, so a null
                        // view is skipped rather than treated as uninitialized.
                        if (originalPrice != null) {
                           originalPrice.setText(weeklyText);
                        }

                        originalPrice = activity.tvMonthlyPlanOriginalPriceSelected;
                        if (originalPrice != null) {
                           originalPrice.setText(weeklyText);
                        }
                     }
                  }
               } else if (sku.equals("89.99usd_year")) {
                  // The yearly branch updates the most views: both price texts, both
                  // original-price slots and the price line under the subscribe button.
                  TextView textView = activity.tvYearlyPlanPriceNormal;
                  if (textView == null) {
                     KotlinIntrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanPriceNormal");
                  }

                  textView.setText(price.getFormattedPrice());
                  textView = activity.tvYearlyPlanPriceSelected;
                  if (textView == null) {
                     KotlinIntrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanPriceSelected");
                  }

                  textView.setText(price.getFormattedPrice());
                  String originalText;
                  // With the flag on, the original-price slot shows the yearly price spread over
                  // 52 weeks. With the flag off, it shows the original price from PromotionIntents
                  // for this currency, which initViews has struck through.
                  if (FeatureFlags.showWeeklyEquivalentPrice()) {
                     Object[] formatArgs = new Object[3];
                     formatArgs[0] = price.getCurrency();
                     Long priceMicros = price.getPriceMicros();
                     Float weeklyPrice = null;
                     if (priceMicros != null) {
                        // For example, 104,000,000 micros becomes 104.0 / 52 = 2.0, shown as 2.00
                        // after the currency text.
                        weeklyPrice = priceMicros / 1000000.0F / 52.0F;
                     }

                     formatArgs[1] = weeklyPrice;
                     formatArgs[2] = activity.getString(R.string.weekly);
                     originalText = StringFormatter.format(formatArgs, 3, "%s%.2f%s", "format(format, *args)");
                  } else {
                     originalText = BasePromotionActivity.PromotionIntents.getYearlyOriginalPrice(activity, price.getCurrency());
                  }

                  textView = activity.tvYearlyPlanOriginalPriceNormal;
                  if (textView == null) {
                     KotlinIntrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceNormal");
                  }

                  // Both yearly variants get the same text, so changing the selection does not
                  // change the wording.
                  textView.setText(originalText);
                  textView = activity.tvYearlyPlanOriginalPriceSelected;
                  if (textView == null) {
                     KotlinIntrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceSelected");
                  }

                  textView.setText(originalText);
                  textView = activity.tvSubscribeBtnDescription;
                  if (textView == null) {
                     KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                  }

                  // Only the yearly SKU rewrites the subscribe description. It replaces the text
                  // set in initViews with the store's formatted yearly price.
                  textView.setText(activity.getString(R.string.christmas_promotion_store_btn_subscribe_description, price.getFormattedPrice()));
               }
            } else if (sku.equals("4.99usd_week")) {
               // The weekly branch sets only the two price texts. The weekly card has no
               // original-price slot or description to update.
               TextView textView = activity.tvWeeklyPlanPriceNormal;
               if (textView == null) {
                  KotlinIntrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPriceNormal");
               }

               textView.setText(price.getFormattedPrice());
               textView = activity.tvWeeklyPlanPriceSelected;
               if (textView == null) {
                  KotlinIntrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPriceSelected");
               }

               textView.setText(price.getFormattedPrice());
            }
         }

      }
   };

   static {
      new IntentFactory();
   }

   @Override
   @NotNull
   public final String getScreenName() {
      // Fixed screen name that this subclass reports through the base-class hook.
      return "ChristmasPage";
   }

   @Override
   @Nullable
   public final PriceCallback getPriceCallback() {
      // Returns the same listener instance on every call, so every price update goes through one
      // object bound to this activity.
      return this.priceListener;
   }

   @Override
   @Nullable
   public final String getFromSource() {
      // Null when the activity has no intent or the intent has no "from" extra.
      Intent intent = this.getIntent();
      return intent != null ? intent.getStringExtra("from") : null;
   }

   /**
    * This screen ignores status changes.
    */
   @Override
   public final void onStateChanged(int status) {
   }

   @Override
   public final void finish() {
      // The superclass finish runs first, and then the follow-up screen is started. The new
      // activity gets a copy of every extra this screen received, including highlight_sku and
      // from.
      super.finish();
      // Defaults to false. createIntent writes false here, but an extras intent passed to it is
      // copied afterwards and can override this key.
      if (this.getIntent().getBooleanExtra("launch_task_list_activity", false)) {
         safedkStartActivity(this, new Intent(this, PaintingTaskListActivity.class).putExtras(this.getIntent()));
      }

   }

   @Override
   public final void initViews() {
      // The layout must be set first, because every findViewById below searches it.
      this.setContentView(R.layout.activity_christmas_promotion);
      View view = this.findViewById(R.id.iv_close_btn);
      ((AppCompatImageView) view).setOnClickListener(new CloseClickListener(this, 0));
      view = this.findViewById(R.id.tv_top_title);
      // The expression text is passed to KotlinIntrinsics as a label for the check. The cast
      // follows, so a layout holding another view type under this id fails with
      // ClassCastException.
      KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_top_title)");
      this.tvTopTitle = (AppCompatTextView) view;
      // The title and its shadow get the same typeface, so both render in one face.
      this.tvTopTitle.setTypeface(FontLoader.Companion.getTypeface(this, "Exo2-Black.ttf"));
      TextView title = this.tvTopTitle;
      if (title == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
      }

      // View.post queues the runnable on the UI thread, so it runs after initViews returns, not
      // during it.
      title.post(new ActivityRunnable(this, 6));
      view = this.findViewById(R.id.tv_top_title_shadow);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_top_title_shadow)");
      ((AppCompatTextView) view).setTypeface(FontLoader.Companion.getTypeface(this, "Exo2-Black.ttf"));
      // These ids are looked up by name at runtime instead of through R. getIdentifier returns 0
      // when the package has no id with that name.
      view = this.findViewById(this.getResources().getIdentifier("cl_plan_content_vip", "id", this.getPackageName()));
      KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(resources.g\u2026vip\", \"id\", packageName))");
      this.planContentVip = view;
      view = this.findViewById(this.getResources().getIdentifier("cl_plan_content_svip", "id", this.getPackageName()));
      KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(resources.g\u2026vip\", \"id\", packageName))");
      this.planContentSvip = view;
      view = this.findViewById(R.id.layout_plan_week);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.layout_plan_week)");
      this.weeklyPlan = view;
      // Children are searched inside each plan container, so the shared ids tv_price_normal and
      // tv_price_selected resolve to a different view for each plan.
      view = view.findViewById(R.id.cl_week_normal);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "weeklyPlan.findViewById(R.id.cl_week_normal)");
      this.weeklyPlanNormal = view;
      view = this.weeklyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
      }

      view = view.findViewById(R.id.cl_week_selected);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "weeklyPlan.findViewById(R.id.cl_week_selected)");
      this.weeklyPlanSelected = view;
      view = this.weeklyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
      }

      view = view.findViewById(R.id.tv_price_normal);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "weeklyPlan.findViewById(R.id.tv_price_normal)");
      this.tvWeeklyPlanPriceNormal = (AppCompatTextView) view;
      view = this.weeklyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
      }

      view = view.findViewById(R.id.tv_price_selected);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "weeklyPlan.findViewById(R.id.tv_price_selected)");
      this.tvWeeklyPlanPriceSelected = (AppCompatTextView) view;
      view = this.weeklyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
      }

      view.setOnClickListener(new PlanClickListener(this, 7));
      view = this.findViewById(R.id.layout_plan_year);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.layout_plan_year)");
      this.yearlyPlan = view;
      view = view.findViewById(R.id.cl_year_normal);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "yearlyPlan.findViewById(R.id.cl_year_normal)");
      this.yearlyPlanNormal = view;
      view = this.yearlyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
      }

      view = view.findViewById(R.id.cl_year_selected);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "yearlyPlan.findViewById(R.id.cl_year_selected)");
      this.yearlyPlanSelected = view;
      view = this.yearlyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
      }

      view = view.findViewById(R.id.tv_price_normal);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "yearlyPlan.findViewById(R.id.tv_price_normal)");
      this.tvYearlyPlanPriceNormal = (AppCompatTextView) view;
      view = this.yearlyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
      }

      view = view.findViewById(R.id.tv_price_selected);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "yearlyPlan.findViewById(R.id.tv_price_selected)");
      this.tvYearlyPlanPriceSelected = (AppCompatTextView) view;
      view = this.yearlyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
      }

      view = view.findViewById(R.id.tv_original_price_normal);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "yearlyPlan.findViewById(\u2026tv_original_price_normal)");
      this.tvYearlyPlanOriginalPriceNormal = (AppCompatTextView) view;
      view = this.yearlyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
      }

      view = view.findViewById(R.id.tv_original_price_selected);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "yearlyPlan.findViewById(\u2026_original_price_selected)");
      this.tvYearlyPlanOriginalPriceSelected = (AppCompatTextView) view;
      view = this.yearlyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
      }

      view.setOnClickListener(new ViewClickListener(this, 7));
      // The strike-through applies only while the slot holds an original price. With the flag on,
      // the slot holds a weekly amount and stays plain.
      if (!FeatureFlags.showWeeklyEquivalentPrice()) {
         // Strike through the yearly plan's original price
         TextView originalPrice = this.tvYearlyPlanOriginalPriceSelected;
         if (originalPrice == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceSelected");
         }

         // 16 is Paint.STRIKE_THRU_TEXT_FLAG. It is set on each variant's own paint.
         originalPrice.getPaint().setFlags(16);
         originalPrice = this.tvYearlyPlanOriginalPriceNormal;
         if (originalPrice == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceNormal");
         }

         originalPrice.getPaint().setFlags(16);
      }

      view = this.findViewById(R.id.layout_plan_month);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.layout_plan_month)");
      this.monthlyPlan = view;
      view = view.findViewById(R.id.cl_month_normal);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "monthlyPlan.findViewById(R.id.cl_month_normal)");
      this.monthlyPlanNormal = view;
      view = this.monthlyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
      }

      view = view.findViewById(R.id.cl_month_selected);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "monthlyPlan.findViewById(R.id.cl_month_selected)");
      this.monthlyPlanSelected = view;
      view = this.monthlyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
      }

      view = view.findViewById(R.id.tv_price_normal);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "monthlyPlan.findViewById(R.id.tv_price_normal)");
      this.tvMonthlyPlanPriceNormal = (AppCompatTextView) view;
      view = this.monthlyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
      }

      view = view.findViewById(R.id.tv_price_selected);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "monthlyPlan.findViewById(R.id.tv_price_selected)");
      this.tvMonthlyPlanPriceSelected = (AppCompatTextView) view;
      if (FeatureFlags.showWeeklyEquivalentPrice()) {
         view = this.monthlyPlan;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
         }

         // No non-null check here, because the fields are nullable. findViewById returns null when
         // the monthly card has no such id.
         this.tvMonthlyPlanOriginalPriceNormal = (AppCompatTextView) view.findViewById(R.id.tv_original_price_normal);
         view = this.monthlyPlan;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
         }

         this.tvMonthlyPlanOriginalPriceSelected = (AppCompatTextView) view.findViewById(R.id.tv_original_price_selected);
      }

      view = this.monthlyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
      }

      view.setOnClickListener(new ItemClickListener(this, 5));
      view = this.findViewById(R.id.cl_subscribe_button);
      ((ShimmerFrameLayout) view).setOnClickListener(new ButtonClickListener(this, 8));
      view = this.findViewById(R.id.tv_subscribe_button_text);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_subscribe_button_text)");
      this.tvSubscribeBtnText = (AppCompatTextView) view;
      view = this.findViewById(R.id.iv_subscribe_description);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_subscribe_description)");
      this.tvSubscribeBtnDescription = (AppCompatTextView) view;
      view = this.findViewById(R.id.iv_subscribe_renewal_description);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_sub\u2026ribe_renewal_description)");
      this.tvSubscribeRenewalDescription = (AppCompatTextView) view;
      TextView description = this.tvSubscribeBtnDescription;
      if (description == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
      }

      // This line shows a fixed amount until priceListener's yearly branch runs. That branch
      // formats the same string resource with the store's price.
      description.setText(this.getString(R.string.christmas_promotion_store_btn_subscribe_description, "$59.99"));
      view = this.findViewById(R.id.tv_terms_of_service);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_terms_of_service)");
      ((AppCompatTextView) view).setOnClickListener(new LinkClickListener(this, 8));
      view = this.findViewById(R.id.tv_privacy_policy);
      KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_privacy_policy)");
      ((AppCompatTextView) view).setOnClickListener(new LinkClickListener(this, 1));
      // Runs after every plan view is assigned, because selectPlan uses them all. The weekly and
      // monthly SKUs select their own plans. A missing extra or any other string selects yearly.
      String highlightSku = this.getIntent().getStringExtra("highlight_sku");
      if (highlightSku != null) {
         int skuHash = highlightSku.hashCode();
         // Same hash-then-equals matching as in priceListener.
         if (skuHash != -1506692057) {
            if (skuHash != -111918205) {
               if (skuHash == 2112495386 && highlightSku.equals("12.99usd_month")) {
                  this.selectPlan(SubscriptionPlan.MONTHLY);
               } else {
                  this.selectPlan(SubscriptionPlan.YEARLY);
               }
            } else if (highlightSku.equals("89.99usd_year")) {
               this.selectPlan(SubscriptionPlan.YEARLY);
            } else {
               this.selectPlan(SubscriptionPlan.YEARLY);
            }
         } else if (highlightSku.equals("4.99usd_week")) {
            this.selectPlan(SubscriptionPlan.WEEKLY);
         } else {
            this.selectPlan(SubscriptionPlan.YEARLY);
         }
      } else {
         this.selectPlan(SubscriptionPlan.YEARLY);
      }

      // Remember when the promotion was last shown
      long currentTimeMillis = System.currentTimeMillis();
      // Below API 26 the write goes through PrefsUtils. From API 26 up, it goes straight into the
      // private misc_prefs file, and apply() commits the change in the background.
      if (Build.VERSION.SDK_INT < 26) {
         PrefsUtils.putLong("prefLastChristmasPromotionTimestamp", currentTimeMillis);
      } else {
         SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("misc_prefs", 0);
         KotlinIntrinsics.checkNotNullExpressionValue(sharedPreferences, "context.applicationConte\u2026ME, Context.MODE_PRIVATE)");
         sharedPreferences.edit().putLong("prefLastChristmasPromotionTimestamp", currentTimeMillis).apply();
      }

      // Requested after the preference write has been queued, using the shared-preference type
      // tag.
      SyncManager.requestSync(this, "type_shared_preference");
   }

   @Override
   public final void onBackPressed() {
      // When disable_back is true, the back press is dropped and the screen stays open.
      if (!this.getIntent().getBooleanExtra("disable_back", false)) {
         super.onBackPressed();
      }

   }

   /**
    * Shows the selected variant of the chosen card and the normal variant of the other two, sets
    * the panels and texts for that plan, then requests layout on all three cards. A null plan
    * throws NullPointerException at the switch. Any other constant changes no views but is still
    * stored.
    */
   public final void selectPlan(SubscriptionPlan plan) {
      View view;
      TextView textView;
      switch (plan) {
      case WEEKLY:
         view = this.weeklyPlanNormal;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
         }

         // 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE. Hidden variants are INVISIBLE, so they keep
         // their size and the cards do not resize when the selection changes.
         view.setVisibility(4);
         view = this.weeklyPlanSelected;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
         }

         view.setVisibility(0);
         view = this.yearlyPlanNormal;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
         }

         view.setVisibility(0);
         view = this.yearlyPlanSelected;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
         }

         view.setVisibility(4);
         view = this.monthlyPlanNormal;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
         }

         view.setVisibility(0);
         view = this.monthlyPlanSelected;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
         }

         view.setVisibility(4);
         view = this.tvSubscribeBtnDescription;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
         }

         // The weekly and monthly plans hide the price line under the button with GONE, so it
         // takes no space. The yearly case makes it visible again.
         view.setVisibility(8);
         view = this.planContentVip;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("planContentVip");
         }

         view.setVisibility(0);
         view = this.planContentSvip;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("planContentSvip");
         }

         view.setVisibility(4);
         textView = this.tvSubscribeBtnText;
         if (textView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
         }

         // Weekly and monthly share this button label. Yearly uses its own year label.
         textView.setText(this.getString(R.string.christmas_promotion_btn_subscribe));
         textView = this.tvSubscribeRenewalDescription;
         if (textView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
         }

         textView.setText(R.string.promotion_store_subscribe_button_description_weekly);
         break;
      case MONTHLY:
         view = this.weeklyPlanNormal;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
         }

         view.setVisibility(0);
         view = this.weeklyPlanSelected;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
         }

         view.setVisibility(4);
         view = this.yearlyPlanNormal;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
         }

         view.setVisibility(0);
         view = this.yearlyPlanSelected;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
         }

         view.setVisibility(4);
         view = this.monthlyPlanNormal;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
         }

         view.setVisibility(4);
         view = this.monthlyPlanSelected;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
         }

         view.setVisibility(0);
         view = this.tvSubscribeBtnDescription;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
         }

         view.setVisibility(8);
         view = this.planContentVip;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("planContentVip");
         }

         view.setVisibility(0);
         view = this.planContentSvip;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("planContentSvip");
         }

         view.setVisibility(4);
         textView = this.tvSubscribeBtnText;
         if (textView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
         }

         textView.setText(this.getString(R.string.christmas_promotion_btn_subscribe));
         textView = this.tvSubscribeRenewalDescription;
         if (textView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
         }

         textView.setText(R.string.promotion_store_subscribe_button_description_monthly);
         break;
      case YEARLY:
         view = this.weeklyPlanNormal;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
         }

         view.setVisibility(0);
         view = this.weeklyPlanSelected;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
         }

         view.setVisibility(4);
         view = this.yearlyPlanNormal;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
         }

         view.setVisibility(4);
         view = this.yearlyPlanSelected;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
         }

         view.setVisibility(0);
         view = this.monthlyPlanNormal;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
         }

         view.setVisibility(0);
         view = this.monthlyPlanSelected;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
         }

         view.setVisibility(4);
         view = this.tvSubscribeBtnDescription;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
         }

         view.setVisibility(0);
         view = this.planContentVip;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("planContentVip");
         }

         view.setVisibility(4);
         view = this.planContentSvip;
         if (view == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("planContentSvip");
         }

         view.setVisibility(0);
         textView = this.tvSubscribeBtnText;
         if (textView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
         }

         textView.setText(this.getString(R.string.christmas_promotion_store_btn_subscribe_year));
         textView = this.tvSubscribeRenewalDescription;
         if (textView == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
         }

         textView.setText(R.string.promotion_store_subscribe_button_description_yearly);
      }

      // Each card re-measures after its visible child has changed.
      view = this.weeklyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
      }

      view.requestLayout();
      view = this.yearlyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
      }

      view.requestLayout();
      view = this.monthlyPlan;
      if (view == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
      }

      view.requestLayout();
      // Stored only after all the view changes above have been made.
      this.selectedPlan = plan;
   }

   /**
    * Logs the call and returns without starting anything when the intent is null. Otherwise it
    * reports the intent to BrandSafetyUtils under the "bolts" tag, then starts it from the given
    * context.
    */
   public static void safedkStartActivity(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
         return;
      }
      BrandSafetyUtils.detectAdClick(intent, "bolts");
      context.startActivity(intent);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      // Every touch is passed to DetectTouchUtils first. The method returns the superclass result
      // unchanged, so touch handling itself is unaffected.
      DetectTouchUtils.activityOnTouch("bolts", event);
      return super.dispatchTouchEvent(event);
   }

   /**
    * Holds the static builder for the intent that opens a promotion or store screen.
    */
   public static final class IntentFactory {
      // Set bits of defaultMask replace the matching optional argument with its default
      public static Intent createIntent(Context context, boolean disableBack, String highlightSku, Intent extras, String from, int defaultMask) {
         // Example: a mask of 0x48 clears highlightSku and sets from to "vip", while extras is
         // kept as passed. Mask bits other than 8, 0x20 and 0x40 have no effect here.
         if ((defaultMask & 8) != 0) {
            highlightSku = null;
         }

         if ((defaultMask & 0x20) != 0) {
            extras = null;
         }

         if ((defaultMask & 0x40) != 0) {
            from = "vip";
         }

         // The null checks come after the mask step, so a caller can pass a null from and rely on
         // bit 0x40 to fill it.
         KotlinIntrinsics.checkNotNullParameter(context, "context");
         KotlinIntrinsics.checkNotNullParameter(from, "from");
         Intent intent;
         // The first matching condition wins, in this order: the event-store switch, the
         // store-intent flag, the Christmas-store flag, then the config choice between the two
         // promotion activities.
         if (BasePromotionActivity.eventStoreEnabled) {
            if (FeatureFlags.isEventPropsStoreEnabled()) {
               intent = new Intent(context, EventPropsStoreActivity.class);
            } else {
               // Checked before unboxing, because a null Boolean cannot be unboxed.
               Boolean enableNewEventTab = AppConfig.enableNewEventTab;
               KotlinIntrinsics.checkNotNullExpressionValue(enableNewEventTab, "enableNewEventTab");
               if (enableNewEventTab) {
                  intent = new Intent(context, EventStoreActivity.class);
               } else {
                  intent = new Intent(context, HalloweenPromotionStoreActivity.class);
               }
            }
         } else if (FeatureFlags.isStoreIntentEnabled()) {
            // This branch and the two above it attach none of the caller's parameters.
            // disableBack, from, highlightSku and extras reach the target only through the final
            // branch.
            intent = BasePromotionActivity.PromotionIntents.createStoreIntent(context, true);
         } else if (FeatureFlags.isChristmasStoreEnabled()) {
            intent = new Intent(context, ChristmasPromotionStoreActivity.class);
            intent.putExtra("immediate_result", true);
         } else {
            Boolean halloweenStore = AppConfig.halloweenStore;
            KotlinIntrinsics.checkNotNullExpressionValue(halloweenStore, "halloweenStore");
            // When halloweenStore is true, the intent opens HalloweenPromotionActivity; otherwise
            // it opens this class.
            Class<?> activityClass = halloweenStore.booleanValue() ? HalloweenPromotionActivity.class : ChristmasPromotionActivity.class;
            intent = new Intent(context, activityClass);
            intent.putExtra("immediate_result", true);
            intent.putExtra("disable_back", disableBack);
            intent.putExtra("from", from);
            intent.putExtra("launch_task_list_activity", false);
            if (highlightSku != null) {
               intent.putExtra("highlight_sku", highlightSku);
            }

            if (extras != null) {
               // Copied last, so any key in extras, such as from, disable_back or
               // launch_task_list_activity, replaces the value written above.
               intent.putExtras(extras);
            }
         }

         return intent;
      }
   }
}
