package com.ixvonix.lib;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.coloring.book.paint.by.numbers.R;

import java.text.NumberFormat;

/** A news post's row: its like button (selected once liked) and its like count. */
public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final View likeButton;
    public final TextView likeCountView;

    public NewsViewHolder(View itemView) {
        super(itemView);
        this.likeButton = itemView.findViewById(R.id.iv_like);
        this.likeCountView = itemView.findViewById(R.id.tv_like_count);
    }

    /** The like count as the row shows it, grouped in the user's locale (1,234). */
    public static String formatLikeCount(int count) {
        return NumberFormat.getIntegerInstance().format(count);
    }
}
