/*
 * Carries out KvDao's operations on the kvlite table through Room. Three prepared adapters handle
 * insert-or-replace, delete by key and update by key, and every write runs in its own transaction.
 * The two queries read their results by cursor. The upsert methods keep KvDao's own logic but wrap
 * it in one transaction, so its reads and writes commit together. The slot order in bindRecord
 * must match the column lists of the INSERT and UPDATE statements.
 */
package app.cache.kv;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** Room implementation of {@link KvDao}, written by hand in the form Room's annotation processor gives. */
public final class KvDao_Impl extends KvDao {
  /**
   * The database shared by every method; each write opens and ends its own transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KvRecord> __insertionAdapterOfKvRecord;

  private final EntityDeletionOrUpdateAdapter<KvRecord> __deletionAdapterOfKvRecord;

  private final EntityDeletionOrUpdateAdapter<KvRecord> __updateAdapterOfKvRecord;

  public KvDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKvRecord = new EntityInsertionAdapter<KvRecord>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a record that clashes with an existing row's unique constraint replaces
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `kvlite` (`keys`,`text1`,`int1`,`int2`,`created_at`,`update_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, KvRecord entity) {
        bindRecord(stmt, entity);
      }
    };
    this.__deletionAdapterOfKvRecord = new EntityDeletionOrUpdateAdapter<KvRecord>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `kvlite` WHERE `keys` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, KvRecord entity) {
        // Only the key is bound, so delete matches on the key alone, whatever the other fields
        // hold.
        stmt.bindString(1, entity.getKey());
      }
    };
    this.__updateAdapterOfKvRecord = new EntityDeletionOrUpdateAdapter<KvRecord>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint failure undoes this statement and throws.
        return "UPDATE OR ABORT `kvlite` SET `keys` = ?,`text1` = ?,`int1` = ?,`int2` = ?,`created_at` = ?,`update_at` = ? WHERE `keys` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, KvRecord entity) {
        bindRecord(stmt, entity);
        // Slot 7 is the WHERE key and slot 1 sets the same key, so the key stays the same and a
        // record whose key has no row updates nothing.
        stmt.bindString(7, entity.getKey());
      }
    };
  }

  /**
   * The slots follow the column order: key, text1, int1, int2, created_at, update_at. A null text
   * becomes SQL NULL.
   */
  private static void bindRecord(SupportSQLiteStatement stmt, KvRecord entity) {
    stmt.bindString(1, entity.getKey());
    if (entity.getText() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.getText());
    }
    stmt.bindLong(3, entity.getIntValue1());
    stmt.bindLong(4, entity.getLongValue2());
    stmt.bindLong(5, entity.getCreatedAt());
    stmt.bindLong(6, entity.getUpdatedAt());
  }

  @Override
  public void insert(final KvRecord kv) {
    // Room throws here when the caller is inside a coroutine transaction, which a blocking DAO
    // call must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKvRecord.insert(kv);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; an exception from the adapter
      // skips it, and the transaction rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<KvRecord> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records go in one transaction, so a failure part way through leaves none of the list
      // written.
      __insertionAdapterOfKvRecord.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final KvRecord kv) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has the key.
      _total += __deletionAdapterOfKvRecord.handle(kv);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, so the transaction ends before the caller gets
      // the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final KvRecord kv) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is dropped, so callers cannot tell whether the key existed.
      __updateAdapterOfKvRecord.handle(kv);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<KvRecord> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sums the changed rows over the list; for example, three records of which two keys exist
      // give 2.
      _total += __updateAdapterOfKvRecord.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KvRecord> upsertAll(final List<KvRecord> list) {
    __db.beginTransaction();
    try {
      // The inherited upsert logic runs inside this transaction, so its reads and writes are
      // committed or rolled back as one.
      final List<KvRecord> _result = super.upsertAll(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public KvRecord upsert(final KvRecord kv) {
    __db.beginTransaction();
    try {
      final KvRecord _result = super.upsert(kv);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int count() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM kvlite", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields exactly one row; the 0 fallback covers only an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // release returns the pooled statement for reuse, so it runs in finally on every path.
      _statement.release();
    }
  }

  @Override
  public KvRecord findByKey(final String key) {
    // LIMIT 1 gives at most one row for the key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kvlite WHERE keys = ? LIMIT 1", 1);
    _statement.bindString(1, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes come from the result's column names, so a table without one of these columns
      // throws even when no row matches.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
      final int _cursorIndexOfIntValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "int1");
      final int _cursorIndexOfLongValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "int2");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      if (!_cursor.moveToFirst()) {
        // A key with no row gives null, not an exception.
        return null;
      }
      return new KvRecord(_cursor.getString(_cursorIndexOfKey),
          _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText),
          _cursor.getInt(_cursorIndexOfIntValue1), _cursor.getLong(_cursorIndexOfLongValue2),
          _cursor.getLong(_cursorIndexOfCreatedAt), _cursor.getLong(_cursorIndexOfUpdatedAt));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column is bound as a string or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
