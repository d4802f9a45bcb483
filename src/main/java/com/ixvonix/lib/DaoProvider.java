/*
 * Creates one DAO or holder over the shared PaintingDataBase_Impl, chosen by an integer type, each
 * time invoke is called.
 */
package com.ixvonix.lib;

import com.norsalix.art.database.PaintingDataBase_Impl;

public final class DaoProvider implements Invokable {
    public final int type;
    public final PaintingDataBase_Impl database;

    public DaoProvider(PaintingDataBase_Impl database, int type) {
        this.type = type;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        PaintingDataBase_Impl database = this.database;
        // Types 0 to 11 map to specific DAOs, and any other value, not only 12, gives EventDao.
        // Each call builds a new instance, so any caching must happen in the caller.
        switch (this.type) {
            case 0: return new DatabaseHolder(database);
            case 1: return new UnlockTaskDao(database);
            case 2: return new PaintingTaskDao(database);
            case 3: return new FavoriteTaskDao(database);
            case 4: return new BadgeDao(database);
            case 5: return new CollectionDao(database);
            case 6: return new LibraryDao(database);
            case 7: return new FinishedTaskDao(database);
            case 8: return new GalleryDao(database);
            case 9: return new PurchaseDao(database);
            case 10: return new RecordDao(database);
            case 11: return new TaskStateDao(database);
            default: return new EventDao(database);
        }
    }
}
