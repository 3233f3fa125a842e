/*
 * Declares a Room database holding one KvRecord entity at schema version 2, with a KvDao accessor.
 */
package com.zenlavia.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.kv.KvDao;
import app.cache.kv.KvRecord;

@Database(entities = {KvRecord.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract KvDao kvDao();
}
