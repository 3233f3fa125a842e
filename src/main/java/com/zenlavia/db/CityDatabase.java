/*
 * Room schema at version 1 with the City table; Room generates the implementation, including
 * getDao's body.
 */
package com.zenlavia.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.city.CityDao;
import app.model.City;

@Database(entities = {City.class}, version = 1, exportSchema = false)
public abstract class CityDatabase extends RoomDatabase {
    public abstract CityDao getDao();
}
