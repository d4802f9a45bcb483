/*
 * Builds the store screen that offers a weekly or monthly subscription plus tiles for buying props
 * and hints, all driven by a BillingViewModel. setupViews inflates the layout and looks up the
 * views. It observes two LiveData streams on the view model and launches a background collection
 * coroutine. It then attaches click listeners, sets each prop tile's lock from a saved preference
 * flag, and clicks the monthly option so one plan starts out selected. setMonthlySelected and
 * setWeeklySelected pass false to each other, so at most one plan shows its selected layout. A
 * preference change listener is registered in onCreate and removed in onDestroy with the same
 * instance.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.ActivityBillingListener;
import com.ixvonix.lib.ActivityChangeListener;
import com.ixvonix.lib.BillingListener;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.EventStoreBillingTask;
import com.ixvonix.lib.EventStoreCallback;
import com.ixvonix.lib.EventStoreClickListener;
import com.ixvonix.lib.LayoutIds;
import com.ixvonix.lib.ObserverWrapper;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.ViewIds;
import com.norsalix.art.view.EventStorePropsView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EventStoreActivity extends BaseBillingActivity {
    public static final int REQUEST_CODE;
    public View weeklyView;
    public View monthlyView;
    public AppCompatTextView subscribeText;
    public EventStorePropsView props2000View;
    public EventStorePropsView props5000View;
    public EventStorePropsView props50000View;
    public EventStorePropsView propsUnlimitedView;
    public EventStorePropsView hints50View;
    public EventStorePropsView hintUnlimitedView;
    public AppCompatTextView propsCountText;
    public BillingViewModel billingViewModel;
    public String pendingSku = "";
    /**
     * Held in a final field so getBillingListener hands out the same instance on every call.
     */
    public final ActivityBillingListener billingCallback = new ActivityBillingListener(this, 1);
    /**
     * The same object must reach both registerListener and unregisterListener, which is why it
     * lives in a final field rather than being created per call.
     */
    public final ActivityChangeListener changeListener = new ActivityChangeListener(this, 1);

    // Subscription selection UI components
    public View weeklySelectedLayout;
    public View weeklyNormalLayout;
    public View monthlySelectedLayout;
    public View monthlyNormalLayout;
    public AppCompatTextView weeklyPriceNormal;
    public AppCompatTextView weeklyPriceSelected;
    public AppCompatTextView monthlyPriceNormal;
    public AppCompatTextView monthlyPriceSelected;

    static {
        REQUEST_CODE = 0;
    }

    @Override
    public final BillingListener getBillingListener() {
        return billingCallback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered after super.onCreate and paired with the unregister in onDestroy, so the
        // listener is only attached while this activity exists.
        PrefUtils.registerListener(this, changeListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PrefUtils.unregisterListener(this, changeListener);
    }

    @Override
    public final void setupViews() {
        setContentView(LayoutIds.activity_event_store);
        
        // 初始化 ViewModel
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        
        // 标记万圣节促销已在启动 App 时展示过
        PrefUtils.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true);

        // 初始化订阅选项UI组件
        weeklyView = findViewById(ViewIds.view_subscribe_weekly);
        // Both plan views contain children with the same ids (tv_price_normal, tv_price_selected),
        // so lookups are scoped to weeklyView or monthlyView; an activity-wide findViewById would
        // return just one match for both.
        weeklyNormalLayout = weeklyView.findViewById(ViewIds.cl_week_normal);
        weeklySelectedLayout = weeklyView.findViewById(ViewIds.cl_week_selected);
        weeklyPriceNormal = weeklyView.findViewById(ViewIds.tv_price_normal);
        weeklyPriceSelected = weeklyView.findViewById(ViewIds.tv_price_selected);
        
        monthlyView = findViewById(ViewIds.view_subscribe_monthly);
        monthlyNormalLayout = monthlyView.findViewById(ViewIds.cl_month_normal);
        monthlySelectedLayout = monthlyView.findViewById(ViewIds.cl_month_selected);
        monthlyPriceNormal = monthlyView.findViewById(ViewIds.tv_price_normal);
        monthlyPriceSelected = monthlyView.findViewById(ViewIds.tv_price_selected);
        
        props2000View = findViewById(ViewIds.tv_props_2000);
        props5000View = findViewById(ViewIds.tv_props_5000);
        props50000View = findViewById(ViewIds.tv_props_50000);
        propsUnlimitedView = findViewById(ViewIds.tv_props_unlimited);
        hints50View = findViewById(ViewIds.tv_hints_50);
        hintUnlimitedView = findViewById(ViewIds.tv_hint_unlimited);
        propsCountText = findViewById(ViewIds.tv_props_count);
        subscribeText = findViewById(ViewIds.tv_subscribe);
        
        // 通过 ViewModel 观察状态
        billingViewModel.billingLiveData.observe(this, new ObserverWrapper(5, new EventStoreCallback(this, 3)));
        
        // 启动 ViewModel 的收集流程
        startBillingCollection();

        // 返回按钮
        ((AppCompatImageView) findViewById(ViewIds.iv_back)).setOnClickListener(new EventStoreClickListener(this, 0));
        
        // Weekly选项点击事件
        weeklyView.setOnClickListener(new EventStoreClickListener(this, 2));
        
        // Monthly选项点击事件
        monthlyView.setOnClickListener(new EventStoreClickListener(this, 3));

        // Props 2000 点击
        if (props2000View != null) {
            // Each prop tile is null-checked because findViewById returns null when the id is
            // absent from the inflated layout.
            props2000View.setOnClickListener(new EventStoreClickListener(this, 4));
        }

        // Props 5000 点击
        if (props5000View != null) {
            props5000View.setOnClickListener(new EventStoreClickListener(this, 5));
        }

        // Props 50000 点击
        if (props50000View != null) {
            props50000View.setOnClickListener(new EventStoreClickListener(this, 6));
        }

        // Props Unlimited 点击
        if (propsUnlimitedView != null) {
            propsUnlimitedView.setOnClickListener(new EventStoreClickListener(this, 7));
        }

        if (hints50View != null) {
            hints50View.setOnClickListener(new EventStoreClickListener(this, 8));
        }

        // Hint Unlimited 购买
        bindPurchaseView(hintUnlimitedView, "29.99usd_unlimitedhints",
                "inapp", new EventStoreCallback(this, 0));

        // Subscribe button 点击事件
        if (subscribeText != null) {
            subscribeText.setOnClickListener(new EventStoreClickListener(this, 9));
        }


        // 订阅状态变化
        billingViewModel.subscribeConnectorLiveData.observe(this, new ObserverWrapper(5, new EventStoreCallback(this, 2)));

        // 初始化props解锁状态
        updatePropsLock();

        // Terms of Service 点击事件
        ((AppCompatTextView) findViewById(ViewIds.tv_terms_of_service)).setOnClickListener(new EventStoreClickListener(this, 10));

        // Privacy Policy 点击事件
        ((AppCompatTextView) findViewById(ViewIds.tv_privacy_policy)).setOnClickListener(new EventStoreClickListener(this, 1));
        
        // 默认选择月订阅
        monthlyView.performClick();
    }

    @Override
    public final String getPageName() {
        return "";
    }

    @Override
    public final String getSourceName() {
        return null;
    }

    @Override
    public final void onStateChanged(int state) {}

    /**
     * Reads the flag with a default of false, so the tiles stay unlocked until the preference has
     * been written. The same value goes to all four prop tiles, while the two hint tiles are left
     * untouched.
     */
    public final void updatePropsLock() {
        boolean isUnlimited = PrefUtils.getBoolean(this, "prefIsUnlimitedPropsCount", false);
        if (props2000View != null) {
            props2000View.setLock(isUnlimited);
        }
        if (props5000View != null) {
            props5000View.setLock(isUnlimited);
        }
        if (props50000View != null) {
            props50000View.setLock(isUnlimited);
        }
        if (propsUnlimitedView != null) {
            propsUnlimitedView.setLock(isUnlimited);
        }
    }

    /**
     * The coroutine runs on the IO dispatcher inside the view model's scope, so it is cancelled
     * when the ViewModel is cleared, not when the activity is recreated. billingViewModel must
     * already be assigned, which setupViews does before calling this.
     */
    public final void startBillingCollection() {
        // 在 ViewModel 作用域中启动后台协程
        BuildersKt.launch(ViewModelKt.getViewModelScope(billingViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new EventStoreBillingTask(this, null));
    }

    /**
     * Mutual recursion ends after one hop: setMonthlySelected(true) calls
     * setWeeklySelected(false), which takes its else branch and does not call back. Calling with
     * false only swaps this plan's own layouts.
     */
    public final void setMonthlySelected(boolean selected) {
        if (selected) {
            if (monthlySelectedLayout != null) monthlySelectedLayout.setVisibility(View.VISIBLE);
            if (monthlyNormalLayout != null) monthlyNormalLayout.setVisibility(View.GONE);
            // weeklyView is dereferenced without a null check, so it must already be resolved in
            // setupViews before this runs.
            weeklyView.setSelected(false);
            setWeeklySelected(false);
        } else {
            if (monthlySelectedLayout != null) monthlySelectedLayout.setVisibility(View.GONE);
            if (monthlyNormalLayout != null) monthlyNormalLayout.setVisibility(View.VISIBLE);
        }
    }
    
    public final void setWeeklySelected(boolean selected) {
        if (selected) {
            if (weeklySelectedLayout != null) weeklySelectedLayout.setVisibility(View.VISIBLE);
            if (weeklyNormalLayout != null) weeklyNormalLayout.setVisibility(View.GONE);
            // monthlyView is dereferenced without a guard, and setMonthlySelected(false) only
            // resets the monthly layouts, so the call chain stops here.
            monthlyView.setSelected(false);
            setMonthlySelected(false);
        } else {
            if (weeklySelectedLayout != null) weeklySelectedLayout.setVisibility(View.GONE);
            if (weeklyNormalLayout != null) weeklyNormalLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Every touch is reported to DetectTouchUtils before normal dispatch. The result of super
        // still decides whether the event was consumed.
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }
}
