/*
 * Inflates a constellation-reward task layout into this ConstraintLayout and keeps a direct
 * reference to each child it needs. setConstellation draws a Constellation in the
 * ConstellationView and shows its name. setTask stores a PaintingTaskBrief and schedules a load of
 * its preview on the preview image. The cancel and color buttons each get a
 * RewardTaskClickListener built around this view, and listener holds an Invokable that outside
 * code can read or replace.
 */
package com.norsalix.art.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.internal.P;
import com.ixvonix.lib.SwitchRunnable;
import com.ixvonix.lib.ContextUtil;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ViewIdRes;
import com.ixvonix.lib.RewardTaskClickListener;
import com.ixvonix.lib.LayoutRes;
import com.ixvonix.lib.Invokable;
import com.norsalix.art.model.Constellation;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("ClickableViewAccessibility")
public final class ConstellationsRewardTaskAnimationView extends ConstraintLayout {
    public static final int STABILITY = 0;

    @NotNull
    public final ConstraintLayout constellationLayout;

    @NotNull
    public final View constellationBackground1;

    @NotNull
    public final View constellationBackground2;

    @NotNull
    public final ConstellationView constellationView;

    @NotNull
    public final ConstraintLayout taskLayout;

    @NotNull
    public final AppCompatTextView constellationText;

    @NotNull
    public final AppCompatImageView previewImage;

    @NotNull
    public final AppCompatImageView cancelButton;

    @NotNull
    public final ConstraintLayout colorButton;

    @Nullable
    public PaintingTaskBrief taskBrief;

    @Nullable
    public Invokable listener;

    /**
     * Inflation with attachToRoot true must come first, because each findViewById below searches
     * the children it just added. Each lookup result goes through a non-null check before its
     * cast.
     */
    public ConstellationsRewardTaskAnimationView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        KotlinChecks.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(LayoutRes.layout_constellations_reward_task_animation, this, true);
        View findViewById = findViewById(ViewIdRes.cl_constellation);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.constellationLayout = (ConstraintLayout) findViewById;
        View findViewById2 = findViewById(ViewIdRes.v_constellation_background_1);
        KotlinChecks.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.constellationBackground1 = findViewById2;
        View findViewById3 = findViewById(ViewIdRes.v_constellation_background_2);
        KotlinChecks.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.constellationBackground2 = findViewById3;
        View findViewById4 = findViewById(ViewIdRes.constellation_view);
        KotlinChecks.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.constellationView = (ConstellationView) findViewById4;
        View findViewById5 = findViewById(ViewIdRes.cl_task);
        KotlinChecks.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.taskLayout = (ConstraintLayout) findViewById5;
        View findViewById6 = findViewById(ViewIdRes.tv_constellation);
        KotlinChecks.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.constellationText = (AppCompatTextView) findViewById6;
        View findViewById7 = findViewById(ViewIdRes.iv_preview);
        KotlinChecks.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.previewImage = (AppCompatImageView) findViewById7;
        View findViewById8 = findViewById(ViewIdRes.iv_cancel);
        KotlinChecks.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.cancelButton = (AppCompatImageView) findViewById8;
        View findViewById9 = findViewById(ViewIdRes.cl_color_button);
        KotlinChecks.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.colorButton = (ConstraintLayout) findViewById9;
        // The two listeners differ only by the index, 0 for cancel and 1 for color, so swapping
        // these values swaps what the two buttons get.
        this.cancelButton.setOnClickListener(new RewardTaskClickListener(this, 0));
        this.colorButton.setOnClickListener(new RewardTaskClickListener(this, 1));
        setOnTouchListener(new P(2));
    }

    @Nullable
    public final Invokable getListener() {
        return this.listener;
    }

    /**
     * Always returns false; unlike ConstellationsTaskView, no field backs this value.
     */
    public final boolean getLocked() {
        return false;
    }

    @Nullable
    public final PaintingTaskBrief getTaskBrief() {
        return this.taskBrief;
    }

    /**
     * The constellation is drawn before the display mode is switched to 1, and the label is taken
     * from constellation.name().
     */
    public final void setConstellation(@NotNull Constellation constellation) {
        KotlinChecks.checkNotNullParameter(constellation, "constellation");
        ConstellationView constellationView = this.constellationView;
        constellationView.showConstellation(constellation);
        constellationView.setDisplayMode(1);
        this.constellationText.setText(constellation.name());
    }

    public final void setListener(@Nullable Invokable invokable) {
        this.listener = invokable;
    }

    /**
     * The brief is stored before the preview load starts, so getTaskBrief already returns the new
     * brief while the image is still pending.
     */
    public final void setTask(@NotNull PaintingTaskBrief taskBrief) {
        KotlinChecks.checkNotNullParameter(taskBrief, "taskBrief");
        this.taskBrief = taskBrief;
        setPreview(taskBrief);
    }

    private final void setPreview(PaintingTaskBrief paintingTaskBrief) {
        // Both flags are passed as false, and the returned string becomes the preview source.
        setPreviewFromUri(paintingTaskBrief.getPreview(false, false));
    }

    private final void setPreviewFromUri(String str) {
        String str2 = str;
        AppCompatImageView appCompatImageView = this.previewImage;
        // When ContextUtil rejects the image view's context, nothing is posted and the current
        // image stays as it is.
        if (ContextUtil.isValidContext(appCompatImageView.getContext())) {
            // Posting queues the work on the image view's message queue, so it runs on the UI
            // thread after the current pass rather than inline. SwitchRunnable receives the case
            // 9, this view and the preview string.
            appCompatImageView.post(new SwitchRunnable(9, this, str2));
        }
    }
}
