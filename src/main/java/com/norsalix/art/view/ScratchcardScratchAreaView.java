/*
 * One scratchcard cell that inflates a layout holding eight state layouts and shows exactly the
 * one that fits the reward passed to showReward. Whether a card is scratched or redeemed, and
 * which reward comes next, are read from the shared ScratchcardInfo singleton by the card's index,
 * not kept in the view. In scratched states the action button is enabled or disabled from that
 * shared state, and a click listener is attached that receives this view and the reward. In the
 * unscratched state the views are reset for a fresh scratch, and the scratch button gets a
 * ScratchButtonClickListener that is handed every view it animates plus the next reward. The host
 * registers a ScratchcardRewardListener with setListener and can call showReward again at any time
 * to rebind the cell.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestBuilder;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AdTicketButtonClickListener;
import com.ixvonix.lib.CardEventButtonClickListener;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DiscountButtonClickListener;
import com.ixvonix.lib.GlideLoader;
import com.ixvonix.lib.HintButtonClickListener;
import com.ixvonix.lib.ImageLoadUtils;
import com.ixvonix.lib.PicButtonClickListener;
import com.ixvonix.lib.RequestDefaults;
import com.ixvonix.lib.ScratchButtonClickListener;
import com.ixvonix.lib.StoryButtonClickListener;
import com.ixvonix.lib.ThanksButtonClickListener;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ScratchcardInfo;
import com.norsalix.art.model.ScratchcardReward;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All eight state layouts exist at once as children of this view; switching state only changes
 * their visibility.
 */
public final class ScratchcardScratchAreaView extends ConstraintLayout {

    public static final int STATE_DEFAULT = 0;
    /**
     * Unscratched state: mask, reward image, cover image, scratching animation, scratch button and
     * finger hint.
     */
    @NotNull
    public final ConstraintLayout notScratchedLayout;
    @NotNull
    public final ConstraintLayout hintScratchedLayout;
    @NotNull
    public final ConstraintLayout adTicketScratchedLayout;
    @NotNull
    public final ConstraintLayout discountScratchedLayout;
    @NotNull
    public final ConstraintLayout storyScratchedLayout;
    @NotNull
    public final ConstraintLayout cardEventScratchedLayout;
    @NotNull
    public final ConstraintLayout picScratchedLayout;
    @NotNull
    public final ConstraintLayout thanksScratchedLayout;

    /**
     * Set by the host and may stay null. The click listeners created in showReward receive this
     * view, and getListener is how this view exposes the host's callbacks.
     */
    @Nullable
    public ScratchcardRewardListener listener;

    @Nullable
    public final ScratchcardRewardListener getListener() {
        return this.listener;
    }

    /**
     * A plain flag that the shown code never sets itself; it is read and written only through
     * isAnimating and setAnimating.
     */
    public boolean animating;

    public final boolean isAnimating() {
        return this.animating;
    }

    public final void setAnimating(boolean flag) {
        this.animating = flag;
    }

