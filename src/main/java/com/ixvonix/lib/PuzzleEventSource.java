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
        info.setResList(item.getResList());
        // The server's event: its last picture, after the six pieces, is the poster they unlock.
        info.setFromServer(true);
        info.setPosterId(item.getResList().isEmpty() ? null : item.getResList().get(item.getResList().size() - 1).getId());
        info.setPuzzleBg(res(item, "puzzleBg"));
        info.setPuzzleTopBg(res(item, "puzzleTopBg"));
        info.setPuzzleBgArea(res(item, "puzzleBgArea"));
        info.setPuzzleBgAreaSquare(res(item, "puzzleBgAreaSquare"));
        info.setPuzzleBgAreaWallpaper(res(item, "puzzleBgAreaWallpaper"));
        info.setPuzzleColorButton(res(item, "puzzleColorButton"));
        info.setPuzzleColorButtonUnable(res(item, "puzzleColorButtonUnable"));
        info.setPuzzleImgBorderOverall(res(item, "puzzleImgBorderOverall"));
        info.setPuzzleImgDesc(res(item, "puzzleImgDesc"));
        info.setPuzzleImgTitleDate(res(item, "puzzleImgTitleDate"));
        info.setPuzzleMaskLeft1(res(item, "puzzleMaskLeft1"));
        info.setPuzzleMaskLeft2(res(item, "puzzleMaskLeft2"));
        info.setPuzzleMaskLeft3(res(item, "puzzleMaskLeft3"));
        info.setPuzzleMaskRight1(res(item, "puzzleMaskRight1"));
        info.setPuzzleMaskRight2(res(item, "puzzleMaskRight2"));
        info.setPuzzleMaskRight3(res(item, "puzzleMaskRight3"));
        info.setPuzzleUnlockLeft1(res(item, "puzzleUnlockLeft1"));
        info.setPuzzleUnlockLeft2(res(item, "puzzleUnlockLeft2"));
        info.setPuzzleUnlockLeft3(res(item, "puzzleUnlockLeft3"));
        info.setPuzzleUnlockRight1(res(item, "puzzleUnlockRight1"));
        info.setPuzzleUnlockRight2(res(item, "puzzleUnlockRight2"));
        info.setPuzzleUnlockRight3(res(item, "puzzleUnlockRight3"));
        return info;
    }
}
