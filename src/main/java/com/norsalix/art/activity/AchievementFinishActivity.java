/*
 * Screen that reads an achievement id from its launch intent, logs it and closes itself straight
 * away inside onCreate, with no enter or exit animation. Companion decides whether achievements
 * are shown at all and builds the launch intent that carries the id under the extra key onCreate
 * reads. An effect controller owned by the activity follows the resumed state through onResume and
 * onPause and is released in onDestroy.
 */
package com.norsalix.art.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.ixvonix.lib.AchievementStore;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.EffectController;
import com.ixvonix.lib.EffectControllers;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.LogUtil;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AchievementFinishActivity extends BaseActivity {
    public static final int NONE = 0;

    @NotNull
    public final EffectController effectController = (EffectController) EffectControllers.instance.getValue();

    public static final class Companion {
        /**
         * Returns false when achievements are off in AppConfig. Under limited feature flags only
         * id 1 is refused, so id 1 gives false and id 2 gives true. Otherwise it returns true for
         * any id.
         */
        public static boolean isEnabled(int achievementId) {
            boolean booleanValue = AppConfig.achievementsEnabled;
            boolean fallback = false;
            if (!booleanValue) {
                return false;
            }
            if (FeatureFlags.isLimited()) {
                return achievementId != 1 ? true : fallback;
            }
            return true;
        }

        @NotNull
        public static Intent newIntent(int achievementId, @NotNull BaseActivity context) {
            KotlinIntrinsics.checkNotNullParameter(context, "context");
            // 65536 is the no-animation flag, as the checked message below records, so the screen
            // opens without a transition; finish() suppresses the closing one the same way.
            Intent intent = new Intent(context, AchievementFinishActivity.class).putExtra("extra_achievement_id", achievementId)
                    .addFlags(65536);
            KotlinIntrinsics.checkNotNullExpressionValue(intent, "Intent(context, Achievem\u2026AG_ACTIVITY_NO_ANIMATION)");
            return intent;
        }
    }

    @Override // android.app.Activity
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(2053);
        // Falls back to 0 when the extra is absent, which newIntent never leaves out.
        int intExtra = getIntent().getIntExtra("extra_achievement_id", 0);
        LinkedHashMap linkedHashMap = AchievementStore.achievements;
        LogUtil.log("AchievementFinishActivity", "achievement is null " + intExtra);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.effectController.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.effectController.resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.effectController.resumed = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        KotlinIntrinsics.throwUninitializedPropertyAccessException("badgeAnimator");
        throw null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        KotlinIntrinsics.throwUninitializedPropertyAccessException("badgeAnimator");
        throw null;
    }

    @Override // android.app.Activity
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.activityOnTouch("bolts", ev);
        return super.dispatchTouchEvent(ev);
    }
}
