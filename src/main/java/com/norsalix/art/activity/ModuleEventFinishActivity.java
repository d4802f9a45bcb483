/*
 * Shows the reward screen for a finished module event: a gift, light and diamond animation with
 * the event's diamond count, an optional subtitle and a title runnable. onCreate reads the intent
 * extras, builds both view models and chains three animators into one AnimatorSet. onStart starts
 * that set and onStop cancels it. A touch that no child view consumes either finishes the screen,
 * once canExit is set, or runs a background callable whose result an observer gets on the main
 * thread.
 */
package com.norsalix.art.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.ActivityCallable;
import com.ixvonix.lib.ActivityRunnable;
import com.ixvonix.lib.ActivityValueUpdateListener;
import com.ixvonix.lib.AsyncSource;
import com.ixvonix.lib.CallableSource;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.MainThreadSchedulers;
import com.ixvonix.lib.ModuleEventFinishAnimatorListener;
import com.ixvonix.lib.ModuleEventFinishObserver;
import com.ixvonix.lib.ModuleEventViewModel;
import com.ixvonix.lib.ModuleEventViewModelFactory;
import com.ixvonix.lib.ObserveOnSource;
import com.ixvonix.lib.RxSchedulers;
import com.ixvonix.lib.TaskScheduler;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.Nullable;

public final class ModuleEventFinishActivity extends BaseActivity {
    /**
     * Falls back to 30 when the intent has no "extra_diamond_count"; the same value is formatted
     * into the description text.
     */
    public int diamondCount = 30;

    public ModuleEventViewModel moduleViewModel;
    public DiamondViewModel diamondViewModel;
    public String moduleId;

    public AppCompatImageView ivGift;
    public AppCompatImageView ivLight;
    public AppCompatImageView ivDiamond;
    public AppCompatTextView tvDescription;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvSubtitle;
    public String subtitleText;

    public AnimatorSet animatorSet;

    /**
     * Decides what a touch does in onTouchEvent. Nothing in this class sets it, so it stays false
     * until other code sets it.
     */
    public boolean canExit;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(2053);

        // Null becomes "" so the module view model factory and later code never see a null id.
        moduleId = getIntent().getStringExtra("extra_module_theme_id");
        if (moduleId == null) {
            moduleId = "";
        }
        diamondCount = getIntent().getIntExtra("extra_diamond_count", 30);
        getIntent().getStringExtra("extra_group_name");

        setContentView(R.layout.activity_module_event_finish);

        tvTitle = findViewById(R.id.tv_title);
        tvSubtitle = findViewById(R.id.tv_subtitle);

        ivGift = findViewById(R.id.iv_animation_gift);
        ivLight = findViewById(R.id.iv_animation_light);
        ivDiamond = findViewById(R.id.iv_animation_diamond);
        tvDescription = findViewById(R.id.tv_description);

        AppCompatTextView tvClaim = findViewById(R.id.tv_claim);
        AppCompatImageView ivClose = findViewById(R.id.iv_close);

        // View.post queues the runnable on the main thread, so it runs after onCreate returns and
        // tvTitle is attached.
        tvTitle.post(new ActivityRunnable(this, 26));

        subtitleText = getIntent().getStringExtra("extra_subtitle");
        if (subtitleText == null) {
            subtitleText = "";
        }
        // GONE, not INVISIBLE, so an empty subtitle takes no space in the layout.
        if (subtitleText.isEmpty()) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(subtitleText);
        }

        // With no diamond extra, the resource string is formatted with 30.
        tvDescription.setText(getString(R.string.module_event_finish_description, diamondCount));

        Application moduleApplication = getApplication();
        ModuleEventViewModelFactory moduleViewModelFactory = new ModuleEventViewModelFactory(moduleApplication, moduleId);
        // ViewModelProvider calls the factory only when no ModuleEventViewModel exists yet for
        // this activity, so a recreated activity keeps the one built for the first module id.
        moduleViewModel = new ViewModelProvider(this, moduleViewModelFactory).get(ModuleEventViewModel.class);

        Application application = getApplication();
        DiamondViewModelFactory diamondViewModelFactory = new DiamondViewModelFactory(application);
        diamondViewModel = new ViewModelProvider(this, diamondViewModelFactory).get(DiamondViewModel.class);

        // initial animation state
        ivGift.setVisibility(View.VISIBLE);
        ivGift.setTranslationY(0);
        ivGift.setScaleY(0.9f);
        tvDescription.setScaleX(0);
        tvDescription.setScaleY(0);
        ivLight.setScaleX(0);
        ivLight.setScaleY(0);
        ivDiamond.setScaleX(0);
        ivDiamond.setScaleY(0);

        // Five keyframes at fractions 0, 0.25, 0.5, 0.75 and 1, so over 1000 ms the value rises to
        // 1 and falls to 0 twice before the listeners receive the end.
        ValueAnimator showContainerAnimator = ValueAnimator.ofFloat(0, 1, 0, 1, 0);
        showContainerAnimator.addUpdateListener(new ActivityValueUpdateListener(this, 3));
        showContainerAnimator.addListener(new ModuleEventFinishAnimatorListener(this));
        showContainerAnimator.setDuration(1000);

        // Grows light, description and diamond together from scale 0 to 1 over 500 ms.
        ValueAnimator showRemainAnimator = ValueAnimator.ofFloat(0, 1);
        showRemainAnimator.addUpdateListener((value) -> {
            float value2 = (Float) value.getAnimatedValue();
            ivLight.setScaleX(value2);
            ivLight.setScaleY(value2);

            tvDescription.setScaleX(value2);
            tvDescription.setScaleY(value2);

            ivDiamond.setScaleX(value2);
            ivDiamond.setScaleY(value2);
        });
        showRemainAnimator.setDuration(500);

        ValueAnimator lightLoopAnimator = ValueAnimator.ofFloat(0, 1);
        lightLoopAnimator.addUpdateListener((value) -> {
            float value2 = (Float) value.getAnimatedValue();
            // Linear and repeating forever: at 625 ms into a cycle the value is 0.25, so the light
            // is turned 90 degrees.
            ivLight.setRotation(360 * value2);
        });
        lightLoopAnimator.setDuration(2500);
        lightLoopAnimator.setInterpolator(new LinearInterpolator());
        lightLoopAnimator.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        // The light only spins after the container and reveal animators end, and the infinite loop
        // keeps the set running until cancel.
        animatorSet.playSequentially(showContainerAnimator, showRemainAnimator, lightLoopAnimator);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // AnimatorSet.start plays from the first child again, so coming back from the background
        // replays the whole intro.
        animatorSet.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancelling here stops the infinite rotation while the activity is not visible.
        animatorSet.cancel();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(@Nullable MotionEvent event) {
        // Runs on every touch that reaches this method, whether or not the screen then exits.
        overridePendingTransition(0, 0);
        if (canExit) {
            finish();
        } else {
            // The callable runs on the background scheduler and ModuleEventFinishObserver gets its
            // result on the main thread.
            ActivityCallable callable = new ActivityCallable(this, 12);
            AsyncSource source = new CallableSource(callable).runOn(RxSchedulers.background);
            TaskScheduler mainScheduler = MainThreadSchedulers.mainThread();
            new ObserveOnSource(source, mainScheduler).subscribe(new ModuleEventFinishObserver(this));
        }
        // Always true, so every touch event reaching the activity counts as handled.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // DetectTouchUtils sees each touch first; dispatch then continues as usual and its result
        // is returned.
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }
}
