package com.ixvonix.lib;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A paged grid of tasks: module pictures (view type 1) and plain pictures (view type 0). A tap
 * goes to itemClickListener and is logged (ClickHandlerLambda).
 */
public class ItemAdapter extends PagedListAdapter<PaintingTaskBrief, RecyclerView.ViewHolder> {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_MODULE_PIC = 1;

    private static final DiffUtil.ItemCallback<PaintingTaskBrief> DIFF = new DiffUtil.ItemCallback<PaintingTaskBrief>() {
        @Override
        public boolean areItemsTheSame(@NonNull PaintingTaskBrief a, @NonNull PaintingTaskBrief b) {
            return a.getId().equals(b.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull PaintingTaskBrief a, @NonNull PaintingTaskBrief b) {
            return a.equals(b);
        }
    };

    public final Context itemContext;
    public final boolean selectable;
    public TaskActionListener itemClickListener;

    /**
     * The list's options in the order its screens pass them; only selectable (the fourth) is read
     * here. The last argument marks which options the caller left at their defaults.
     */
    public ItemAdapter(Context context, boolean showTitle, boolean showProgress, boolean selectable, boolean showLock,
            boolean showNew, int columns, boolean showDate, int itemHeight, Object header, boolean showCollect,
            Object footer, boolean showAd, int defaultsMask) {
        super(DIFF);
        this.itemContext = context;
        this.selectable = selectable;
    }

    public boolean isRecommendList() {
        return false;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public PaintingTaskBrief getTaskBrief(int position) {
        return position >= 0 && position < super.getItemCount() ? getItem(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        PaintingTaskBrief brief = getTaskBrief(position);
        String moduleKey = brief != null ? brief.getModuleKey() : null;
        return moduleKey != null && !moduleKey.isEmpty() ? TYPE_MODULE_PIC : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 2));
        return viewType == TYPE_MODULE_PIC ? new ModulePicViewHolder(image) : new ImageViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getTaskBrief maps the adapter position to the task (a subclass may put rows before them).
        PaintingTaskBrief brief = getTaskBrief(position);
        if (brief == null) {
            return;
        }
        ImageView image = (ImageView) holder.itemView;
        Glide.with(image).load(brief.getPreview(false, false)).into(image);
        image.setOnClickListener(v -> new ClickHandlerLambda(position, holder, this, brief).invoke(v));
    }
}
