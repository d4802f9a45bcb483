/*
 * Wraps the base ItemAdapter's task list with an extra header row at position 0 and, except for
 * list type 1, a footer row at the end. Counts and task lookups are shifted to make room for these
 * rows. Header and footer get their own view types, 9 and 10, and their own layouts. Registered
 * observers are wrapped before they reach the base class. An empty base list shows no rows at all,
 * not even the header.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.PaintingTaskBrief;

public final class RecommendListAdapter extends ItemAdapter {

    public final Context context;
    /**
     * 1 selects the wallpaper layout: its own header, a computed header height and no footer.
     */
    public final int listType;
    public final boolean recommendList = true;

    public RecommendListAdapter(Context context, int i) {
        super(context,
                false,
                false,
                false,
                false,
                false,
                0,
                false,
                0,
                null,
                false,
                null,
                false,
                5024);
        this.context = context;
        this.listType = i;
    }

    @Override
    public final int getItemViewType(int i) {
        if (super.getItemCount() > 0) {
            if (this.listType == 1) {
                // E.g. with 4 base items and list type 0, positions 0 to 5 exist: 0 is the header
                // (9), 5 is the footer (10), and the rest go to the base class.
                return i == 0 ? 9 : super.getItemViewType(i);
            }
            return i == 0 ? 9 : i == getItemCount() - 1 ? 10 : super.getItemViewType(i);
        } else {
            return super.getItemViewType(i);
        }
    }

    @Override
    public final int getItemCount() {
        if (super.getItemCount() > 0) {
            // a header row, plus a footer row unless this is the wallpaper list
            return (this.listType == 1 ? 1 : 2) + super.getItemCount();
        }
        return 0;
    }

    @Override
    public final boolean isRecommendList() {
        return recommendList;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final PaintingTaskBrief getTaskBrief(int i) {
        if (super.getItemCount() > 0) {
            // Subtracts the header row, so position 1 maps to the base list's first task.
            return super.getTaskBrief(i - 1);
        }
        // With an empty base list there are no rows, so there is no task.
        return null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 9) {
            int layoutId = this.listType == 1 ? R.layout.layout_detail_wallpaper_recommend_list_header : R.layout.layout_detail_recommend_list_header;
            View header = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
            if (this.listType == 1) {
                ViewGroup headerGroup = header instanceof ViewGroup ? (ViewGroup) header : null;
                ViewGroup.LayoutParams layoutParams = headerGroup != null ? headerGroup.getLayoutParams() : null;
                if (layoutParams != null) {
                    Context context = viewGroup.getContext();
                    KotlinIntrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // Wallpaper headers are resized to the computed height; other headers keep
                    // their inflated height.
                    layoutParams.height = getHeaderHeight(context);
                }
                ViewGroup headerLayout = header instanceof ViewGroup ? (ViewGroup) header : null;
                if (headerLayout != null) {
                    headerLayout.setLayoutParams(layoutParams);
                }
            }
            KotlinIntrinsics.checkNotNull(header);
            return new SimpleViewHolder(header);
        } else if (i != 10) {
            // Every type other than 9 and 10 is built by the base adapter.
            return super.onCreateViewHolder(viewGroup, i);
        } else {
            View footer = LayoutInflater.from(this.context).inflate(R.layout.layout_detail_recommend_list_footer, viewGroup, false);
            KotlinIntrinsics.checkNotNullExpressionValue(footer, "inflate(...)");
            return new FooterViewHolder(footer);
        }
    }

    /**
     * The result is the second value from getScreenSize, minus the gap between the list and
     * container top margins, minus the title height, rounded; e.g. 2000 - (300 - 100) - 150 =
     * 1650.
     */
    public final int getHeaderHeight(Context context) {
        int intValue = ((Number) DebugFlags.getScreenSize(context).second).intValue();
        float dimension = context.getResources().getDimension(R.dimen.wallpaper_recommend_title_height);
        return DebugLogSwitch.roundToInt(intValue - ((context.getResources().getDimension(R.dimen.wallpaper_detail_recommend_list_margin_top) - context.getResources().getDimension(R.dimen.wallpaper_detail_recommend_container_margin_top)) - dimension));
    }

    @Override
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        KotlinIntrinsics.checkNotNullParameter(adapterDataObserver, "observer");
        // Each observer is wrapped in an OffsetDataObserver before the base class registers it.
        super.registerAdapterDataObserver(new OffsetDataObserver(adapterDataObserver));
    }
}