    public final void setListener(@Nullable ScratchcardRewardListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become this view's children and
     * findViewById can find them. Each cast expects the id to be a ConstraintLayout in that
     * layout; an id that is not present would give null here and fail later in showReward.
     */
    public ScratchcardScratchAreaView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_scratch_area_view, this, true);
        View view = this.findViewById(R.id.cl_not_scratch);
        this.notScratchedLayout = (ConstraintLayout)view;
        view = this.findViewById(R.id.cl_hint_scratched);
        this.hintScratchedLayout = (ConstraintLayout)view;
        view = this.findViewById(R.id.cl_ad_ticket_scratched);
        this.adTicketScratchedLayout = (ConstraintLayout)view;
        view = this.findViewById(R.id.cl_discount_scratched);
        this.discountScratchedLayout = (ConstraintLayout)view;
        view = this.findViewById(R.id.cl_story_scratched);
        this.storyScratchedLayout = (ConstraintLayout)view;
        view = this.findViewById(R.id.cl_card_event_scratched);
        this.cardEventScratchedLayout = (ConstraintLayout)view;
        view = this.findViewById(R.id.cl_pic_scratched);
        this.picScratchedLayout = (ConstraintLayout)view;
        view = this.findViewById(R.id.cl_thanks_scratched);
        this.thanksScratchedLayout = (ConstraintLayout)view;
    }

    /**
     * Binds the cell to one reward. Every layout is hidden first, so at most one
     * is visible afterwards and a reused view never shows two states. If the card is scratched and
     * its type is outside 0–10, no case matches and the cell stays empty.
     */
    public final void showReward(@NotNull ScratchcardReward scratchCardReward) {
        this.notScratchedLayout.setVisibility(View.GONE);
        this.hintScratchedLayout.setVisibility(View.GONE);
        this.adTicketScratchedLayout.setVisibility(View.GONE);
        this.discountScratchedLayout.setVisibility(View.GONE);
        this.storyScratchedLayout.setVisibility(View.GONE);
        this.cardEventScratchedLayout.setVisibility(View.GONE);
        this.picScratchedLayout.setVisibility(View.GONE);
        this.thanksScratchedLayout.setVisibility(View.GONE);
        ScratchcardInfo scratchcardInfo = ScratchcardInfo.INSTANCE;
        // Scratched state is looked up by card index in the shared singleton, so two cells with
        // the same index always show the same state.
        boolean scratched = scratchcardInfo.isScratched(scratchCardReward.getIndex());
        if (scratched) {
            // Types 8, 9 and 10 share the discount layout and differ only in drawable and the
            // number formatted into the description; 6 and 7 share the story layout; 0 and 1 share
            // the hint layout.
            switch (scratchCardReward.getRewardType()) {
                case 8: {
                    this.discountScratchedLayout.setVisibility(View.VISIBLE);
                    ((AppCompatImageView)this.discountScratchedLayout.findViewById(R.id.iv_discount_scratchcard_area_reward)).setImageResource(R.drawable.ic_scratchcard_reward_subscription_year);
                    AppCompatTextView descriptionView = this.discountScratchedLayout.findViewById(R.id.tv_discount_scratched_description_1);
                    // The string resource is formatted with 90 and then parsed as HTML in legacy
                    // mode, so markup in the resource is shown as styled text.
                    descriptionView.setText(HtmlCompat.fromHtml(this.getResources().getString(R.string.scratchcard_event_scratch_discount_reward, 90), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    AppCompatTextView button = this.discountScratchedLayout.findViewById(R.id.tv_discount_scratched_button);
                    // The button is disabled once this index is redeemed; it is set on every bind
                    // because the layout may still carry the state of an earlier reward.
                    button.setEnabled(!scratchcardInfo.isRedeemed(scratchCardReward.getIndex()));
                    // Each listener receives an int code, this view and the reward; what the code
                    // means is decided inside the listener class.
                    button.setOnClickListener(new DiscountButtonClickListener(20, this, scratchCardReward));
                    break;
                }
                case 9: {
                    this.discountScratchedLayout.setVisibility(View.VISIBLE);
                    ((AppCompatImageView)this.discountScratchedLayout.findViewById(R.id.iv_discount_scratchcard_area_reward)).setImageResource(R.drawable.ic_scratchcard_reward_subscription_month);
                    AppCompatTextView descriptionView = this.discountScratchedLayout.findViewById(R.id.tv_discount_scratched_description_1);
                    descriptionView.setText(HtmlCompat.fromHtml(this.getResources().getString(R.string.scratchcard_event_scratch_discount_reward, 60), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    AppCompatTextView button = this.discountScratchedLayout.findViewById(R.id.tv_discount_scratched_button);
                    button.setEnabled(!scratchcardInfo.isRedeemed(scratchCardReward.getIndex()));
                    button.setOnClickListener(new DiscountButtonClickListener(20, this, scratchCardReward));
                    break;
                }
                case 10: {
                    this.discountScratchedLayout.setVisibility(View.VISIBLE);
                    ((AppCompatImageView)this.discountScratchedLayout.findViewById(R.id.iv_discount_scratchcard_area_reward)).setImageResource(R.drawable.ic_scratchcard_reward_subscription_week);
                    AppCompatTextView descriptionView = this.discountScratchedLayout.findViewById(R.id.tv_discount_scratched_description_1);
                    descriptionView.setText(HtmlCompat.fromHtml(this.getResources().getString(R.string.scratchcard_event_scratch_discount_reward, 40), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    AppCompatTextView button = this.discountScratchedLayout.findViewById(R.id.tv_discount_scratched_button);
                    button.setEnabled(!scratchcardInfo.isRedeemed(scratchCardReward.getIndex()));
                    button.setOnClickListener(new DiscountButtonClickListener(20, this, scratchCardReward));
                    break;
                }
                // Type 2 uses a fixed description with no format arguments and has no image to
                // set.
                case 2: {
                    this.adTicketScratchedLayout.setVisibility(View.VISIBLE);
                    AppCompatTextView descriptionView = this.adTicketScratchedLayout.findViewById(R.id.tv_ad_ticket_scratched_description);
                    descriptionView.setText(HtmlCompat.fromHtml(this.getResources().getString(R.string.scratchcard_event_scratch_ad_ticket_reward), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    AppCompatTextView button = this.adTicketScratchedLayout.findViewById(R.id.tv_ad_ticket_scratched_button);
                    button.setEnabled(!scratchcardInfo.isRedeemed(scratchCardReward.getIndex()));
                    button.setOnClickListener(new AdTicketButtonClickListener(17, this, scratchCardReward));
                    break;
                }
                // Type 6 shows story key 1 and formats the word "one" into the description; type 7
                // below uses key 2 and "two".
                case 6: {
                    this.storyScratchedLayout.setVisibility(View.VISIBLE);
                    ((AppCompatImageView)this.storyScratchedLayout.findViewById(R.id.iv_story_scratchcard_area_reward)).setImageResource(R.drawable.ic_scratchcard_reward_story_key_1);
                    AppCompatTextView descriptionView = this.storyScratchedLayout.findViewById(R.id.tv_story_scratched_description);
                    descriptionView.setText(HtmlCompat.fromHtml(this.getResources().getString(R.string.scratchcard_event_scratch_story_reward, "one"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    AppCompatTextView button = this.storyScratchedLayout.findViewById(R.id.tv_story_scratched_button);
                    button.setEnabled(!scratchcardInfo.isRedeemed(scratchCardReward.getIndex()));
                    button.setOnClickListener(new StoryButtonClickListener(13, this, scratchCardReward));
                    break;
                }
                case 7: {
                    this.storyScratchedLayout.setVisibility(View.VISIBLE);
                    ((AppCompatImageView)this.storyScratchedLayout.findViewById(R.id.iv_story_scratchcard_area_reward)).setImageResource(R.drawable.ic_scratchcard_reward_story_key_2);
                    AppCompatTextView descriptionView = this.storyScratchedLayout.findViewById(R.id.tv_story_scratched_description);
                    descriptionView.setText(HtmlCompat.fromHtml(this.getResources().getString(R.string.scratchcard_event_scratch_story_reward, "two"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    AppCompatTextView button = this.storyScratchedLayout.findViewById(R.id.tv_story_scratched_button);
                    button.setEnabled(!scratchcardInfo.isRedeemed(scratchCardReward.getIndex()));
                    button.setOnClickListener(new StoryButtonClickListener(13, this, scratchCardReward));
                    break;
                }
                // Type 4 takes its enabled state from the painting task, not from the redeemed
                // flag: the button is disabled only when the task's status is Done.
                case 4: {
                    this.picScratchedLayout.setVisibility(View.VISIBLE);
                    AppCompatImageView previewImageView = this.picScratchedLayout.findViewById(R.id.iv_pic_preview);
                    PaintingTaskBrief paintingTaskBrief = scratchCardReward.getTaskBrief();
                    String preview = paintingTaskBrief != null ? paintingTaskBrief.getPreviewFinish() : null;
                    // If Glide cannot use the context, or there is no preview, no request is made
                    // and the preview view keeps whatever image it already had.
                    boolean canLoadImage = ContextUtils.isValidForGlide(previewImageView.getContext());
                    boolean enabled = true;
                    if (canLoadImage) {
                        if (preview != null) {
                            // The request is sized to the preview view's current width and height.
                            RequestBuilder<Drawable> requestBuilder = GlideLoader.load(previewImageView, preview).override(previewImageView.getWidth(), previewImageView.getHeight());
                            RequestDefaults.apply(requestBuilder).into(previewImageView);
                        }
                    }
                    AppCompatTextView descriptionView = this.picScratchedLayout.findViewById(R.id.tv_pic_scratched_description);
                    descriptionView.setText(HtmlCompat.fromHtml(this.getResources().getString(R.string.scratchcard_event_scratch_pic_reward), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    AppCompatTextView appCompatTextView = this.picScratchedLayout.findViewById(R.id.tv_pic_scratched_button);
                    // The brief is read again here; a null brief gives a null status, which leaves
                    // the button enabled.
                    paintingTaskBrief = scratchCardReward.getTaskBrief();
                    ExecuteStatus executeStatus = paintingTaskBrief != null ? paintingTaskBrief.getExecuteStatus() : null;
                    if (executeStatus == ExecuteStatus.Done) {
                        enabled = false;
                    }
                    appCompatTextView.setEnabled(enabled);
                    appCompatTextView.setOnClickListener(new PicButtonClickListener(19, this, scratchCardReward));
                    break;
                }
                // The thanks state has no enabled state, and its listener gets only this view and
                // a code, not the reward.
                case 3: {
                    this.thanksScratchedLayout.setVisibility(View.VISIBLE);
                    ((AppCompatTextView)this.thanksScratchedLayout.findViewById(R.id.tv_thanks_scratched_button)).setOnClickListener(new ThanksButtonClickListener(this, 22));
                    break;
                }
                // Type 5 resolves its event the same way as RewardGifTarget: the key stored for
                // the card index, falling back to the last collecting event when the key is
                // missing or unknown.
                case 5: {
                    this.cardEventScratchedLayout.setVisibility(View.VISIBLE);
                    AppCompatImageView appCompatImageView = this.cardEventScratchedLayout.findViewById(R.id.iv_card_event_scratchcard_area_reward);
                    AppCompatImageView appCompatImageView2 = this.cardEventScratchedLayout.findViewById(R.id.iv_card_event_item);
                    String eventKey = scratchcardInfo.getScratchcardSaveInfo().getCardEventKeyMapping().get(scratchCardReward.getIndex());
                    CardEventInfo event;
                    if (eventKey == null) {
                        event = CardEventInfo.Companion.getLastCollectingEvent();
                    } else {
                        event = CardEventInfo.Companion.getEvent(eventKey);
                        if (event == null) {
                            event = CardEventInfo.Companion.getLastCollectingEvent();
                        }
                    }
                    // The same icon is loaded into both images; with no event or no icon, both
                    // keep their previous images.
                    if (event != null) {
                        String topGatherPropsIcon = event.getTopGatherPropsIcon();
                        if (topGatherPropsIcon != null) {
                            ImageLoadUtils.loadInto(appCompatImageView, topGatherPropsIcon, null);
                            ImageLoadUtils.loadInto(appCompatImageView2, topGatherPropsIcon, null);
                        }
                    }
                    AppCompatTextView descriptionView = this.cardEventScratchedLayout.findViewById(R.id.tv_card_event_scratched_description);
                    descriptionView.setText(HtmlCompat.fromHtml(this.getResources().getString(R.string.scratchcard_event_scratch_card_event_reward), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    AppCompatTextView button = this.cardEventScratchedLayout.findViewById(R.id.tv_card_event_scratched_button);
                    button.setEnabled(!scratchcardInfo.isRedeemed(scratchCardReward.getIndex()));
                    button.setOnClickListener(new CardEventButtonClickListener(20, this, scratchCardReward));
                    break;
                }
                // Cases 0 and 1 run the same body, and the type is tested again inside it. Type 0
                // gives the hint_1 drawable and formats 1 into the description; type 1 gives
                // hint_2 and formats 2.
                case 0: {
                    this.hintScratchedLayout.setVisibility(View.VISIBLE);
                    AppCompatImageView appCompatImageView = this.hintScratchedLayout.findViewById(R.id.iv_hint_scratchcard_area_reward);
                    int rewardType = scratchCardReward.getRewardType();
                    // The resource is 0 only for types other than 0 and 1.
                    int imageRes = rewardType != 1 ? (rewardType != 0 ? 0 : R.drawable.ic_scratchcard_reward_hint_1) : R.drawable.ic_scratchcard_reward_hint_2;
                    appCompatImageView.setImageResource(imageRes);
                    AppCompatTextView descriptionView = this.hintScratchedLayout.findViewById(R.id.tv_hint_scratched_description);
                    // Starts empty, so any type other than 0 or 1 leaves the description blank.
                    CharSequence description = "";
                    if ((rewardType = scratchCardReward.getRewardType()) != 1) {
                        if (rewardType == 0) {
                            description = HtmlCompat.fromHtml(this.getResources().getString(R.string.scratchcard_event_scratch_hint_reward, 1), HtmlCompat.FROM_HTML_MODE_LEGACY);
                        }
                    } else {
                        description = HtmlCompat.fromHtml(this.getResources().getString(R.string.scratchcard_event_scratch_hint_reward, 2), HtmlCompat.FROM_HTML_MODE_LEGACY);
                    }
                    descriptionView.setText(description);
                    AppCompatTextView button = this.hintScratchedLayout.findViewById(R.id.tv_hint_scratched_button);
                    button.setEnabled(!scratchcardInfo.isRedeemed(scratchCardReward.getIndex()));
                    button.setOnClickListener(new HintButtonClickListener(16, this, scratchCardReward));
                    break;
                }
                case 1: {
                    this.hintScratchedLayout.setVisibility(View.VISIBLE);
                    AppCompatImageView appCompatImageView = this.hintScratchedLayout.findViewById(R.id.iv_hint_scratchcard_area_reward);
                    int rewardType = scratchCardReward.getRewardType();
                    int imageRes = rewardType != 1 ? (rewardType != 0 ? 0 : R.drawable.ic_scratchcard_reward_hint_1) : R.drawable.ic_scratchcard_reward_hint_2;
                    appCompatImageView.setImageResource(imageRes);
                    AppCompatTextView descriptionView = this.hintScratchedLayout.findViewById(R.id.tv_hint_scratched_description);
                    CharSequence description = "";
                    if ((rewardType = scratchCardReward.getRewardType()) != 1) {
                        if (rewardType == 0) {
                            description = HtmlCompat.fromHtml(this.getResources().getString(R.string.scratchcard_event_scratch_hint_reward, 1), HtmlCompat.FROM_HTML_MODE_LEGACY);
                        }
                    } else {
                        description = HtmlCompat.fromHtml(this.getResources().getString(R.string.scratchcard_event_scratch_hint_reward, 2), HtmlCompat.FROM_HTML_MODE_LEGACY);
                    }
                    descriptionView.setText(description);
                    AppCompatTextView button = this.hintScratchedLayout.findViewById(R.id.tv_hint_scratched_button);
                    button.setEnabled(!scratchcardInfo.isRedeemed(scratchCardReward.getIndex()));
                    button.setOnClickListener(new HintButtonClickListener(16, this, scratchCardReward));
                    break;
                }
            }
        }
        else {
            // The reused cell is put back to its ready-to-scratch look: button enabled, cover
            // image shown, mask and scratching animation hidden, finger hint playing.
            this.notScratchedLayout.setVisibility(View.VISIBLE);
            AppCompatImageView maskImage = this.notScratchedLayout.findViewById(R.id.iv_scratched_image_mask);
            AppCompatImageView rewardImage = this.notScratchedLayout.findViewById(R.id.iv_scratched_reward);
            AppCompatImageView notScratchedImage = this.notScratchedLayout.findViewById(R.id.iv_not_scratched_image);
            AppCompatImageView scratchingAnimationImage = this.notScratchedLayout.findViewById(R.id.iv_scratching_animation);
            AppCompatTextView scratchButton = this.notScratchedLayout.findViewById(R.id.tv_not_scratched_button);
            LottieAnimationView fingerAnimation = this.notScratchedLayout.findViewById(R.id.lottie_finger_click_animation_view);

            scratchButton.setEnabled(true);
            // Padding is reset to zero because a reward image can still carry padding from an
            // earlier reveal (RewardGifTarget pads its reward image by 21dp for type 5).
            rewardImage.setPaddingRelative(0, 0, 0, 0);
            maskImage.setVisibility(View.GONE);
            notScratchedImage.setVisibility(View.VISIBLE);
            scratchingAnimationImage.setVisibility(View.GONE);
            fingerAnimation.setVisibility(View.VISIBLE);
            fingerAnimation.playAnimation();

            // The next reward is read from ScratchcardInfo when the cell is bound, not when the
            // button is clicked, and is passed to the listener next to the cell's own reward.
            ScratchcardReward rewardType = scratchcardInfo.getNextScratchRewardType();
            // Resource 0 clears the image, so no earlier reward shows through before the scratch.
            rewardImage.setImageResource(0);
            // The listener is given every view it needs to run the scratch itself, so this class
            // keeps no references to them between calls.
            scratchButton.setOnClickListener(new ScratchButtonClickListener(this, scratchButton, notScratchedImage, scratchingAnimationImage, rewardType, rewardImage, scratchCardReward, maskImage, fingerAnimation));
        }
    }

    // Reports each touch to SafeDK before normal dispatch.
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The condition can never be true, so measuring always goes straight to ConstraintLayout.
        if (1 == 0) {
            this.setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * One callback per kind of redeemable reward, plus one for a revealed scratch and one for the
     * thanks state, which alone carries no reward. This class never calls them directly; the click
     * listeners that receive this view are the ones that can reach the listener.
     */
    public interface ScratchcardRewardListener {
        void onAdTicketRedeemed(@NotNull ScratchcardReward scratchcardReward);

        void onCardEventRedeemed(@NotNull ScratchcardReward scratchcardReward);

        void onDiscountRedeemed(@NotNull ScratchcardReward scratchcardReward);

        void onHintRedeemed(@NotNull ScratchcardReward scratchcardReward);

        void onPicRedeemed(@NotNull ScratchcardReward scratchcardReward);

        void onScratchRevealed(@NotNull ScratchcardReward scratchcardReward);

        void onThanksClaimed();

        void onStoryRedeemed(@NotNull ScratchcardReward scratchcardReward);
    }

}
