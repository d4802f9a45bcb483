package com.ixvonix.lib;

/** The last cloud-save sync state ("SYNCED", "SYNCING", ...) and the time of the last completed sync ("yyyy-MM-dd HH:mm", or ""). */
public final class LastSyncState {
    public final String state;
    public final String time;

    public LastSyncState(String state, String time) {
        this.state = state;
        this.time = time;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LastSyncState)) {
            return false;
        }
        LastSyncState that = (LastSyncState) other;
        return KotlinIntrinsics.areEqual(state, that.state) && KotlinIntrinsics.areEqual(time, that.time);
    }

    @Override
    public int hashCode() {
        return (state == null ? 0 : state.hashCode()) * 31 + (time == null ? 0 : time.hashCode());
    }

    @Override
    public String toString() {
        return "LastSyncState(state=" + state + ", time=" + time + ")";
    }
}
