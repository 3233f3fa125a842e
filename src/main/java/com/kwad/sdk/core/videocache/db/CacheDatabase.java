/*
 * Stores CacheEntry records in an SQLite database, one row per key, through the CacheStore
 * interface. put first calls get to see whether the key already has a row, then updates that row
 * or inserts a new one. get runs a single-key query and maps the first matching row through
 * readEntry, and toContentValues builds the column values for a write. onCreate creates the
 * schema, and any change of schema version makes onUpgrade throw.
 */
package com.kwad.sdk.core.videocache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwad.sdk.core.videocache.CacheEntry;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.Preconditions;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class CacheDatabase extends SQLiteOpenHelper implements CacheStore {
   // Empty projection: the query selects all columns.
   private static final String[] COLUMNS = new String[]{};

   public CacheDatabase(Context context) {
      // The schema version is fixed at 1 and the cursor factory is null, so the default cursor is
      // used. The context check can only follow super because the super call must come first.
      super(context, ORIM.decrypt(new byte[]{}, 127), null, 1);
      Preconditions.checkNotNull(context);
   }

   /**
    * The cursor must already sit on a row. getColumnIndexOrThrow throws IllegalArgumentException
    * if the result lacks one of the three columns, rather than reading an index of -1.
    */
   private static CacheEntry readEntry(Cursor cursor) {
      return new CacheEntry(cursor.getString(cursor.getColumnIndexOrThrow(ORIM.decrypt(new byte[]{}, 210))), cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 130))), cursor.getString(cursor.getColumnIndexOrThrow(ORIM.decrypt(new byte[]{}, 82))));
   }

   private static ContentValues toContentValues(CacheEntry entry) {
      ContentValues values = new ContentValues();
      values.put(ORIM.decrypt(new byte[]{}, 223), entry.url);
      values.put(StringDecoder.decode(new byte[]{}, 83), entry.timestamp);
      values.put(ORIM.decrypt(new byte[]{}, 227), entry.path);
      return values;
   }

   @Override
   public final void put(String key, CacheEntry entry) {
      // Both arguments must be non-null. The get call below also rejects an empty key, so an empty
      // key fails before anything is written.
      Preconditions.checkNotNulls(key, entry);
      boolean exists;
      if(this.get(key) != null) {
         exists = true;
      } else {
         exists = false;
      }

      ContentValues values = toContentValues(entry);
      if(exists) {
         this.getWritableDatabase().update(ORIM.decrypt(new byte[]{}, 21), values, ORIM.decrypt(new byte[]{}, 109), new String[]{key});
      } else {
         this.getWritableDatabase().insert(StringDecoder.decode(new byte[]{}, 200), null, values);
      }
   }

   @Override
   public final CacheEntry get(String key) {
      Preconditions.checkNotEmpty(key);
      Cursor cursor = null;
      try {
         // There is no group, having or order clause, so if several rows match, whichever comes
         // first in the cursor is the one returned.
         cursor = this.getReadableDatabase().query(ORIM.decrypt(new byte[]{}, 25), COLUMNS, StringDecoder.decode(new byte[]{}, 183), new String[]{key}, null, null, null);
         if(cursor != null && cursor.moveToFirst()) {
            return readEntry(cursor);
         }
         return null;
      } finally {
         // This runs on both return paths and when the query throws. In that last case the cursor
         // is still null when it reaches here.
         IoUtils.closeQuietly(cursor);
      }
   }

   @Override
   public final void onCreate(SQLiteDatabase database) {
      Preconditions.checkNotNull(database);
      database.execSQL(StringDecoder.decode(new byte[]{}, 5));
   }

   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      // Opening a database whose stored version differs from the version passed to the constructor
      // ends here. Raising that version number therefore needs a real upgrade path here.
      throw new IllegalStateException(ORIM.decrypt(new byte[]{}, 114));
   }
}
