/*
 * Gives FallbackDatabase its single table, poetry_table. createOpenHelper builds the
 * RoomOpenHelper that creates, drops and opens the table at version 1, and the invalidation
 * tracker watches the same table. getDao lazily makes one PoetryDaoImpl over this database. No
 * database callbacks run on create, drop or open.
 */
package com.zenlavia.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.poetry.dao.PoetryDao;
import app.poetry.dao.PoetryDaoImpl;

/** The Room implementation of {@link FallbackDatabase}, in the form Room's compiler gives: the poetry table. */
public final class FallbackDatabase_Impl extends FallbackDatabase {
    /**
     * One name shared by the create, drop and delete statements and the invalidation tracker, so
     * all four follow a rename.
     */
    private static final String TABLE = "poetry_table";
    private volatile PoetryDao dao;

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // beginTransaction runs before the try, so endTransaction only closes a transaction that
        // began. A failed delete skips setTransactionSuccessful and is rolled back.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `" + TABLE + "`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 matches the @Database version. The same string is given as the identity hash
        // and the legacy hash, and Room stores it in the file and compares it on each open.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // key is an autoincrementing row id, so SQLite never reuses a deleted row's key.
                // The four text columns are NOT NULL with no default, so every insert must give
                // them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`title` TEXT NOT NULL, `author` TEXT NOT NULL, `content` TEXT NOT NULL, `dynasty` TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the handle for RoomDatabase and starts the tracker before any query can
                // need it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // No columns are compared: every existing table is accepted as valid.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "p10-poetry-1", "p10-poetry-1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(helper).build());
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return Collections.emptyList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(PoetryDao.class, PoetryDaoImpl.getRequiredConverters());
        return converters;
    }

    @Override
    public PoetryDao getDao() {
        if (dao == null) {
            synchronized (this) {
                // The second null check, inside the lock, stops two threads from each making a
                // DAO.
                if (dao == null) dao = new PoetryDaoImpl(this);
            }
        }
        return dao;
    }
}
