/*
 * Room row for the kvlite table: a string primary key, optional text, two numeric values, and
 * created and updated timestamps.
 */
package app.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Kotlin defaults match the column defaults except text, which is null here but '' in the schema.
 */
@Entity(tableName = "kvlite")
data class KvLiteEntity(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    var key: String = "",
    @ColumnInfo(name = "text1", defaultValue = "''")
    var text: String? = null,
    @ColumnInfo(name = "int1", defaultValue = "0")
    var int1Value: Int = 0,
    @ColumnInfo(name = "int2", defaultValue = "0")
    var int2Value: Long = 0,
    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0L,
    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0L,
)
