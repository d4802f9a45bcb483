/*
 * Row holder for a date list item. It looks up its start date, label, lock icon and mask views
 * once, at construction, so binding code can use the fields directly.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class DateViewHolder extends BaseViewHolder {
    public final View itemView;
    public final AppCompatTextView startDateView;
    public final AppCompatTextView dateLabelView;
    public final AppCompatImageView lockIcon;
    public final View maskView;
    /** The item's whole content, where the item's click follow-ups are posted. */
    public final View contentView;

    public DateViewHolder(View itemView, ItemListener listener) {
        // Registers the row with the base holder under view type 0 and the given listener.
        super(itemView, listener, 0);
        this.itemView = itemView;
        View view = itemView.findViewById(ViewIdRes.tv_start_date);
        // Each lookup is null-checked before its cast, so a layout lacking one of these ids fails
        // here rather than at bind time.
        KotlinChecks.requireValueNotNull(view, "findViewById(...)");
        this.startDateView = (AppCompatTextView)view;
        view = itemView.findViewById(ViewIdRes.tv_date_label);
        KotlinChecks.requireValueNotNull(view, "findViewById(...)");
        this.dateLabelView = (AppCompatTextView)view;
        view = itemView.findViewById(ViewIdRes.iv_lock);
        KotlinChecks.requireValueNotNull(view, "findViewById(...)");
        this.lockIcon = (AppCompatImageView)view;
        view = itemView.findViewById(ViewIdRes.view_mask);
        KotlinChecks.requireValueNotNull(view, "findViewById(...)");
        this.maskView = view;
        this.contentView = itemView;
    }
}
