package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * One badge quest row: its badge icon, title, progress bar with the progress and target texts,
 * and the mark of the first row. A tap shows the badge's detail through {@link #dispatcher}.
 */
public class BadgeItemHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView targetText;
    public final View firstMark;
    public final TaskDispatcher dispatcher;

    public BadgeItemHolder(View itemView, TaskDispatcher dispatcher) {
        super(itemView);
        this.dispatcher = dispatcher;
        icon = itemView.findViewById(R.id.iv_badge_quest_icon);
        titleText = itemView.findViewById(R.id.tv_badge_quest_title);
        progressBar = itemView.findViewById(R.id.pb_badge_quest_progress);
        progressText = itemView.findViewById(R.id.tv_badge_quest_progress);
        targetText = itemView.findViewById(R.id.tv_badge_quest_target);
        firstMark = itemView.findViewById(R.id.iv_badge_quest_first);
    }
}
