/*
 * Backs AppDatabase with one table, kvlite, keyed by the text column keys. createOpenHelper hands
 * Room a RoomOpenHelper whose delegate creates, drops, opens and validates that table at schema
 * version 2, and the invalidation tracker watches the same table. kvDao lazily makes the single
 * KvDao_Impl that queries through this database. The create statement and the column list in
 * onValidateSchema describe the same table and must be kept in step.
 */
package com.zenlavia.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.kv.KvDao;
import app.cache.kv.KvDao_Impl;

/** Room implementation of {@link AppDatabase}, written by hand in the form Room's annotation processor gives. */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * keys is the text primary key, so there is one row per key. text1 may be null and defaults to
   * ''. The four integer columns are NOT NULL and default to 0, so an insert that leaves them out
   * stores 0.
   */
  private static final String CREATE_KVLITE = "CREATE TABLE IF NOT EXISTS `kvlite` (`keys` TEXT NOT NULL, `text1` TEXT DEFAULT '', `int1` INTEGER NOT NULL DEFAULT 0, `int2` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL DEFAULT 0, `update_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`keys`))";
  /**
   * Passed as both the identity hash and the legacy hash. Room stores it in the file when the
   * database is created and compares it on every open, so it has to change whenever the schema
   * does.
   */
  private static final String IDENTITY_HASH = "a7966b594d1641e1d1f01f1df53ce477";

  private volatile KvDao _kvDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful ran. An exception from execSQL skips
      // that call, and endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `kvlite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether it succeeded or not. The full WAL checkpoint
      // writes logged pages back into the main file, and the cursor is closed at once because only
      // the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this call ran within a caller's outer
      // transaction, that transaction is still open here and VACUUM is skipped. Otherwise VACUUM
      // rebuilds the file and gives back the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kvlite");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CREATE_KVLITE);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the database instead of migrating it. Each registered callback
        // hears of it through onDestructiveMigration after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `kvlite`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open handle for RoomDatabase and starts the invalidation tracker before any
        // callback runs, so the tracker is ready for the callbacks' queries.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsKvlite = new HashMap<String, TableInfo.Column>(6);
        _columnsKvlite.put("keys", new TableInfo.Column("keys", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKvlite.put("text1", new TableInfo.Column("text1", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsKvlite.put("int1", new TableInfo.Column("int1", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsKvlite.put("int2", new TableInfo.Column("int2", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsKvlite.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsKvlite.put("update_at", new TableInfo.Column("update_at", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKvlite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKvlite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKvlite = new TableInfo("kvlite", _columnsKvlite, _foreignKeysKvlite, _indicesKvlite);
        // Reads the live table from SQLite and compares whole TableInfo objects. A difference,
        // such as int2 created without its default, returns a failed result whose message shows
        // both forms, and Room turns that into an exception.
        final TableInfo _existingKvlite = TableInfo.read(_db, "kvlite");
        if (!_infoKvlite.equals(_existingKvlite)) {
          return new RoomOpenHelper.ValidationResult(false, "kvlite(app.cache.kv.KvRecord).\n Expected:\n" + _infoKvlite + "\n Found:\n" + _existingKvlite);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KvDao.class, KvDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public KvDao kvDao() {
    // Double-checked: the volatile field lets the fast path skip the lock once the DAO exists. The
    // second null check inside the lock stops two threads from each making one.
    if (_kvDao != null) {
      return _kvDao;
    } else {
      synchronized(this) {
        if(_kvDao == null) {
          _kvDao = new KvDao_Impl(this);
        }
        return _kvDao;
      }
    }
  }
}
