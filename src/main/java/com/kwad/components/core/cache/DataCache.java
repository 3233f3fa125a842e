/*
 * Persists two kinds of rows in one SQLite database: CacheConfig rows keyed by posId, and
 * CacheEntry records grouped by template id. CacheConfig reads go through an in-memory map first:
 * getEntry fills it on a database hit, loadAll fills it from every stored row, and saveEntry
 * updates it at once before writing to the database on a pool thread. Callers reach the class
 * through getInstance, which can return null when the database cannot be opened. CacheEntry
 * records are written by saveRecords and read by queryRecords, which also trims rows beyond the
 * requested count.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import com.zc.dc.StringDecoder;

public class DataCache {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile DataCache instance = null;

    private final SQLiteDatabase database;

    /**
     * posId to CacheConfig; concurrent because saveEntry writes here from the calling thread while
     * other methods may read it from worker threads.
     */
    private ConcurrentHashMap<String, CacheConfig> entries = new ConcurrentHashMap<>();

    /**
     * Creates the schema at version 1: onCreate runs the table statement first and the index
     * statement second, since the index needs the table to exist.
     */
    public static final class DbHelper extends SQLiteOpenHelper {

        private static int version = 1;

        private String createTableSql = ORIM.decrypt(new byte[]{}, 169);

        private String createIndexSql = ORIM.decrypt(new byte[]{}, 96);

        public DbHelper(@Nullable Context context) {
            super(context, ORIM.decrypt(new byte[]{}, 199), null, version);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            db.execSQL(createTableSql);
            db.execSQL(createIndexSql);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int version1, int version2) {

        }
    }

    /**
     * getWritableDatabase can throw SQLiteException, which getInstance catches.
     */
    private DataCache(Context context) {
        database = new DbHelper(context).getWritableDatabase();
    }

    /**
     * Writes all rows in one transaction, replacing any row that conflicts on a unique key, so
     * saving the same key twice leaves one row.
     */
    private <T extends DbEntity> void insertRows(List<T> list, String table) {
        try {
            database.beginTransaction();
            for (T dbEntity : list) {
                ContentValues values = dbEntity.toContentValues();
                // A failing row is logged and skipped, so the remaining rows are still inserted
                // and committed.
                try {
                    long rowId = database.insertWithOnConflict(table, null, values,
                            SQLiteDatabase.CONFLICT_REPLACE);
                    Logger2.d(StringDecoder.decode(new byte[]{}, 66), new StringBuilder(ORIM.decrypt(new byte[]{}, 219)).append(table).
                            append(StringDecoder.decode(new byte[]{}, 91)).append(rowId).toString());
                } catch (Exception e) {
                    Logger2.printStackTrace(e);
                }
            }
            // Only reached if no exception escaped the loop; without it endTransaction rolls back
            // every insert.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    Logger2.printStackTrace(e);
                }
            }
        }
    }

    @Nullable
    public static DataCache getInstance() {

        // First check avoids locking once built; the second, under the lock, stops two threads
        // from both opening the database.
        if (instance == null) {
            synchronized (DataCache.class) {
                if (instance == null) {
                    try {
                        instance = new DataCache(ServiceProvider.getAppContext());
                    } catch (SQLiteException e) {
                        // instance stays null, so the next call tries to open the database again;
                        // callers must handle a null result.
                        Logger2.printStackTraceOnly(e);
                        instance = null;
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Memory hit returns without touching the database; on a miss the first row of the query
     * result is cached and returned. Returns null when no row matches or the query fails.
     */
    @WorkerThread
    public final CacheConfig getEntry(String posId) {
        if (entries != null) {
            CacheConfig config = entries.get(posId);
            if (config != null) {
                Logger2.d(ORIM.decrypt(new byte[]{}, 182), new StringBuilder(ORIM.decrypt(new byte[]{}, 183)).append(posId).toString());
                return config;
            }
        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(StringDecoder.decode(new byte[]{}, 49), new String[]{posId});
            List<CacheConfig> paramsList = CacheConfig.fromCursor(cursor);
            if (paramsList != null && paramsList.size() > 0) {
                CacheConfig configParams = paramsList.get(0);
                entries.put(posId, configParams);
                return configParams;
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Removes rows against the current time in seconds: 1,700,000,000,500 ms becomes 1,700,000,000
     * after integer division.
     */
    @WorkerThread
    public final void deleteExpired() {
        try {
            long timestamps = System.currentTimeMillis() / 1000;
            database.delete(StringDecoder.decode(new byte[]{}, 228),
                    ORIM.decrypt(new byte[]{}, 214), new String[]{String.valueOf(timestamps)});
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * Copies every stored config into the map; a later row with the same posId overwrites an
     * earlier one.
     */
    @WorkerThread
    public final void loadAll() {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(StringDecoder.decode(new byte[]{}, 117), null);
            final List<CacheConfig> cacheConfigs = CacheConfig.fromCursor(cursor);
            if (cacheConfigs == null || cacheConfigs.isEmpty()) {
                return;
            }
            for (CacheConfig configParams : cacheConfigs) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 139), new StringBuilder(StringDecoder.decode(new byte[]{}, 203)).
                        append(configParams.getPosId()).toString());
                entries.put(configParams.getPosId(), configParams);
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    /**
     * Deletes rows compared against expireTime and logs how many were removed; errors are logged,
     * not thrown.
     */
    @WorkerThread
    public final void deleteBefore(long expireTime) {
        try {
            int deleteCount = database.delete(ORIM.decrypt(new byte[]{}, 84),
                    ORIM.decrypt(new byte[]{}, 137),
                    new String[]{String.valueOf(expireTime)});
            Logger2.d(ORIM.decrypt(new byte[]{}, 21), new StringBuilder(ORIM.decrypt(new byte[]{}, 214)).append(deleteCount).toString());
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * Returns null if the query fails or the cursor yields no list, otherwise a list that may be
     * empty.
     */
    @Nullable
    @WorkerThread
    public final List<CacheEntry> queryRecords(String templateId, long currentTime, int size) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(ORIM.decrypt(new byte[]{}, 231),
                    new String[]{templateId});
            List<CacheEntry> entries = CacheEntry.fromCursor(cursor);
            List<CacheEntry> cacheEntries = null;
            if (entries != null) {
                // rows beyond the first "size" ones are collected into a delete clause
                final StringBuilder builder = new StringBuilder(new StringBuilder(StringDecoder.decode(new byte[]{}, 242)).append(templateId)
                        .append(ORIM.decrypt(new byte[]{}, 202)).toString());
                cacheEntries = new ArrayList<>();
                int index = 0;
                for (CacheEntry entry : entries) {
                    index++;
                    // Rows 1 to size are kept only if not expired; with currentTime 100, a row
                    // expiring at 100 is kept and one at 99 is dropped but not deleted here.
                    if (index <= size) {
                        long expireTime = entry.getExpireTime();
                        if (expireTime >= currentTime) {
                            cacheEntries.add(entry);
                        }
                        continue;
                    }
                    // With size 2 and 5 rows, rows 3, 4 and 5 each add a separator piece and their
                    // template id.
                    builder.append(ORIM.decrypt(new byte[]{}, 161));
                    builder.append(entry.getTemplateId());
                    // The last row gets the closing piece while earlier ones get the separator, so
                    // the clause ends properly whichever row is last.
                    if (index == entries.size()) {
                        builder.append(ORIM.decrypt(new byte[]{}, 215));
                    } else {
                        builder.append(StringDecoder.decode(new byte[]{}, 4));
                    }
                }
                // index equals the row count after the loop, so the delete runs only when more
                // than size rows existed; size 0 sends every row to the delete.
                if (index > size) {
                    final String whereClause = builder.toString();
                    database.delete(StringDecoder.decode(new byte[]{}, 93), whereClause, new String[0]);
                }
            }
            return cacheEntries;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * The map is updated synchronously so getEntry sees the config at once, even before the
     * background insert finishes.
     */
    public final void saveEntry(final CacheConfig config) {
        entries.put(config.getPosId(), config);
        GlobalThreadPools.obtainExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                insertRows(Collections.singletonList(config), StringDecoder.decode(new byte[]{}, 130));
            }
        });
    }

    /**
     * Writes to the database only; CacheEntry records are not held in the in-memory map.
     */
    @WorkerThread
    public final void saveRecords(List<CacheEntry> entries) {
        insertRows(entries, ORIM.decrypt(new byte[]{}, 180));
    }
}
