/*
 * Builds the module event detail list as one flat list of rows: header image, then a numbered part
 * label plus the pictures of each group, then the footer and gift images. Each row's Java type
 * picks its view type: a String is an image, an Integer is a part label, anything else is a
 * picture. Only picture rows answer taps, and they forward the tap to the listener.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * The module event detail list: the header picture, then each group as a "part" label followed by
 * its pictures, then the footer and gift pictures. A picture tap goes to the listener.
 */
public final class EventGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** What the module event screen does with the list. */
    public interface Listener {
        void onTaskClick(PaintingTaskBrief task);

        void showGuide(int[] location, PaintingTaskBrief item, Bitmap bitmap, boolean isRefresh);

        void onNotOpened();

        void onPromotionClick();

        void onHighlightChanged(View view, boolean isHighlight);
    }

    /**
     * View type ids returned by getItemViewType and read back in onCreateViewHolder.
     */
    static final int TYPE_IMAGE = 0;
    static final int TYPE_PART = 1;
    static final int TYPE_TASK = 2;

    public final Context context;
    public Listener listener;
    public String headerImageUrl;
    public String footerImageUrl;
    public String giftImageUrl;
    /**
     * Parsed with Color.parseColor at bind time; null or unparseable text falls back to black text
     * on a transparent background.
     */
    public String partTextColor;
    public String partBackgroundColor;
    public String titleTextColor;
    public String subtitleTextColor;
    /** The rows: an image URL, a part number (Integer) or a picture (PaintingTaskBrief). */
    final List<Object> rows = new ArrayList<>();

    public EventGroupListAdapter(Context context) {
        this.context = context;
    }

    /** Shows the module's groups. */
    public void setModuleEvent(ModuleEvent event) {
        // The image URLs are read at call time, so they must be set before this call; changing
        // them later has no effect until the next call.
        rows.clear();
        if (headerImageUrl != null) {
            rows.add(headerImageUrl);
        }
        // Parts are numbered from 1 in group order. With a header, two groups holding 3 and 0
        // pictures, and a gift, the rows are header, 1, the 3 pictures, 2, gift: 7 rows in all.
        int part = 1;
        for (Group group : event.getGroupList()) {
            rows.add(part++);
            // A group whose coloring list is null still gets its part label.
            if (group.getColoringList() != null) {
                rows.addAll(group.getColoringList());
            }
        }
        if (footerImageUrl != null) {
            rows.add(footerImageUrl);
        }
        if (giftImageUrl != null) {
            rows.add(giftImageUrl);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        // A URL row is a String and a part row is an Integer, so every other row is treated as a
        // picture.
        return row instanceof String ? TYPE_IMAGE : row instanceof Integer ? TYPE_PART : TYPE_TASK;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_PART) {
            TextView text = new TextView(parent.getContext());
            // setPadding takes pixels, so this spacing does not scale with screen density.
            text.setPadding(24, 16, 24, 16);
            text.setTextSize(16f);
            view = text;
        } else {
            ImageView image = new ImageView(parent.getContext());
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view = image;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof Integer) {
            TextView text = (TextView) holder.itemView;
            text.setText("Part " + row);
            text.setTextColor(parseColor(partTextColor, Color.BLACK));
            text.setBackgroundColor(parseColor(partBackgroundColor, Color.TRANSPARENT));
            return;
        }
        ImageView image = (ImageView) holder.itemView;
        String url;
        if (row instanceof PaintingTaskBrief) {
            PaintingTaskBrief task = (PaintingTaskBrief) row;
            // The finished preview is preferred, falling back to the plain preview.
            url = task.getPreviewFinish() != null ? task.getPreviewFinish() : task.getPreview(false, false);
            // The listener is read at tap time, so setting it after binding still takes effect.
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTaskClick(task);
                }
            });
        } else {
            url = (String) row;
            image.setOnClickListener(null);
        }
        // Checked first because Glide.with throws for a destroyed Activity.
        if (ContextUtils.isValidContext(image.getContext())) {
            Glide.with(image.getContext()).load(url).into(image);
        }
    }

    /**
     * Examples: "#FF0000" gives red, null gives fallback, and text Color.parseColor rejects throws
     * IllegalArgumentException and also gives fallback.
     */
    static int parseColor(String color, int fallback) {
        try {
            return color != null ? Color.parseColor(color) : fallback;
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /** The count the screen's purchase stream last gave (ItemCountUpdater); the header row is redrawn when it changes. */
    public int itemCount;
}
