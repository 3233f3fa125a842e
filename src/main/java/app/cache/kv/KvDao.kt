/*
 * Room data access for the kvlite table. It offers single and batch insert, update, delete and
 * count, plus an upsert that decides between update and insert by looking up the key first. Inside
 * one transaction, upsert fills any zero timestamps with the current time. When the row already
 * exists, it keeps the stored creation time.
 */
package app.cache.kv

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {

    /* ---------- 原子操作 ---------- */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(kv: KvRecord)

    @Update
    abstract fun update(kv: KvRecord)

    @Delete
    abstract fun delete(kv: KvRecord): Int

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(list: List<KvRecord>)

    @Update
    abstract fun updateAll(list: List<KvRecord>): Int

    /* ---------- 组合操作 ---------- */
    @Transaction
    open fun upsertAll(list: List<KvRecord>): List<KvRecord> {
        // Each record goes through upsert and gets its timestamps filled in place, so the returned
        // list holds the same objects.
        list.forEach { upsert(it) }
        return list
    }

    @Transaction
    open fun upsert(kv: KvRecord): KvRecord {
        val now = System.currentTimeMillis()

        // 未设置时：设置创建时间
        if (kv.createdAt == 0L) {
            kv.createdAt = now
        }

        // 未设置时：设置更新时间
        if (kv.updatedAt == 0L) {
            kv.updatedAt = now
        }

        val old = findByKey(kv.key)

        if (old != null) {
            // The stored creation time wins over the caller's value. For example, at now=1000 with
            // a stored createdAt=500, the row keeps createdAt 500 and gets updatedAt 1000.
            kv.createdAt = old.createdAt
            update(kv)
        } else {
            insert(kv)
        }

        return kv
    }

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KvRecord?
}
