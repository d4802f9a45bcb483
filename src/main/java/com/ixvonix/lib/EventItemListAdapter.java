/*
 * Base adapter for event lists, shared by the card, theme and history lists. It keeps its own copy
 * of the events and binds each row's banner, name and date range. A row tap goes through the
 * overridable onItemClick, which by default hands the item to the listener. Subclasses such as
 * EventHistoryAdapter add their own handling and then call super.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.EventItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list of events (banner, name, dates); a click on an item goes to the listener. The events tab's
 * card and theme lists and the event history are made from it.
 */
public abstract class EventItemListAdapter extends RecyclerView.Adapter<EventItemListAdapter.Holder> {
    public final Context context;
    /**
     * Filled only through setEventList, which copies the given list.
     */
    public final List<EventItem> eventList = new ArrayList<>();
    public Function1<? super EventItem, Unit> listener;

    protected EventItemListAdapter(Context context) {
        this.context = context;
    }

    public void setEventList(List<EventItem> events) {
        // A null list empties the adapter rather than failing.
        eventList.clear();
        if (events != null) {
            eventList.addAll(events);
        }
        notifyDataSetChanged();
    }

    /** An item was clicked: the listener hears it. */
    protected void onItemClick(EventItem item) {
        if (listener != null) {
            listener.invoke(item);
        }
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_event_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EventItem item = eventList.get(position);
        // A null name shows as empty text.
        holder.title.setText(item.getName() != null ? item.getName() : "");
        String end = item.getEndDate();
        // getEndDate must not be null. With start S and an empty end the row shows S; with end E
        // it shows "S - E".
        holder.duration.setText(end.isEmpty() ? item.getStartDate() : item.getStartDate() + " - " + end);
        if (ContextUtils.isValidContext(holder.preview.getContext())) {
            Glide.with(holder.preview.getContext()).load(item.getBanner()).into(holder.preview);
        }
        // The click captures the item bound now; recycling the view rebinds a new listener.
        holder.itemView.setOnClickListener(v -> onItemClick(item));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final TextView title;
        final TextView duration;

        Holder(View view) {
            super(view);
            // These ids must exist in item_event_list, or the fields are null and binding throws.
            preview = view.findViewById(ViewIdRes.iv_preview);
            title = view.findViewById(ViewIdRes.tv_title);
            duration = view.findViewById(ViewIdRes.tv_duration);
        }
    }
}
