/*
 * Builds the city database lazily, once per process, with double-checked locking, using the
 * application held by ApplicationHolder. The volatile field lets later callers read the built
 * instance without the lock.
 */
package com.zenlavia.db;

import androidx.room.Room;

import app.netinfo.ApplicationHolder;

/** Holds the one city database of the process (Room builds {@link CityDatabase_Impl}). */
public final class PrepopulatedDatabase {
    private static final String NAME = "city_all.db";
    private static volatile CityDatabase instance;

    private PrepopulatedDatabase() {
    }

    public static CityDatabase getInstance() {
        if (instance == null) {
            synchronized (PrepopulatedDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(ApplicationHolder.INSTANCE.getApplication(), CityDatabase.class, NAME).build();
                }
            }
        }
        return instance;
    }
}
