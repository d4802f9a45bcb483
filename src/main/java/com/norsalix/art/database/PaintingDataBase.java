/*
 * Declares the Room database over the listed entity tables and hands out its DAOs through one
 * lazily filled cache. Each public accessor asks dao for a fixed slot number. dao builds the
 * object on the first request for a slot, under a lock on the cache array, and stores it, so later
 * requests get the same instance. Slots 13 to 18 are constructed directly with this database.
 * Slots 0 to 12 come from DaoProvider, which is given the generated PaintingDataBase_Impl and the
 * slot number.
 */
package com.norsalix.art.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ixvonix.lib.BadgeDao;
import com.ixvonix.lib.CollectionDao;
import com.ixvonix.lib.DaoProvider;
import com.ixvonix.lib.DatabaseHolder;
import com.ixvonix.lib.DiscoverPictureDao;
import com.ixvonix.lib.EventDao;
import com.ixvonix.lib.FavoriteTaskDao;
import com.ixvonix.lib.FinishedTaskDao;
import com.ixvonix.lib.GalleryDao;
import com.ixvonix.lib.GiftDaoHolder;
import com.ixvonix.lib.LibraryDao;
import com.ixvonix.lib.LuckyFlopDao;
import com.ixvonix.lib.PaintingTaskDao;
import com.ixvonix.lib.PlayCountDao;
import com.ixvonix.lib.PlayCountEntry;
import com.ixvonix.lib.PurchaseDao;
import com.ixvonix.lib.RecordDao;
import com.ixvonix.lib.ResourceStateDao;
import com.ixvonix.lib.TagDao;
import com.ixvonix.lib.TagEntity;
import com.ixvonix.lib.TaskStateDao;
import com.ixvonix.lib.UnlockTaskDao;
import com.norsalix.art.database.entity.AchievementInfo;
import com.norsalix.art.database.entity.DiscoverPictureInfo;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.database.entity.IabInfo;
import com.norsalix.art.database.entity.LuckyFlopCountInfo;
import com.norsalix.art.database.entity.PushGift;
import com.norsalix.art.database.entity.ResourceState;
import com.norsalix.art.database.entity.UnlockTaskInfo;

/**
 * The app's Room database. Room generates PaintingDataBase_Impl (tables, schema check); each DAO
 * is made once, on first use: those DaoProvider knows through it, the others here.
 */
@Database(entities = {UnlockTaskInfo.class, ExecuteState.class, ResourceState.class, AchievementInfo.class,
        DiscoverPictureInfo.class, Gift.class, IabInfo.class, PushGift.class, LuckyFlopCountInfo.class,
        TagEntity.class, PlayCountEntry.class}, version = 1, exportSchema = false)
public abstract class PaintingDataBase extends RoomDatabase {
    // These slot numbers continue after 0 to 12, which the default branch hands to DaoProvider.
    // Each one must stay below the cache length of 19.
    private static final int DISCOVER_PICTURE = 13;
    private static final int RESOURCE_STATE = 14;
    private static final int LUCKY_FLOP = 15;
    private static final int TAG = 16;
    private static final int PLAY_COUNT = 17;
    private static final int GIFT = 18;

    // There is one cell for each slot from 0 to 18, null until that DAO is first requested. The
    // array also serves as the lock, so all slots share one monitor.
    private final Object[] daos = new Object[19];

    // The check, create and store steps all run inside the lock, so two threads asking for the
    // same slot at once still get a single instance. A slot outside 0 to 18 throws
    // ArrayIndexOutOfBoundsException before any DAO is made.
    private Object dao(int type) {
        synchronized (daos) {
            Object dao = daos[type];
            if (dao == null) {
                switch (type) {
                    case DISCOVER_PICTURE: dao = new DiscoverPictureDao(this); break;
                    case RESOURCE_STATE: dao = new ResourceStateDao(this); break;
                    case LUCKY_FLOP: dao = new LuckyFlopDao(this); break;
                    case TAG: dao = new TagDao(this); break;
                    case PLAY_COUNT: dao = new PlayCountDao(this); break;
                    case GIFT: dao = new GiftDaoHolder(this); break;
                    // The cast to PaintingDataBase_Impl succeeds only on the Room-generated
                    // subclass. For example, unlockTaskDao asks for slot 1, which has no case
                    // above and so lands here.
                    default: dao = new DaoProvider((PaintingDataBase_Impl) this, type).invoke(); break;
                }
                // Storing the result lets later requests skip creation. If a constructor or
                // DaoProvider throws, nothing is stored and the next request tries again.
                daos[type] = dao;
            }
            return dao;
        }
    }

    /** Achievement records. */
    public DatabaseHolder achievementDao() { return (DatabaseHolder) dao(0); }
    // Each accessor's cast must match the type produced for its slot. If a slot number and the
    // type DaoProvider returns disagree, a ClassCastException is thrown here when the accessor is
    // called.
    public UnlockTaskDao unlockTaskDao() { return (UnlockTaskDao) dao(1); }
    public PaintingTaskDao paintingTaskDao() { return (PaintingTaskDao) dao(2); }
    public FavoriteTaskDao favoriteTaskDao() { return (FavoriteTaskDao) dao(3); }
    public BadgeDao badgeDao() { return (BadgeDao) dao(4); }
    public CollectionDao collectionDao() { return (CollectionDao) dao(5); }
    public LibraryDao libraryDao() { return (LibraryDao) dao(6); }
    public FinishedTaskDao finishedTaskDao() { return (FinishedTaskDao) dao(7); }
    public GalleryDao galleryDao() { return (GalleryDao) dao(8); }
    public PurchaseDao purchaseDao() { return (PurchaseDao) dao(9); }
    public RecordDao recordDao() { return (RecordDao) dao(10); }
    public TaskStateDao taskStateDao() { return (TaskStateDao) dao(11); }
    public EventDao eventDao() { return (EventDao) dao(12); }
    public DiscoverPictureDao discoverPictureDao() { return (DiscoverPictureDao) dao(DISCOVER_PICTURE); }
    public ResourceStateDao resourceStateDao() { return (ResourceStateDao) dao(RESOURCE_STATE); }
    public LuckyFlopDao luckyFlopDao() { return (LuckyFlopDao) dao(LUCKY_FLOP); }
    public TagDao tagDao() { return (TagDao) dao(TAG); }
    public PlayCountDao playCountDao() { return (PlayCountDao) dao(PLAY_COUNT); }
    public GiftDaoHolder giftDao() { return (GiftDaoHolder) dao(GIFT); }
}
