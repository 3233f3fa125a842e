/*
 * Runs the poetry table query by hand against a Room database and turns each result row into a
 * PoetryEntity. getAll acquires a pooled query with no arguments, opens a cursor through DBUtil,
 * resolves five column indexes by name and then walks the rows. Text columns come back as null
 * where the stored value is SQL NULL, and the key is read as an int. The cursor and the pooled
 * query are both released in a finally block, so they are returned even when a column lookup
 * throws.
 */
package app.poetry.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zc.dc.StringDecoder;

public final class PoetryDaoImpl implements PoetryDao {
    public final RoomDatabase database;

    public PoetryDaoImpl(RoomDatabase database) {
        this.database = database;
        new EntityInsertionAdapter<PoetryEntity>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 117);
            }

            // The key goes to slot 1 and the four text values to slots 2 to 5, with NULL bound
            // wherever the getter returns null.
            @Override
            public void bind(SupportSQLiteStatement statement, PoetryEntity value) {
                statement.bindLong(1, value.getKey());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getAuthor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAuthor());
                }
                if (value.getContent() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getContent());
                }
                if (value.getDynasty() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDynasty());
                }
            }
        };
    }

    @Override
    public List<PoetryEntity> getAll() {
        StringDecoder.decode(new byte[]{}, 153);
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 14), 0);
        // Room rejects this blocking call while a suspending transaction is active, so the check
        // runs before any cursor is opened.
        this.database.assertNotSuspendingTransaction();
        // Passing false asks DBUtil for the live cursor rather than a copied one, and null means
        // no cancellation signal.
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // getColumnIndexOrThrow throws if a column is absent, which skips the loop but still
            // reaches the finally block.
            int keyIndex = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 101));
            int hintIndex = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 133));
            int authorIndex = CursorUtil.getColumnIndexOrThrow(query, ORIM.decrypt(new byte[]{}, 24));
            int contentIndex = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 100));
            int index = CursorUtil.getColumnIndexOrThrow(query, ORIM.decrypt(new byte[]{}, 206));
            // Presizing to the row count avoids regrowing the list; a query with zero rows yields
            // an empty list, never null.
            ArrayList<PoetryEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(keyIndex);
                String title = null;
                String string = query.isNull(hintIndex) ? null : query.getString(hintIndex);
                String string2 = query.isNull(authorIndex) ? null : query.getString(authorIndex);
                String string3 = query.isNull(contentIndex) ? null : query.getString(contentIndex);
                // The fifth column is stored in the variable named title and passed as the last
                // constructor argument, after the values from the second to fourth columns.
                if (!query.isNull(index)) {
                    title = query.getString(index);
                }
                PoetryEntity poetryEntity = new PoetryEntity(i, string, string2, string3, title);
                arrayList.add(poetryEntity);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released back to Room's pool.
            query.close();
            roomQuery.release();
        }
    }

    /**
     * Every column is an int or a string, so no type converters are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
