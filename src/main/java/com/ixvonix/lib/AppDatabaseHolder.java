/*
 * Opens the Room painting database on first use and then returns that same database to every
 * caller; INSTANCE and instance are the same holder.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.room.Room;

import com.norsalix.art.database.PaintingDataBase;

/**
 * Holds the app's one painting database, opened on first use from the running application.
 */
public final class AppDatabaseHolder {
    public static final String DATABASE_NAME = "painting.db";
    public static final AppDatabaseHolder INSTANCE = new AppDatabaseHolder();
    public static final AppDatabaseHolder instance = INSTANCE;

    private PaintingDataBase database;

    private AppDatabaseHolder() {
    }

    public synchronized PaintingDataBase getDatabase() {
        // Synchronized, so two threads on first use cannot build two databases; it reads
        // ApplicationHolder.app, so call it only after the application's onCreate has set that.
        if (database == null) {
            Context context = ApplicationHolder.app;
            database = Room.databaseBuilder(context, PaintingDataBase.class, DATABASE_NAME).build();
        }
        return database;
    }
}
