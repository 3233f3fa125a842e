/*
 * Builds the poetry database lazily, once per process, with double-checked locking. The volatile
 * field lets later callers read the finished instance without taking the lock.
 */
package com.zenlavia.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.global.ApplicationHolder;
import app.poetry.dao.PoetryDao;
import app.poetry.dao.PoetryEntity;

/** The poetry database of the process (Room builds {@link FallbackDatabase_Impl}). */
@Database(entities = {PoetryEntity.class}, version = 1, exportSchema = false)
public abstract class FallbackDatabase extends RoomDatabase {
    private static final String NAME = "poetry.db";
    private static volatile FallbackDatabase instance;

    public abstract PoetryDao getDao();

    public static FallbackDatabase getInstance() {
        if (instance == null) {
            synchronized (FallbackDatabase.class) {
                if (instance == null) {
                    // The application is taken from ApplicationHolder, so the holder must already
                    // hold it when this is first called, because Room's builder needs a context.
                    instance = Room.databaseBuilder(ApplicationHolder.INSTANCE.getApplication(), FallbackDatabase.class, NAME).build();
                }
            }
        }
        return instance;
    }
}
