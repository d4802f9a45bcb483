package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PuzzleEventInfo;

/** Loads one puzzle event; its info is kept in {@link PuzzleEventInfo#Companion}'s map. */
public final class PuzzleEventSource extends EventSource {
    /** The state of the last load (the same live data as {@link #state}). */
    public final MutableLiveData<Object> eventList = state;

    public PuzzleEventSource(String key) {
        super(key);
    }

    /** A screen reports how the last load went: true makes the next opening load again. */
    public void notifyResult(boolean needsReload) {
        setNeedsReload(needsReload);
    }

    @Override
    protected Object knownInfo() {
        return PuzzleEventInfo.Companion.getEvent(key);
    }

    @Override
    protected Object storeInfo(EventItem item) {
        PuzzleEventInfo info = PuzzleEventInfo.Companion.getEvent(key);
        if (info == null) {
            info = new PuzzleEventInfo(key, item.getStartAt());
            PuzzleEventInfo.Companion.getPuzzleInfoMap().put(key, info);
        }
        info.setStartAt(item.getStartAt());
        info.setEndAt(item.getEndAt());
        return info;
    }
}
