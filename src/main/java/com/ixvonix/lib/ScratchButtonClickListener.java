/*
 * Starts the reveal of a scratchcard at most once per animation. A tap is ignored while the
 * scratch area view is animating or when ContextUtils.isValidForGlide rejects its context.
 * Otherwise it marks the view busy, then hands the reward images, mask, finger animation and view
 * to a RewardGifTarget that receives the loaded scratching GIF.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.ScratchcardReward;
import com.norsalix.art.view.RewardGifTarget;
import com.norsalix.art.view.ScratchcardScratchAreaView;

/**
 * "Scratch" button of an unscratched card. While no scratch runs, it disables itself, hides the
 * card cover and plays the scratching GIF; {@link RewardGifTarget} puts the next reward under it.
 */
public final class ScratchButtonClickListener implements View.OnClickListener {
    public final ScratchcardScratchAreaView view;
    public final AppCompatTextView button;
    public final AppCompatImageView notScratchedImage;
    public final AppCompatImageView scratchingAnimationImage;
    public final ScratchcardReward nextReward;
    public final AppCompatImageView rewardImage;
    public final ScratchcardReward cardReward;
    public final AppCompatImageView maskImage;
    public final LottieAnimationView fingerAnimation;

    public ScratchButtonClickListener(ScratchcardScratchAreaView view, AppCompatTextView button,
            AppCompatImageView notScratchedImage, AppCompatImageView scratchingAnimationImage,
            ScratchcardReward nextReward, AppCompatImageView rewardImage, ScratchcardReward cardReward,
            AppCompatImageView maskImage, LottieAnimationView fingerAnimation) {
        this.view = view;
        this.button = button;
        this.notScratchedImage = notScratchedImage;
        this.scratchingAnimationImage = scratchingAnimationImage;
        this.nextReward = nextReward;
        this.rewardImage = rewardImage;
        this.cardReward = cardReward;
        this.maskImage = maskImage;
        this.fingerAnimation = fingerAnimation;
    }

    @Override
    public void onClick(View v) {
        // Both guards are needed: without the animating check a second tap during a reveal would
        // start another GIF load, and without the context check Glide would be asked to load for a
        // context it rejects.
        if (view.animating || !ContextUtils.isValidForGlide(view.getContext())) {
            return;
        }
        // The flag is set before the load is queued, so a tap that arrives before the GIF has
        // started already returns at the check above.
        view.setAnimating(true);
        button.setEnabled(false);
        notScratchedImage.setVisibility(View.GONE);
        Glide.with(view).asGif().load(R.drawable.img_scratchcard_scratching)
                .into(new RewardGifTarget(nextReward, rewardImage, cardReward, scratchingAnimationImage,
                        maskImage, fingerAnimation, view));
    }
}
