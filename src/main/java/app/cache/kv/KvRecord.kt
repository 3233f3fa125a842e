/*
 * Room entity for one kvlite row, keyed by the key column. It holds a text, an int, a long and two
 * timestamps, which KvDao.upsert fills when they are zero.
 */
package app.cache.kv

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kvlite")
data class KvRecord(

    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,

    @ColumnInfo(name = "text1", defaultValue = "''")
    var text: String? = null,

    @ColumnInfo(name = "int1", defaultValue = "0")
    var intValue1: Int = 0,

    @ColumnInfo(name = "int2", defaultValue = "0")
    var longValue2: Long = 0,

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0,

    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0
) {
    /**
     * The int column doubles as a flag. Any non-zero value reads as true, and the setter writes
     * only 1 or 0.
     */
    val isIntValue1: Boolean get() = intValue1 != 0
    fun setIntValue1(enabled: Boolean) {
        intValue1 = if (enabled) 1 else 0
    }
}
