package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the search screen's keyword lists. type 1 is a history keyword, 3 a recommended
 * topic; listener runs the search for the tapped keyword.
 */
public final class SearchItem extends RecyclerView.ViewHolder {
    public final int type;
    public SearchClickListener listener;

    public SearchItem(View itemView, int type) {
        super(itemView);
        this.type = type;
    }
}
