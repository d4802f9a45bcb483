/*
 * Lays out five journey stage tiles and five matching pop views, finds them by id name and pairs
 * them by position with stages 1 to 5. The constructor binds each tile and pop view to the info
 * that JourneyStageInfo.findByStage returns for its number and attaches click listeners built
 * lazily. It also starts the selection animation on the first tile whose stage is not yet
 * available. refresh hides every pop view, re-applies state to all tiles and pop views, then shows
 * at most one pop view: the first one whose stage is unavailable, and only if that stage has a
 * non-blank pop title.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.LazyUtils;
import com.ixvonix.lib.StageClickListenerProvider;
import com.ixvonix.lib.LazyValue;
import com.ixvonix.lib.StringChecks;
import com.ixvonix.lib.StringConcat;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JourneyStageView extends ConstraintLayout {

    /**
     * Tiles are kept in stage order, so index 0 holds stage 1. The lists are raw, so each read
     * casts its element.
     */
    @NotNull
    public final ArrayList stageItems;
    @NotNull
    public final ArrayList popItems;
    @Nullable
    public JourneyStageView.StageSelectListener listener;
    /**
     * Built through a lazy holder on first read; every tile takes its listener from this same
     * holder.
     */
    @NotNull
    public final LazyValue stageClickListener;
    @NotNull
    public final LazyValue popClickListener;

    public JourneyStageView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.stageItems = new ArrayList<>();
        this.popItems = new ArrayList<>();
        this.stageClickListener = LazyUtils.lazy(new StageClickListenerProvider(this));
        this.popClickListener = LazyUtils.lazy(new PopClickListenerProvider(this, context));
        LayoutInflater.from(context).inflate(R.layout.view_journey_stage, this, true);
        View containerView = findViewById(R.id.cl_container);
        KotlinIntrinsics.checkNotNullExpressionValue(containerView, "findViewById(R.id.cl_container)");
        ConstraintLayout container = (ConstraintLayout) containerView;
        // Ids are looked up by name at runtime, from journey_stage_item_1 to journey_stage_item_5
        // and from journey_stage_item_pop_1 to journey_stage_item_pop_5. getIdentifier returns 0
        // for a missing name, so all ten must exist in the inflated layout.
        for (int index = 1; index < 6; index++) {
            View stageItem = findViewById(getResources()
                    .getIdentifier(StringConcat.concat("journey_stage_item_", index), "id", context.getPackageName()));
            KotlinIntrinsics.checkNotNullExpressionValue(stageItem, "findViewById(\n          \u2026  )\n                    )");
            this.stageItems.add(stageItem);
            View popItem = findViewById(getResources()
                    .getIdentifier(StringConcat.concat("journey_stage_item_pop_", index), "id", context.getPackageName()));
            KotlinIntrinsics.checkNotNullExpressionValue(popItem, "findViewById(\n          \u2026  )\n                    )");
            this.popItems.add(popItem);
        }

        int stage = 0;
        for (Object item : this.stageItems) {
            // stage is incremented before use, so the first tile gets stage 1 and the fifth gets
            // stage 5, matching the ids above.
            stage++;
            JourneyStageItemView itemView = (JourneyStageItemView) item;
            JourneyStageInfo info = JourneyStageInfo.Companion.findByStage(stage);
            // A stage with no info keeps the tile's inflated look and title, but the tile still
            // gets the click listener.
            if (info != null) {
                itemView.setJourneyStageInfo(info);
                itemView.setStageTitle(info.title);
            }
            itemView.setOnClickListener(getOnClickListener());
        }

        // The first stage whose info is not available gets the selection animation.
        JourneyStageItemView selectedItem = null;
        // Tiles without info are skipped. If stages 1 and 2 are available and stage 3 is not, tile
        // 3 animates; if every stage is available, no tile animates. The animation starts only
        // here, never in refresh.
        for (Object item : this.stageItems) {
            JourneyStageInfo info = ((JourneyStageItemView) item).getJourneyStageInfo();
            if (info != null) {
                Context itemContext = getContext();
                KotlinIntrinsics.checkNotNullExpressionValue(itemContext, "context");
                if (!info.isAvailable(itemContext)) {
                    selectedItem = (JourneyStageItemView) item;
                    break;
                }
            }
        }
        if (selectedItem != null) {
            selectedItem.selectAnimation.setVisibility(View.VISIBLE);
            selectedItem.selectAnimation.playAnimation();
        }

        int popStage = 0;
        for (Object item : this.popItems) {
            // Uses the same numbering as the tiles, so pop view n gets stage n's info.
            popStage++;
            JourneyStageItemPopView popView = (JourneyStageItemPopView) item;
            JourneyStageInfo info = JourneyStageInfo.Companion.findByStage(popStage);
            if (info != null) {
                popView.setJourneyStageInfo(info);
            }
            popView.setOnClickListener(getOnPopClickListener());
        }
    }

    private final OnClickListener getOnClickListener() {
        return (OnClickListener) this.stageClickListener.getValue();
    }

    private final OnClickListener getOnPopClickListener() {
        return (OnClickListener) this.popClickListener.getValue();
    }

    @Nullable
    public final JourneyStageView.StageSelectListener getListener() {
        return this.listener;
    }

    /**
     * The order matters. Hiding every pop view first keeps a pop shown by an earlier refresh from
     * staying up; tiles and pops are then re-bound before at most one pop is shown again.
     */
    public final void refresh() {

        for (JourneyStageItemPopView s : (ArrayList<JourneyStageItemPopView>) this.popItems) {
            s.setVisibility(View.GONE);
        }

        for (JourneyStageItemView s : (ArrayList<JourneyStageItemView>) this.stageItems) {
            s.refresh();
        }

        for (JourneyStageItemPopView s : (ArrayList<JourneyStageItemPopView>) this.popItems) {
            s.bindStageInfo();
        }

        // Looks for the first pop view that has info and whose stage is not available; popView
        // stays null when none matches.
        Iterator iterator = popItems.iterator();

        JourneyStageItemPopView popView;
        while (true) {
            if (!iterator.hasNext()) {
                popView = null;
                break;
            }

            JourneyStageItemPopView candidate = (JourneyStageItemPopView) iterator.next();
            boolean matches = false;
            JourneyStageInfo candidateInfo = candidate.getJourneyStageInfo();
            if (candidateInfo != null) {
                Context context = this.getContext();
                KotlinIntrinsics.checkNotNullExpressionValue(context, "context");
                if (!candidateInfo.isAvailable(context)) {
                    matches = true;
                }
            }

            if (matches) {
                popView = candidate;
                break;
            }
        }

        // The title is checked only on that first match. If stage 3 is the first unavailable stage
        // and its pop title is blank, no pop is shown, even when stage 4 has a title.
        boolean showPop = false;
        if (popView != null) {
            JourneyStageInfo popInfo = popView.getJourneyStageInfo();
            if (popInfo != null) {
                String popTitle = popInfo.popTitle;
                if (popTitle != null && !StringChecks.isBlank(popTitle)) {
                    showPop = true;
                }
            }
        }

        if (showPop) {
            popView.setVisibility(View.VISIBLE);
        }
    }

    public final void setListener(@Nullable JourneyStageView.StageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports the touch as the tiles do, then returns the normal dispatch result.
        DetectTouchUtils.viewOnTouch("bolts", JourneyStageView.this, ev);
        boolean r = super.dispatchTouchEvent(ev);
        return r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean isAnalyticsOpen = false;
        if (!isAnalyticsOpen)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else
            setMeasuredDimension(0, 0);
    }

    /**
     * Callback for a chosen stage, which receives that stage's non-null info.
     */
    public interface StageSelectListener {

        void onStageSelected(@NotNull JourneyStageInfo stageInfo);

    }
}
