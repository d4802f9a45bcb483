/*
 * One value holder, an enabled flag plus an event type, serves several callback interfaces: player
 * listener events, a lazily computed value, a resource producer and an external callback.
 */
package com.ixvonix.lib;

import androidx.room.util.DBUtil;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.BidMachine;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class PlayerStateEvent2 implements LazyValue, ListenerSet.Event, ResourceProducer,
        com.zmaticoo.sdk.video.guava.we {
    public final int eventType;
    public final boolean enabled;

    public PlayerStateEvent2(boolean enabled, int type) {
        this.eventType = type;
        this.enabled = enabled;
    }

    @Override
    public void a(Object obj) {
        com.zmaticoo.sdk.video.exo.x.a(this.enabled, (com.zmaticoo.sdk.video.exo.z1) obj);
    }

    /**
     * Emits a PaintingTaskState with the hidden task ids. Only when enabled is false does it also
     * add a map of task id to play count, read with a blocking query on the calling thread;
     * otherwise the map is null. A repeated task id keeps its last count.
     */
    @Override
    public void produce(ResourceEmitter resourceEmitter) {
        PaintingTaskRepository paintingTaskRepo = PaintingTaskRepository.instance;
        Set hiddenTaskIds = ListUtils.toSet(PaintingTaskRepository.getHiddenTaskIds());
        LinkedHashMap map;
        if (!this.enabled) {
            PlayCountDao dao = AppDatabaseHolder.instance.getDatabase().playCountDao();
            dao.getClass();
            DaoQueries query = new DaoQueries(28);
            List<PlayCountEntry> loadPaintingTaskPlayCount =
                    (List) DBUtil.performBlocking(dao.database, true, true, query);
            map = new LinkedHashMap<>();
            for (PlayCountEntry entry : loadPaintingTaskPlayCount) {
                map.put(entry.taskId, entry.playCount);
            }
        } else {
            map = null;
        }
        resourceEmitter.emit(new PaintingTaskState(hiddenTaskIds, map));
    }

    @Override
    public Object get() {
        // Returns the result of an external static call made with the enabled flag.
        return BidMachine.i(this.enabled);
    }

    @Override
    public void invoke(Object obj) {
        // Type 1 reports a shuffle-mode change; type 0 and any other type report a skip-silence
        // change, each with the enabled flag.
        switch (this.eventType) {
            case 0:
                ((Player.Listener) obj).onSkipSilenceEnabledChanged(this.enabled);
                return;
            case 1:
                ((Player.Listener) obj).onShuffleModeEnabledChanged(this.enabled);
                return;
            default:
                ((Player.Listener) obj).onSkipSilenceEnabledChanged(this.enabled);
                return;
        }
    }
}
