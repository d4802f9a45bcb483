/*
 * Shows the player's star total with a star image, using the shared state from
 * ConstellationInfo.Companion.getConstellationInfo(). The constructor inflates the layout, finds
 * the Lottie image, the video icon and the count text, and calls updateStarState once so the first
 * draw is correct. Nothing here observes later changes, so callers must call updateStarState again
 * whenever the star or redemption state changes. The whole view gets a click listener, and
 * listener holds an Invokable for outside code.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.internal.S;
import com.ixvonix.lib.DrawableRes;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ViewIdRes;
import com.ixvonix.lib.Invokable;
import com.ixvonix.lib.LayoutRes;
import com.norsalix.art.model.ConstellationInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConstellationsStarView extends ConstraintLayout {
    public static final int STABILITY = 0;

    @NotNull
    public final LottieAnimationView lottieImage;

    @NotNull
    public final AppCompatImageView videoIcon;

    @NotNull
    public final AppCompatTextView starCountText;

    @Nullable
    public Invokable listener;

    public ConstellationsStarView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        KotlinChecks.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(LayoutRes.layout_constellations_star_view, this, true);
        View findViewById = findViewById(ViewIdRes.cl_container);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ConstraintLayout container = (ConstraintLayout) findViewById;
        View findViewById2 = findViewById(ViewIdRes.lottie_image);
        KotlinChecks.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.lottieImage = (LottieAnimationView) findViewById2;
        View findViewById3 = findViewById(ViewIdRes.iv_video);
        KotlinChecks.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.videoIcon = (AppCompatImageView) findViewById3;
        View findViewById4 = findViewById(ViewIdRes.tv_text);
        KotlinChecks.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.starCountText = (AppCompatTextView) findViewById4;
        // This call runs only after all three fields are assigned, because updateStarState reads
        // lottieImage, videoIcon and starCountText.
        updateStarState();
        setOnClickListener(new S(this, 14));
    }

    /**
     * Always returns 0; no field backs this status.
     */
    public final int getStatus() {
        return 0;
    }

    public final void updateStarState() {
        // hasEnoughStar is asked with a threshold of 400. ConstellationInfo is fetched again for
        // each of the three reads, so the values come from whatever getConstellationInfo() returns
        // at call time.
        boolean hasEnoughStar = ConstellationInfo.Companion.getConstellationInfo().hasEnoughStar(400);
        boolean isAllRedeemed = ConstellationInfo.Companion.getConstellationInfo().isAllRedeemed();
        LottieAnimationView lottieAnimationView = this.lottieImage;
        AppCompatImageView appCompatImageView = this.videoIcon;
        // All-redeemed is checked first and wins over having enough stars. The video icon is GONE
        // in both of those states and VISIBLE only when stars are short.
        if (isAllRedeemed) {
            // Stops any animation left playing from the enough-stars state before the static
            // full-star drawable replaces it.
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setImageResource(DrawableRes.img_constellation_star_fulled);
            appCompatImageView.setVisibility(View.GONE);
        } else if (hasEnoughStar) {
            // Loads the full-star animation from assets by its file name and starts it; this is
            // the only state that animates.
            lottieAnimationView.setAnimation("img_constellation_star_fulled.json");
            lottieAnimationView.playAnimation();
            appCompatImageView.setVisibility(View.GONE);
        } else {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setImageResource(DrawableRes.img_constellation_star_not_fulled);
            appCompatImageView.setVisibility(View.VISIBLE);
        }
        AppCompatTextView appCompatTextView = this.starCountText;
        // The enabled state follows hasEnoughStar alone. For example, if everything is redeemed
        // but stars are short, the image shows full while the count text is disabled.
        appCompatTextView.setEnabled(hasEnoughStar);
        appCompatTextView.setText(String.valueOf(ConstellationInfo.Companion.getConstellationInfo().getStarCount()));
    }

    @Nullable
    public final Invokable getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable Invokable starViewListener) {
        this.listener = starViewListener;
    }
}
