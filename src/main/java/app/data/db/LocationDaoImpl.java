/*
 * The constructor builds three Room adapters for KvLiteEntity on the given database. Each adapter
 * takes its SQL from a decoder call and binds entity fields to numbered parameters. The first
 * binds six column values for an insert, the second binds only the key, and the third binds the
 * same six values and then the key again as a seventh parameter.
 */
package app.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zc.dc.ORIM;

import java.util.Collections;
import java.util.List;

import com.zc.dc.StringDecoder;

public final class LocationDaoImpl extends LocationDao {
    /**
     * Returns an empty list, so this DAO declares no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public LocationDaoImpl(RoomDatabase __db) {
        new EntityInsertionAdapter<KvLiteEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decrypt(new byte[]{},102);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KvLiteEntity entity) {
                // A null key is bound as SQL NULL explicitly rather than passed to bindString;
                // parameter 1 always holds the key.
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }

                if (entity.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getText());
                }

                // Numeric fields fill parameters 3 to 6 in the order int1Value, int2Value,
                // createdAt, updatedAt, which must match the column order in the query string.
                statement.bindLong(3, entity.getInt1Value());
                statement.bindLong(4, entity.getInt2Value());
                statement.bindLong(5, entity.getCreatedAt());
                statement.bindLong(6, entity.getUpdatedAt());
            }
        };
        new EntityDeletionOrUpdateAdapter<KvLiteEntity>(__db) {
            @Override
            public String createQuery() {
                return ORIM.decrypt(new byte[]{},109);
            }

            // Binds only the key as parameter 1, so this adapter's query can pick out a row by key
            // alone.
            @Override
            public void bind(SupportSQLiteStatement statement, KvLiteEntity entity) {
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }

            }
        };
        new EntityDeletionOrUpdateAdapter<KvLiteEntity>(__db) {
            @Override
            public String createQuery() {
                return ORIM.decrypt(new byte[]{},122);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KvLiteEntity entity) {
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }

                if (entity.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getText());
                }

                statement.bindLong(3, entity.getInt1Value());
                statement.bindLong(4, entity.getInt2Value());
                statement.bindLong(5, entity.getCreatedAt());
                statement.bindLong(6, entity.getUpdatedAt());
                // Parameter 7 repeats the key after the six column values, so one key value serves
                // both as a column value and as the row selector.
                if (entity.getKey() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getKey());
                }

            }
        };
    }
}
