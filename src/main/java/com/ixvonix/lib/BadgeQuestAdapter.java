/*
 * RecyclerView adapter that shows a list of ItemRank entries, one inflated badge row each. The
 * list is swapped by assigning items, which starts empty. Each bind fills a BadgeItemHolder with
 * the image, title and progress against target, adds a click listener for that item, and shows a
 * mark on the first row only.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BadgeQuestAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    /**
     * Read in onCreateViewHolder and handed to each new holder, so it must be assigned before rows
     * are first created.
     */
    public TaskDispatcher listener;
    /**
     * Typed as Object but cast to List wherever it is read, so assigning anything else fails at
     * the next count or bind.
     */
    public Object items = CollectionsKt.emptyList();

    public BadgeQuestAdapter(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final int getItemCount() {
        return ((List) this.items).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        KotlinChecks.checkParameter(viewHolder, "viewHolder");
        // When the lookup gives null, or the holder is another type, nothing is bound and the row
        // keeps what it showed before.
        ItemRank itemRank = (ItemRank) CollectionUtils.getOrNull(i, (List) this.items);
        if (itemRank != null) {
            BadgeItemHolder holder = viewHolder instanceof BadgeItemHolder ? (BadgeItemHolder) viewHolder : null;
            if (holder != null) {
                holder.itemView.setOnClickListener(new ActionClickListener(1, holder, itemRank));
                if (ContextUtils.isValidContext(holder.itemView.getContext())) {
                    Glide.with(holder.itemView.getContext()).load(itemRank.imageUrl).into(holder.icon);
                }
                String str = itemRank.title;
                if (str == null) {
                    str = "";
                }
                holder.titleText.setText(str);
                int progress = itemRank.getProgress();
                ProgressBar progressBar = holder.progressBar;
                int target = itemRank.getTarget();
                // The maximum is set first; the bar clamps progress to the maximum it has.
                progressBar.setMax(target);
                progressBar.setProgress(progress);
                holder.progressText.setText(String.valueOf(progress));
                holder.targetText.setText(holder.itemView.getContext().getString(StringRes.over_n, Integer.valueOf(target)));
                // Visibility is set both ways (0 shown, 8 gone) because rows are reused; a view
                // bound first at position 0 and later at 3 must hide the mark again.
                holder.firstMark.setVisibility(i == 0 ? 0 : 8);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        KotlinChecks.checkParameter(viewGroup, "parent");
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the view itself; the view type is ignored and every row uses this layout.
        View inflate = LayoutInflater.from(this.activity).inflate(LayoutRes.layout_badge_quest_all_list_item, viewGroup, false);
        KotlinChecks.checkExpressionNotNull(inflate, "inflate(...)");
        return new BadgeItemHolder(inflate, this.listener);
    }
}
