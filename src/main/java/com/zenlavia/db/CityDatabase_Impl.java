/*
 * Concrete Room database behind CityDatabase. It builds the SQLite open helper, whose delegate
 * creates, drops, validates and opens the schema, and it lazily creates one shared CityDaoImpl.
 * RoomDatabase calls createOpenHelper and createInvalidationTracker while it initializes. The
 * delegate's onOpen then stores the opened database in mDatabase and starts the tracker before any
 * registered callbacks in mCallbacks are told. Every SQL statement, table name, column name and
 * hash string here comes from an ORIM call.
 */
package com.zenlavia.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zc.dc.ORIM;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.city.CityDao;
import app.data.city.CityDaoImpl;

public final class CityDatabase_Impl extends CityDatabase {
    /**
     * Volatile, so the unlocked read in getDao sees a fully constructed DAO that another thread
     * published.
     */
    private volatile CityDao _cityDao;

    @Override
    public void clearAllTables() {
        // Clearing runs blocking SQL, so Room rejects calls made on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // The statement from ORIM runs inside a transaction, so it is committed only if
            // setTransactionSuccessful is reached.
            beginTransaction();
            writableDatabase.execSQL(ORIM.decrypt(new byte[]{}, 184));
            setTransactionSuccessful();
        } catch (Throwable e) {
            // On failure, the transaction is ended without being marked successful, so it rolls
            // back. The same follow-up query and statement still run before the original throwable
            // is rethrown.
            endTransaction();
            // The cursor is closed at once, because only the query's side effect matters here.
            writableDatabase.query(com.zc.dc.ORIM.decode(new byte[]{}, 9)).close();
            // This statement runs only when no enclosing transaction is still open on this
            // connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(com.zc.dc.ORIM.decode(new byte[]{}, 54));
            }
            throw e;
        }
        // Success path: the transaction ends after being marked successful, and then gets the same
        // follow-up as the failure path.
        endTransaction();
        writableDatabase.query(com.zc.dc.ORIM.decode(new byte[]{}, 77)).close();
        if (!writableDatabase.inTransaction()) {
            writableDatabase.execSQL(com.zc.dc.ORIM.decode(new byte[]{}, 27));
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        // No shadow tables and no views (both maps are empty); the tracker watches the single
        // table name given as the last argument.
        return new InvalidationTracker(this, hashMap, new HashMap(0), ORIM.decrypt(new byte[]{}, 67));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate is built with schema version 1. The two strings after it are passed to
        // RoomOpenHelper as the identity hash and the legacy hash, which it checks against the
        // hash stored in the database file.
        RoomOpenHelper r2 = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL(com.zc.dc.ORIM.decode(new byte[]{}, 136));
                supportSQLiteDatabase.execSQL(com.zc.dc.ORIM.decode(new byte[]{}, 169));
                supportSQLiteDatabase.execSQL(com.zc.dc.ORIM.decode(new byte[]{}, 182));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // After the drop statement, each callback is told about the destructive migration.
                // The null check skips this step when no callback list is set.
                supportSQLiteDatabase.execSQL(ORIM.decrypt(new byte[]{}, 216));
                if (CityDatabase_Impl.this.mCallbacks != null) {
                    int size = CityDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CityDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (CityDatabase_Impl.this.mCallbacks != null) {
                    int size = CityDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CityDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database must be stored, and the invalidation tracker set up on it, before
                // user onOpen callbacks run, so those callbacks see a ready database.
                CityDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                CityDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (CityDatabase_Impl.this.mCallbacks != null) {
                    int size = CityDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CityDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // FTS sync triggers are removed before any migration step runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // This builds the expected table: six non-null columns, created from the entity
                // (last argument 1). Only the first column has primary-key position 1; the others
                // have 0.
                HashMap hashMap = new HashMap(6);
                hashMap.put(com.zc.dc.ORIM.decode(new byte[]{}, 218), new TableInfo.Column(ORIM.decrypt(new byte[]{}, 151), com.zc.dc.ORIM.decode(new byte[]{}, 58), true, 1, null, 1));
                hashMap.put(com.zc.dc.ORIM.decode(new byte[]{}, 119), new TableInfo.Column(com.zc.dc.ORIM.decode(new byte[]{}, 115), ORIM.decrypt(new byte[]{}, 150), true, 0, null, 1));
                hashMap.put(ORIM.decrypt(new byte[]{}, 7), new TableInfo.Column(com.zc.dc.ORIM.decode(new byte[]{}, 248), com.zc.dc.ORIM.decode(new byte[]{}, 130), true, 0, null, 1));
                hashMap.put(com.zc.dc.ORIM.decode(new byte[]{}, 23), new TableInfo.Column(com.zc.dc.ORIM.decode(new byte[]{}, 11), com.zc.dc.ORIM.decode(new byte[]{}, 24), true, 0, null, 1));
                hashMap.put(com.zc.dc.ORIM.decode(new byte[]{}, 243), new TableInfo.Column(ORIM.decrypt(new byte[]{}, 186), ORIM.decrypt(new byte[]{}, 45), true, 0, null, 1));
                hashMap.put(com.zc.dc.ORIM.decode(new byte[]{}, 249), new TableInfo.Column(ORIM.decrypt(new byte[]{}, 49), com.zc.dc.ORIM.decode(new byte[]{}, 25), true, 0, null, 1));
                // The expected table has no foreign keys and no indices, so any extra ones found
                // in the file make the comparison fail.
                TableInfo tableInfo = new TableInfo(ORIM.decrypt(new byte[]{}, 104), hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, ORIM.decrypt(new byte[]{}, 95));
                // If the live table read from the database differs in any column, key or index,
                // opening fails with a message that joins the expected and the found TableInfo.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, ORIM.decrypt(new byte[]{}, 109) + tableInfo + com.zc.dc.ORIM.decode(new byte[]{}, 40) + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, ORIM.decrypt(new byte[]{}, 13), ORIM.decrypt(new byte[]{}, 133));
        // The RoomOpenHelper is the low-level callback, so the configured factory's helper sends
        // create, upgrade and open events through the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder callback = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(r2);
        return databaseConfiguration.sqliteOpenHelperFactory.create(callback.build());
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so Room applies only migrations supplied by the
        // builder.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Room uses this map to check that every converter CityDaoImpl needs was added to the
        // builder.
        hashMap.put(CityDao.class, CityDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public CityDao getDao() {
        CityDao cityDao;
        // Fast path without locking once the DAO exists.
        if (this._cityDao != null) {
            return this._cityDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads racing past the first check still
            // create only one CityDaoImpl.
            if (this._cityDao == null) {
                this._cityDao = new CityDaoImpl(this);
            }
            cityDao = this._cityDao;
        }
        return cityDao;
    }
}
