package com.zenlavia.db

import androidx.room.Room
import app.cache.kv.KvRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** AppDatabase (Room, KvRecord table) keeps what its DAO writes, across a close and reopen. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val io = Executors.newSingleThreadExecutor() // Room refuses the main thread

    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    private fun open() = Room.databaseBuilder(app, AppDatabase::class.java, "kv-test.db").build()

    @Test
    fun upsertKeepsTheFirstCreationTimeAndSurvivesReopening() {
        val db = open()
        val dao = db.kvDao()
        onIo { dao.upsert(KvRecord("city", "Hangzhou", createdAt = 100L, updatedAt = 100L)) }
        onIo { dao.upsert(KvRecord("city", "Beijing", intValue1 = 1, createdAt = 200L, updatedAt = 200L)) }
        onIo { dao.insert(KvRecord("gone", "x")) }
        assertEquals(1, onIo { dao.delete(KvRecord("gone")) })
        db.close()

        val reopened = open()
        val kept = onIo { reopened.kvDao().findByKey("city") }!!
        assertEquals("Beijing", kept.text)
        assertEquals(100L, kept.createdAt) // upsert of an existing key keeps its creation time
        assertEquals(200L, kept.updatedAt)
        assertEquals(true, kept.isIntValue1)
        assertNull(onIo { reopened.kvDao().findByKey("gone") })
        assertEquals(1, onIo { reopened.kvDao().count() })
        reopened.close()
    }
}
