/*
 * Fills in one scratchcard cell once Glide has decoded its scratch GIF. The reward image is picked
 * from the reward's type, the GIF plays a single time, the scratch mask is shown and the finger
 * hint is stopped. All the views and both rewards come in through the constructor, and none of
 * them is changed until onResourceReady runs, so a failed or pending load leaves the cell as it
 * was. The end of the animation is passed to a ScratchAnimationCallback built from the scratch
 * area and the card reward. Type 5 finds its collecting event through the same card-index key
 * mapping on ScratchcardInfo that ScratchcardScratchAreaView uses.
 */
package com.norsalix.art.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DisplayUtils;
import com.ixvonix.lib.GlideLoader;
import com.ixvonix.lib.ImageLoadUtils;
import com.ixvonix.lib.NumberUtils;
import com.ixvonix.lib.RequestDefaults;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ScratchcardInfo;
import com.norsalix.art.model.ScratchcardReward;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A Glide target for a GifDrawable; the request that uses it decides when onResourceReady is
 * called.
 */
public final class RewardGifTarget
extends CustomTarget<GifDrawable> {
    /**
     * Only this reward's type chooses the image and the mask, and it may be null, in which case no
     * image branch runs and the plain mask is used.
     */
    public final ScratchcardReward scratchReward;
    public final AppCompatImageView rewardImage;
    /**
     * Gives the card index for the event-key lookup in the type-5 branch, and is handed to the
     * animation callback.
     */
    public final ScratchcardReward cardReward;
    /**
     * Shows the decoded GIF; it is made visible only when the GIF is ready.
     */
    public final AppCompatImageView gifView;
    /**
     * Mask shown over the cell; its image and elevation depend on whether the reward type is 4.
     */
    public final AppCompatImageView maskView;
    /**
     * Finger hint animation, cancelled and hidden as soon as the GIF starts.
     */
    public final LottieAnimationView fingerAnimation;
    public final ScratchcardScratchAreaView scratchArea;

    /**
     * Only stores the references; nothing is drawn or loaded here.
     */
    public RewardGifTarget(ScratchcardReward scratchcardReward, AppCompatImageView appCompatImageView, ScratchcardReward scratchcardReward2, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LottieAnimationView lottieAnimationView, ScratchcardScratchAreaView scratchcardScratchAreaView) {
        this.scratchReward = scratchcardReward;
        this.rewardImage = appCompatImageView;
        this.cardReward = scratchcardReward2;
        this.gifView = appCompatImageView2;
        this.maskView = appCompatImageView3;
        this.fingerAnimation = lottieAnimationView;
        this.scratchArea = scratchcardScratchAreaView;
    }

    /**
     * Sets the reward image first, then starts the GIF, then shows the mask, so the reward is
     * already in place under the mask while the GIF plays.
     */
    @Override
    public final void onResourceReady(@NotNull GifDrawable gifDrawable, @Nullable Transition<? super GifDrawable> transition) {
        // Boxed so that a missing scratchReward becomes null, and null fails every equality test
        // below.
        Integer rewardType;
        if (this.scratchReward != null) {
            rewardType = this.scratchReward.getRewardType();
        } else {
            rewardType = null;
        }
        // Each level tests one type and handles it in its else branch. For example, type 2 passes
        // the tests for 0 and 1, fails the test for 2, and sets the ad-ticket drawable. Types
        // outside 0–10 fall through every level and leave the image unchanged.
        if (rewardType == null || rewardType.intValue() != 0) {
            if (rewardType == null || rewardType.intValue() != 1) {
                if (rewardType == null || rewardType.intValue() != 2) {
                    if (rewardType == null || rewardType.intValue() != 8) {
                        if (rewardType == null || rewardType.intValue() != 9) {
                            if (rewardType == null || rewardType.intValue() != 10) {
                                if (rewardType == null || rewardType.intValue() != 6) {
                                    if (rewardType == null || rewardType.intValue() != 7) {
                                        if (rewardType == null || rewardType.intValue() != 3) {
                                            if (rewardType == null || rewardType.intValue() != 4) {
                                                // Type 5, the card event, is the only type tested
                                                // positively; any other value that reaches this
                                                // point sets no image.
                                                if (rewardType != null && rewardType.intValue() == 5) {
                                                    // 21dp is converted to pixels and rounded, then
                                                    // applied to all four sides of the reward image.
                                                    int padding = NumberUtils.roundToInt(DisplayUtils.dpToPx(21.0f));
                                                    this.rewardImage.setPaddingRelative(padding, padding, padding, padding);
                                                    // The event key is stored per card index; when it is
                                                    // absent, or names no known event, the last
                                                    // collecting event is used instead.
                                                    String eventKey = (String)ScratchcardInfo.INSTANCE.getScratchcardSaveInfo().getCardEventKeyMapping().get(this.cardReward.getIndex());
                                                    CardEventInfo event;
                                                    if (eventKey == null) {
                                                        event = CardEventInfo.Companion.getLastCollectingEvent();
                                                    } else {
                                                        CardEventInfo foundEvent = CardEventInfo.Companion.getEvent(eventKey);
                                                        event = foundEvent == null ? CardEventInfo.Companion.getLastCollectingEvent() : foundEvent;
                                                    }
                                                    // If no event is found, or it has no icon, the
                                                    // reward image keeps its current drawable.
                                                    if (event != null) {
                                                        String topGatherPropsIcon = event.getTopGatherPropsIcon();
                                                        if (topGatherPropsIcon != null) {
                                                            ImageLoadUtils.loadInto(this.rewardImage, topGatherPropsIcon, null);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Type 4 shows the painting's finished preview. A
                                                // null task brief gives a null preview, and then
                                                // nothing is loaded.
                                                PaintingTaskBrief taskBrief = this.scratchReward.getTaskBrief();
                                                String preview;
                                                if (taskBrief != null) {
                                                    preview = taskBrief.getPreviewFinish();
                                                } else {
                                                    preview = null;
                                                }
                                                // Loads only when Glide may use the view's context.
                                                // The request is sized to the image view's current
                                                // width and height.
                                                if (ContextUtils.isValidForGlide(this.rewardImage.getContext()) && preview != null) {
                                                    RequestBuilder<Drawable> requestBuilder = GlideLoader.load(this.rewardImage, preview).override(this.rewardImage.getWidth(), this.rewardImage.getHeight());
                                                    RequestDefaults.apply(requestBuilder).into(this.rewardImage);
                                                }
                                            }
                                        } else {
                                            this.rewardImage.setImageResource(R.drawable.ic_scratchcard_reward_thanks);
                                        }
                                    } else {
                                        this.rewardImage.setImageResource(R.drawable.ic_scratchcard_reward_story_key_2);
                                    }
                                } else {
                                    this.rewardImage.setImageResource(R.drawable.ic_scratchcard_reward_story_key_1);
                                }
                            } else {
                                this.rewardImage.setImageResource(R.drawable.ic_scratchcard_reward_subscription_week);
                            }
                        } else {
                            this.rewardImage.setImageResource(R.drawable.ic_scratchcard_reward_subscription_month);
                        }
                    } else {
                        this.rewardImage.setImageResource(R.drawable.ic_scratchcard_reward_subscription_year);
                    }
                } else {
                    this.rewardImage.setImageResource(R.drawable.ic_scratchcard_reward_ad_ticket);
                }
            } else {
                this.rewardImage.setImageResource(R.drawable.ic_scratchcard_reward_hint_2);
            }
        } else {
            this.rewardImage.setImageResource(R.drawable.ic_scratchcard_reward_hint_1);
        }
        // The GIF view stays hidden until there is a frame to show.
        this.gifView.setVisibility(View.VISIBLE);
        this.gifView.setImageDrawable(gifDrawable);
        // With a loop count of 1 the GIF stops after one pass, and that end is what Glide reports
        // to registered animation callbacks.
        gifDrawable.setLoopCount(1);
        // Registered before start() so that the callback cannot miss the end of the single pass.
        gifDrawable.registerAnimationCallback(new ScratchAnimationCallback(this.scratchArea, this.cardReward));
        gifDrawable.start();
        this.maskView.setVisibility(View.VISIBLE);
        // For picture rewards the mask is given elevation 1, which draws it above siblings at
        // elevation 0, and it uses the picture-specific mask image.
        if (this.scratchReward != null && this.scratchReward.getRewardType() == 4) {
            this.maskView.setElevation(1.0f);
            this.maskView.setImageResource(R.drawable.img_scratchcard_scratch_mask_pic);
        } else {
            this.maskView.setElevation(0.0f);
            this.maskView.setImageResource(R.drawable.img_scratchcard_scratch_mask);
        }
        this.rewardImage.setVisibility(View.VISIBLE);
        // The hint is cancelled and hidden here so that it does not keep running over the
        // revealing GIF.
        this.fingerAnimation.cancelAnimation();
        this.fingerAnimation.setVisibility(View.GONE);
    }

    /**
     * Leaves every view as it is when Glide clears the request; the GIF and images set earlier
     * stay on screen.
     */
    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
    }
}
