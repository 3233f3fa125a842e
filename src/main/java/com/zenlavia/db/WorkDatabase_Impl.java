/*
 * Room database implementation that creates, validates, clears and observes a single work-log
 * table and lazily hands out one shared WorkLogDao. createOpenHelper wires a RoomOpenHelper
 * delegate into the configured SQLite helper factory, so table creation, destructive migration,
 * schema validation and open callbacks all run through that delegate. The onOpen hook records the
 * database and starts the invalidation tracker built by createInvalidationTracker. clearAllTables
 * must run off the main thread and works through the same open helper.
 */
package com.zenlavia.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.zc.dc.StringDecoder;
import app.worklog.dao.WorkLogDao;
import app.worklog.dao.WorkLogDaoImpl;

public final class WorkDatabase_Impl extends WorkDatabase {
  /**
   * Volatile so the double-checked lazy initialisation in workDao publishes a fully built DAO to
   * other threads.
   */
  private volatile WorkLogDao _workLogDao;

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because the clearing statement does blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(new byte[] {}, 144));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // failure path: close the transaction, then rethrow
      super.endTransaction();
      // The error path repeats the post-transaction query and conditional statement before
      // rethrowing, so cleanup runs whether or not the clearing statement succeeded.
      _db.query(StringDecoder.decode(new byte[] {}, 162)).close();
      // The follow-up statement runs only outside a transaction, so it is skipped when the caller
      // is still inside an enclosing one.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(new byte[] {}, 109));
      }
      throw e;
    }
    // Reached only on success; since setTransactionSuccessful was called, this commits.
    super.endTransaction();
    _db.query(StringDecoder.decode(new byte[] {}, 246)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(ORIM.decrypt(new byte[] {}, 194));
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty, so the tracker watches one table with no shadow tables or views behind
    // it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, ORIM.decrypt(new byte[] {}, 28));
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; RoomOpenHelper uses these callbacks to create, drop, migrate and validate.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(new byte[] {}, 143));
        _db.execSQL(ORIM.decrypt(new byte[] {}, 45));
        _db.execSQL(StringDecoder.decode(new byte[] {}, 210));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, every registered callback is told of the destructive migration, so
        // listeners can react to the lost data.
        _db.execSQL(ORIM.decrypt(new byte[] {}, 96));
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
        mDatabase = _db;
        // The tracker is initialised before user callbacks run, so observers they register see a
        // ready tracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text sync triggers before migration so they do not fire against tables
        // being changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsWorkLog = new HashMap<String, TableInfo.Column>(3);
        // Only the first column is primary key position 1; the other two use 0 (not part of the
        // key). All three are not-null.
        _columnsWorkLog.put(StringDecoder.decode(new byte[] {}, 186), new TableInfo.Column(StringDecoder.decode(new byte[] {}, 56), StringDecoder.decode(new byte[] {}, 185), true, 1, null,TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkLog.put(ORIM.decrypt(new byte[] {}, 69), new TableInfo.Column(StringDecoder.decode(new byte[] {}, 233), StringDecoder.decode(new byte[] {}, 171), true, 0, null,TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkLog.put(ORIM.decrypt(new byte[] {}, 26), new TableInfo.Column(StringDecoder.decode(new byte[] {},5), ORIM.decrypt(new byte[] {}, 193), true, 0, null,TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkLog = new TableInfo(StringDecoder.decode(new byte[] {}, 248), _columnsWorkLog, _foreignKeysWorkLog, _indicesWorkLog);
        final TableInfo _existingWorkLog = TableInfo.read(_db, StringDecoder.decode(new byte[] {}, 244));
        // Any difference in columns, keys or indices between the expected and on-disk table fails
        // validation, and the message carries both descriptions.
        if (! _infoWorkLog.equals(_existingWorkLog)) {
          return new RoomOpenHelper.ValidationResult(false, ORIM.decrypt(new byte[] {}, 53) + _infoWorkLog + StringDecoder.decode(new byte[] {}, 47) + _existingWorkLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(new byte[] {}, 254), ORIM.decrypt(new byte[] {}, 251));
    // The open helper becomes the SQLite callback, so the factory's helper routes create, upgrade
    // and open events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters the DAO implementation needs, keyed by the DAO interface.
    _typeConvertersMap.put(WorkLogDao.class, WorkLogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WorkLogDao workDao() {
    if (_workLogDao != null) {
      return _workLogDao;
    } else {
      synchronized(this) {
        // Second check under the lock keeps two racing threads from each building a DAO; all
        // callers share one instance.
        if(_workLogDao == null) {
          _workLogDao = new WorkLogDaoImpl(this);
        }
        return _workLogDao;
      }
    }
  }
}
