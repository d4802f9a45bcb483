/*
 * Runs one of two callbacks chosen by type. Types 0 and 1 take a ViewState from an event list
 * request and, on success, find the EventItem whose id equals the subject reference's element and
 * open it through the owning EventTabFragment. Any other type, including the 2 that the first
 * constructor always sets, takes a clicked View, forwards a painting item to the adapter's
 * listener and reports an analytics event that depends on the view holder class. Every path
 * returns UnitValue.INSTANCE.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.Serializable;

import kotlin.jvm.internal.Ref;
import java.util.List;

public final class ClickHandlerLambda implements Callback2 {
    public final int type;
    public final Serializable subject;
    public final Object extra;
    public final Object owner;
    /**
     * For types 0 and 1 a nonzero index marks a widget launch; for the other types it is the
     * adapter position passed to the listener.
     */
    public final int index;

    /**
     * Here subject is a PaintingTaskBrief, extra a ViewHolder and owner an ItemAdapter, matching
     * the casts in the default branch.
     */
    public ClickHandlerLambda(int index, RecyclerView.ViewHolder extra, ItemAdapter owner, PaintingTaskBrief subject) {
        type = 2;
        this.subject = subject;
        this.extra = extra;
        this.owner = owner;
        this.index = index;
    }

    /**
     * Types 0 and 1 expect subject and extra to be Ref.ObjectRefs. Any other type would cast
     * subject to PaintingTaskBrief.
     */
    public ClickHandlerLambda(Ref.ObjectRef subject, int index, EventTabFragment owner, Ref.ObjectRef extra, int type) {
        this.type = type;
        this.subject = subject;
        this.index = index;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        Object extra = this.extra;
        int index = this.index;
        Object owner = this.owner;
        Serializable subject = this.subject;
        switch (this.type) {
            // Types 0 and 1 run identical steps.
            case 0:
                {
                    ViewState apiResponse = (ViewState) obj;
                    // Non-success results, null data and a null item list all end with no action.
                    if (apiResponse.status == ResultStatus.SUCCESS) {
                        EventAllItemList data = (EventAllItemList) apiResponse.data;
                        if (data != null) {
                            List<EventItem> eventItemList = data.getEventItemList();
                            if (eventItemList != null) {
                                Object found = null;
                                // Linear search stopping at the first item whose id matches the
                                // wanted id held in subject.
                                for (Object candidate : eventItemList) {
                                    if (RuntimeChecks.areEqual(((EventItem) candidate).getId(), ((Ref.ObjectRef) subject).element)) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                EventItem eventItem = (EventItem) found;
                                // No matching id means nothing is opened.
                                if (eventItem != null) {
                                    EventTabFragment eventTabFragment = (EventTabFragment) owner;
                                    // Example: index 1 reports the widget click and opens the item
                                    // with source "widget"; index 0 skips the report and passes
                                    // the string held in extra as the source.
                                    if (index != 0) {
                                        EventReporter.reportEventName("widget_homepage_Event_onClick");
                                        eventTabFragment.onEventClick(eventItem, "widget");
                                        return unitValue;
                                    }
                                    // The cast assumes extra's element is a String or null.
                                    eventTabFragment.onEventClick(eventItem, (String) ((Ref.ObjectRef) extra).element);
                                }
                                return unitValue;
                            }
                        }
                    }
                    return unitValue;
                }
            case 1:
                {
                    ViewState apiResponse = (ViewState) obj;
                    if (apiResponse.status == ResultStatus.SUCCESS) {
                        EventAllItemList data = (EventAllItemList) apiResponse.data;
                        if (data != null) {
                            List<EventItem> eventItemList = data.getEventItemList();
                            if (eventItemList != null) {
                                Object found = null;
                                for (Object candidate : eventItemList) {
                                    if (RuntimeChecks.areEqual(((EventItem) candidate).getId(), ((Ref.ObjectRef) subject).element)) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                EventItem eventItem = (EventItem) found;
                                if (eventItem != null) {
                                    EventTabFragment eventTabFragment = (EventTabFragment) owner;
                                    if (index != 0) {
                                        EventReporter.reportEventName("widget_homepage_Event_onClick");
                                        eventTabFragment.onEventClick(eventItem, "widget");
                                        return unitValue;
                                    }
                                    eventTabFragment.onEventClick(eventItem, (String) ((Ref.ObjectRef) extra).element);
                                }
                                return unitValue;
                            }
                        }
                    }
                    return unitValue;
                }
            default:
                {
                    // The clicked View must be non-null even though only the captured fields are
                    // used.
                    RuntimeChecks.checkNotNullParameter((View) obj, "it");
                    PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) subject;
                    // Items whose id is the placeholder "invalid_id" are ignored entirely: no
                    // listener call and no analytics.
                    if (!RuntimeChecks.areEqual(paintingTaskBrief.getId(), "invalid_id")) {
                        TaskActionListener itemClickListener = ((ItemAdapter) owner).itemClickListener;
                        // The listener is optional; the analytics below still run when it is null.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(index, paintingTaskBrief);
                        }
                        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;
                        // The two holder checks are independent; a holder of neither class is
                        // clicked without any report.
                        if (holder instanceof ModulePicViewHolder) {
                            EventReporter.reportEventWithParam("form", "Item", "Daily_ModulePic_onClick");
                        }
                        if (holder instanceof ImageViewHolder) {
                            EventReporter.reportEventName("Daily_Image_onClick");
                        }
                    }
                    return unitValue;
                }
        }
    }
}
