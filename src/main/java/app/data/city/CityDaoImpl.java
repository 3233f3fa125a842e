/*
 * Implements CityDao by running one read-only query on the RoomDatabase passed to the constructor
 * and turning each cursor row into a City. The SQL text and all six column names are not written
 * as literals; StringDecoder.decrypt or ORIM.decode produces them at run time. getAllCities
 * acquires a pooled statement and opens a cursor. It then resolves the column positions once and
 * walks the rows. The finally block closes the cursor and releases the statement, whether the
 * method returns normally or throws.
 */
package app.data.city;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zc.dc.StringDecoder;
import app.model.City;

public final class CityDaoImpl
    implements CityDao
{

// PUBLIC ======================================

// CityDao --------------------------------------------------------------------

    @Override
    public List< City > getAllCities()
    {
        StringDecoder.decrypt(
            new byte[] {

            },
            203
        );

        // The query has no bind parameters, which is why acquire below is given an argument count
        // of 0.
        final String _sql = (
            StringDecoder.decrypt(
                new byte[] {

                },
                139
            )
        );

        // RoomSQLiteQuery objects come from a shared pool, so this one must be handed back with
        // release(); the finally block does that even when reading fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery

            .acquire(
                _sql,
                0
            )

        ;

        // Room check that throws if this blocking call is made from a thread that is inside a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();

        // The false argument asks DBUtil not to copy the cursor, and null passes no cancellation
        // signal.
        final Cursor    _cursor = DBUtil

            .query(
                __db,
                _statement,
                false,
                null
            )

        ;

        try
        {
            // Column positions are resolved once, before the loop, in a fixed order that the reads
            // below depend on: slot 0 is id, 1 name, 2 lat, 3 lng, 4 time and 5 data.
            // getColumnIndexOrThrow throws if a name is not in the result set, and the finally
            // block still cleans up.
            final int[] _index = {

                    CursorUtil
                        .getColumnIndexOrThrow(
                            _cursor,
                            (
                                StringDecoder.decrypt(
                                    new byte[] {

                                    },
                                    154
                                )
                            )
                        ),
                    CursorUtil
                        .getColumnIndexOrThrow(
                            _cursor,
                            (
                                ORIM.decode(
                                    new byte[] {

                                    },
                                    133
                                )
                            )
                        ),
                    CursorUtil
                        .getColumnIndexOrThrow(
                            _cursor,
                            (
                                ORIM.decode(
                                    new byte[] {

                                    },
                                    173
                                )
                            )
                        ),
                    CursorUtil
                        .getColumnIndexOrThrow(
                            _cursor,
                            (
                                ORIM.decode(
                                    new byte[] {

                                    },
                                    158
                                )
                            )
                        ),
                    CursorUtil
                        .getColumnIndexOrThrow(
                            _cursor,
                            (
                                StringDecoder.decrypt(
                                    new byte[] {

                                    },
                                    121
                                )
                            )
                        ),
                    CursorUtil
                        .getColumnIndexOrThrow(
                            _cursor,
                            (
                                ORIM.decode(
                                    new byte[] {

                                    },
                                    58
                                )
                            )
                        )

            }

            ;

            // Sized to the row count so adding rows never grows the list; a query with no rows
            // returns an empty list, not null.
            final List< City >    _result

                = new ArrayList<>( _cursor.getCount() );

            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last.
            while ( _cursor.moveToNext() )
            {
                final long              _id;

                // The id is read as a long with no null check, unlike the text columns below.
                _id
                    =
                _cursor.getLong( _index[ 0 ] );

                final String            _name;

                // A SQL NULL becomes a Java null here instead of going through getString; lat,
                // lng, time and data use the same pattern with their own slots.
                _name
                    =
                _cursor.isNull( _index[ 1 ] ) ? (
                    null
                )
                : (
                    _cursor.getString( _index[ 1 ] )
                );

                final String            _lat;

                _lat
                    =
                _cursor.isNull( _index[ 2 ] ) ? (
                    null
                )
                : (
                    _cursor.getString( _index[ 2 ] )
                );

                final String            _lng;

                _lng
                    =
                _cursor.isNull( _index[ 3 ] ) ? (
                    null
                )
                : (
                    _cursor.getString( _index[ 3 ] )
                );

                final String            _time;

                _time
                    =
                _cursor.isNull( _index[ 4 ] ) ? (
                    null
                )
                : (
                    _cursor.getString( _index[ 4 ] )
                );

                final String            _data;

                _data
                    =
                _cursor.isNull( _index[ 5 ] ) ? (
                    null
                )
                : (
                    _cursor.getString( _index[ 5 ] )
                );

                // City receives the values in the same order as the index array: id, name, lat,
                // lng, time, data.
                _result

                    .add(
                        new City(
                            _id,
                            _name,
                            _lat,
                            _lng,
                            _time,
                            _data
                        )
                    )

                ;
            }

            return _result;

        }
        finally
        {
            // Cursor first, then statement; both steps run whether the loop finished or a column
            // lookup threw.
            _cursor.close();

            _statement.release();
        }
    }

// ATTR --------------------------------------------------------------------

    public final RoomDatabase __db;

// INIT --------------------------------------------------------------------

    public CityDaoImpl(androidx.room.RoomDatabase __db)
    {
        // Every query in this class runs against this database, which also performs the
        // transaction check in getAllCities.
        this.__db = __db;
    }

// <editor-fold defaultstate="collapsed" desc="HELPERS">

    public static java.util.List< Class<?> > getRequiredConverters()
    {
        // No Room type converters are needed because each column is read directly as a long or a
        // String.
        return Collections.emptyList();
    }

// </editor-fold>

}
