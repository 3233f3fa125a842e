/*
 * Moves the database from schema 1 to 2 by running one SQL statement decoded at runtime.
 */
package app.cache.kv

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zc.dc.ORIM as StringDecoder

/**
 * 从版本1升级到版本2的迁移
 */
class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 133))
    }
}
