/*
 * Runs the Room DAOs of PaintingDataBase against an in-memory database that is opened before each
 * test and closed after it. Writes go either through DAO methods or through DBUtil.performBlocking
 * on a writable connection inside a transaction. Counts and maxima are read back with prepared
 * statements on a read-only connection. The tests cover discover record writes, DAO choice by
 * index, replace and ignore conflicts, read order, nullable columns and the owner converter. The
 * last test uses the app-wide database from AppDatabaseHolder, which needs ApplicationHolder.app
 * set first, and writes from a separate thread.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.test.core.app.ApplicationProvider;

import com.norsalix.art.Waits;
import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.PaintingDataBase_Impl;
import com.norsalix.art.database.entity.AchievementInfo;
import com.norsalix.art.database.entity.DiscoverPictureInfo;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.ResourceState;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.Owner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaintingDatabaseTest {
    private PaintingDataBase db;

    @Before
    public void open() {
        // Each test gets a fresh, empty database; allowMainThreadQueries lets the DAO calls run
        // directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PaintingDataBase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    /** Discover job: the first write of each record type inserts it, a later write rewrites it in place. */
    @Test
    public void discoverInfoWriterInsertsThenUpdatesEachType() {
        DiscoverPictureDao dao = db.discoverPictureDao();
        // The false and true arguments ask for a writable connection inside a transaction. Trace:
        // kind 0 writes ["a","b"] as the discover record and kind 1 writes ["r"] as the reward
        // record. Kind 0 again then rewrites the discover record with ["c"]. The stored type is
        // the kind plus one, so 0 gives 1 and 1 gives 2.
        DBUtil.performBlocking(db, false, true, new DiscoverInfoWriter(dao, Arrays.asList("a", "b"), 0));
        DBUtil.performBlocking(db, false, true, new DiscoverInfoWriter(dao, Arrays.asList("r"), 1));
        DBUtil.performBlocking(db, false, true, new DiscoverInfoWriter(dao, Arrays.asList("c"), 0));

        DiscoverPictureInfo discover = AdSystemRegistry.getDiscoverInfo(dao);
        DiscoverPictureInfo reward = AdSystemRegistry.getRewardInfo(dao);
        // recommendIds is stored as a JSON array string, and ["c"] replaced ["a","b"] whole rather
        // than being appended to it.
        assertEquals("[\"c\"]", discover.recommendIds);
        assertEquals(1, discover.type);
        assertEquals("[\"r\"]", reward.recommendIds);
        assertEquals(2, reward.type);
        // Read-only, outside a transaction. Two rows for three writes shows that the third write
        // updated the kind-0 row in place.
        int rows = DBUtil.performBlocking(db, true, false, connection -> {
            androidx.sqlite.SQLiteStatement s = connection.prepare("SELECT COUNT(*) FROM discover_picture_info");
            try {
                s.step();
                return (int) s.getLong(0);
            } finally {
                s.close();
            }
        });
        assertEquals(2, rows);
    }

    /** DaoProvider picks the DAO by index, anything out of range gives the event DAO; each is made once. */
    @Test
    public void daoProviderAndDatabaseGetters() {
        PaintingDataBase_Impl impl = (PaintingDataBase_Impl) db;
        // Index 0 gives DatabaseHolder, 7 FinishedTaskDao and 11 TaskStateDao. Both -1 and 12 fall
        // through to EventDao.
        assertTrue(new DaoProvider(impl, 0).invoke() instanceof DatabaseHolder);
        assertTrue(new DaoProvider(impl, 7).invoke() instanceof FinishedTaskDao);
        assertTrue(new DaoProvider(impl, 11).invoke() instanceof TaskStateDao);
        assertTrue(new DaoProvider(impl, -1).invoke() instanceof EventDao);
        assertTrue(new DaoProvider(impl, 12).invoke() instanceof EventDao);
        // Repeated getter calls return the same DAO instance, and the DAO keeps a reference to the
        // database that made it.
        assertSame(db.unlockTaskDao(), db.unlockTaskDao());
        assertSame(db, db.taskStateDao().database);
    }

    /** Achievement records go in through DatabaseHolder's adapter; a second record of an achievement replaces it. */
    @Test
    public void achievementRecordsReplaceByAchievementId() {
        DatabaseHolder holder = db.achievementDao();
        AchievementInfo first = new AchievementInfo();
        first.achievementId = 3;
        first.level = 1;
        AchievementInfo second = new AchievementInfo();
        second.achievementId = 3;
        second.level = 2;
        second.collectedLevel = 1;
        // Both records share achievementId 3 and go in through one insertAll call on the
        // connection.
        DBUtil.performBlocking(db, false, true, c -> {
            holder.adapter.insertAll(c, Arrays.asList(first, second));
            return null;
        });
        long[] row = DBUtil.performBlocking(db, true, false, c -> {
            androidx.sqlite.SQLiteStatement s = c.prepare("SELECT COUNT(*), MAX(level), MAX(collected_level) FROM achievement_info");
            try {
                s.step();
                return new long[]{s.getLong(0), s.getLong(1), s.getLong(2)};
            } finally {
                s.close();
            }
        });
        // One row remains, holding the second record's level 2 and collected level 1, so the later
        // insert replaced the earlier one.
        assertEquals(1, row[0]);
        assertEquals(2, row[1]);
        assertEquals(1, row[2]);
    }

    /** Unlock records: one per task, read back oldest first; a locked task has none. */
    @Test
    public void unlockRecords() {
        UnlockTaskDao dao = db.unlockTaskDao();
        // insert returns the new row id, which is positive on success.
        long first = dao.insert(new UnlockTaskInfo("t1"));
        // The second "t1" in this batch adds no row; getAll later finds only two.
        dao.insertAll(Arrays.asList(new UnlockTaskInfo("t2"), new UnlockTaskInfo("t1")));

        assertTrue(first > 0);
        // Inserting a task id that already exists returns -1 instead of throwing.
        assertEquals(-1, dao.insert(new UnlockTaskInfo("t2")));
        // Rows come back oldest first: t1, inserted before t2, is first.
        List<UnlockTaskInfo> all = dao.getAll();
        assertEquals(2, all.size());
        assertEquals("t1", all.get(0).taskId);
        assertEquals("t2", all.get(1).taskId);
        assertEquals(first, dao.findByTaskId("t1").id);
        assertNull(dao.findByTaskId("t3"));
    }

    /** Task progress: saving again replaces the row; states come newest first; delete counts rows. */
    @Test
    public void taskStateProgress() {
        TaskStateDao dao = db.taskStateDao();
        // The arguments are id, status, executed count and update time. The third save replaces
        // the row for "a" with count 25 and time 300.
        dao.save(new ExecuteState("a", ExecuteState.STATUS_PROCESSING, 10, 100));
        dao.save(new ExecuteState("b", ExecuteState.STATUS_PROCESSING, 5, 200));
        dao.save(new ExecuteState("a", ExecuteState.STATUS_PROCESSING, 25, 300));

        ExecuteState a = dao.findById("a");
        assertEquals(25, a.executedCount);
        assertEquals(300, a.updateTime);
        // Newest first: "a", updated at 300, comes before "b", updated at 200.
        List<ExecuteState> all = dao.getAll();
        assertEquals(2, all.size());
        assertEquals("a", all.get(0).id);
        assertNull(dao.findById("c"));
        // delete returns the number of rows removed: 1 the first time and 0 once the row is gone.
        assertEquals(1, dao.delete("b"));
        assertEquals(0, dao.delete("b"));
    }

    /** Finished tasks are the Done states only, the last finished first. */
    @Test
    public void finishedTasks() {
        TaskStateDao states = db.taskStateDao();
        // Only DONE states count, newest update first: z (30) comes before x (10), and the
        // processing y is left out.
        states.save(new ExecuteState("x", ExecuteState.STATUS_DONE, 40, 10));
        states.save(new ExecuteState("y", ExecuteState.STATUS_PROCESSING, 3, 20));
        states.save(new ExecuteState("z", ExecuteState.STATUS_DONE, 60, 30));

        FinishedTaskDao dao = db.finishedTaskDao();
        assertEquals(Arrays.asList("z", "x"), dao.getFinishedTaskIds());
        assertEquals(2, dao.countFinished());
    }

    /** Resource records keep nulls as null, the owner through its converter, and take status updates. */
    @Test
    public void resourceStateRoundTrip() {
        ResourceStateDao dao = db.resourceStateDao();
        Owner owner = new Owner();
        owner.name = "ann";
        // Most optional fields are null here; the assertions read back resourceStatus, owner,
        // isCollect, collectTime, removeWatermark and ugcLiked.
        ResourceState state = new ResourceState("id1", "title", "p.png", null, null, null, null, null, "Downloaded",
                null, null, 5L, 1, 0, 2, null, 0, 30, null, true, 99L, 7, owner, false, true, false, 0, null,
                null, 0, "2026-01-01", null, null);
        dao.save(state);
        // updateStatus returns the rows changed: 1 for a stored id, and 0 for an unknown one at
        // the end of the test.
        assertEquals(1, dao.updateStatus("id1", "Ready"));

        ResourceState read = dao.findById("id1");
        assertEquals("Ready", read.resourceStatus);
        // The owner is stored through a type converter and comes back with its name intact.
        assertEquals("ann", read.owner.name);
        // A null Boolean column reads back as null, not false.
        assertNull(read.isCollect);
        assertEquals(Long.valueOf(5L), read.collectTime);
        assertTrue(read.removeWatermark);
        assertTrue(read.ugcLiked);
        assertNull(dao.findById("missing"));
        assertEquals(0, dao.updateStatus("missing", "Ready"));
    }

    /** A ranking tap watches the task's unlock record: null while locked, the record once it is written. */
    @Test
    public void observedUnlockRecordFollowsInserts() throws Exception {
        // AppDatabaseHolder builds the database from ApplicationHolder.app, so the app must be set
        // before getDatabase. Both instance fields give the same database.
        ApplicationHolder.app = ApplicationProvider.getApplicationContext();
        PaintingDataBase appDb = AppDatabaseHolder.instance.getDatabase();
        assertSame(appDb, AppDatabaseHolder.INSTANCE.getDatabase());
        // The LiveData for task t9 first emits null, because no unlock record exists yet.
        androidx.room.RoomTrackingLiveData<UnlockTaskInfo> live = UnlockTaskStore.observeTask("t9");
        List<UnlockTaskInfo> seen = new java.util.ArrayList<>();
        live.observeForever(seen::add);
        // Room runs the LiveData query on a background executor, so the test polls for the value
        // instead of reading it at once.
        awaitSize(seen, 1);
        assertNull(seen.get(0));

        // The app's database refuses the main thread, as the app's own writers run off it.
        Thread writer = new Thread(() -> appDb.unlockTaskDao().insert(new UnlockTaskInfo("t9")));
        writer.start();
        writer.join();
        // The insert invalidates the table, so the LiveData runs its query again and emits the new
        // record as its second value.
        awaitSize(seen, 2);
        assertEquals("t9", seen.get(1).taskId);
        appDb.close();
    }

    /**
     * Waits until the list holds at least size entries, then requires exactly size, so an extra
     * emission fails the test.
     */
    private static void awaitSize(List<?> list, int size) throws InterruptedException {
        Waits.until(() -> list.size() >= size);
        assertEquals(size, list.size());
    }
}
