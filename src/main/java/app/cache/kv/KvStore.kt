/*
 * Stores typed values under string keys in a Room table, through one lazily built database and
 * DAO, and offers the same operations as blocking calls, suspend functions and RxJava streams. The
 * blocking methods on KvStore do the actual reads and writes, while CoroutineApi and RxApi only
 * move those calls onto IO threads. Each put builds a new KvRecord for the key, fills one value
 * field plus both timestamps and upserts it. Each getter reads one field and falls back to a
 * default when no row exists. Nothing touches the database until the DAO is first used.
 */
package app.cache.kv

import android.content.Context
import androidx.room.Room
import app.global.ApplicationHolder
import com.google.gson.Gson
import com.zenlavia.db.AppDatabase
import com.zc.dc.ORIM
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

object KvStore {
    /**
     * Built on the first access to dao. Multi-instance invalidation lets other Room instances
     * opened on the same file see these writes, and the registered migration runs when an older
     * file is opened.
     */
    private val databaseLazy = lazy {
        Room.databaseBuilder(context, AppDatabase::class.java, ORIM.decrypt(byteArrayOf(), 219))
            .enableMultiInstanceInvalidation()
            .addMigrations(Migration1To2())
            .build()
    }
    private val kvDaoLazy = lazy { database.kvDao() }
    private val rxApiLazy = lazy { RxApi() }
    private val coroutineApiLazy = lazy { CoroutineApi() }

    @JvmField
    val label: String = ORIM.decrypt(byteArrayOf(), 18)

    /**
     * Read again on every access, so ApplicationHolder must already hold the application before
     * the database is first built.
     */
    private val context: Context get() = ApplicationHolder.getApplication()
    private val database get() = databaseLazy.value
    private val gson: Gson get() = ApplicationHolder.getComponent().gson
    val dao get() = kvDaoLazy.value
    val rxApi get() = rxApiLazy.value
    val coroutineApi get() = coroutineApiLazy.value

    /**
     * An empty third part counts as missing: buildKey("a", "b", "") gives "a:b", while
     * buildKey("a", "b", "c") gives "a:b:c".
     */
    @JvmStatic
    fun buildKey(first: String, second: String, third: String? = null): String {
        return if (third.isNullOrEmpty()) {
            "$first:$second"
        } else {
            "$first:$second:$third"
        }
    }

    @JvmStatic
    fun toHex(value: String): String {
        value.hashCode()
        val bytes = byteArrayOf()
        return bytes.toByteString().hex()
    }

    /**
     * Returns true only when the DAO reports a count above zero, so deleting a key that has no row
     * gives false.
     */
    fun delete(key: String): Boolean {
        return dao.delete(KvRecord(key)) > 0
    }

    /**
     * Booleans share the int slot of the record. putBoolean writes through setIntValue1, and this
     * reads it back through isIntValue1.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return dao.findByKey(key)?.isIntValue1 ?: defaultValue
    }

    /**
     * Gson is fetched from the application component on each call. For example, a StringBuilder is
     * saved through toString, and a data class is saved as its JSON.
     */
    fun putObject(key: String, value: Any): KvRecord {
        // Text is stored as-is, anything else as JSON
        return putString(key, if (value is CharSequence) value.toString() else gson.toJson(value))
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return dao.findByKey(key)?.longValue2 ?: defaultValue
    }

    /**
     * The record is built from the key alone, so the row passed to upsert has createdAt equal to
     * now even when the key already exists, and only the long field is set.
     */
    fun putLong(key: String, value: Long): KvRecord {
        val now = System.currentTimeMillis()
        return KvRecord(key).apply {
            longValue2 = value
            createdAt = now
            updatedAt = now
            dao.upsert(this)
        }
    }

    /**
     * A missing row and a row with no text both give an empty string, so callers cannot tell the
     * two apart.
     */
    fun getString(key: String): String {
        return dao.findByKey(key)?.text.orEmpty()
    }

    /**
     * Returns null when no row matches, which lets callers tell an absent key from a stored
     * default.
     */
    fun getEntry(key: String): KvRecord? {
        return dao.findByKey(key)
    }

    fun putInt(key: String, value: Int): KvRecord {
        val now = System.currentTimeMillis()
        return KvRecord(key).apply {
            intValue1 = value
            createdAt = now
            updatedAt = now
            dao.upsert(this)
        }
    }

    /**
     * Same write pattern as putInt, with the boolean going into the int slot that getBoolean
     * reads.
     */
    fun putBoolean(key: String, value: Boolean): KvRecord {
        val now = System.currentTimeMillis()
        return KvRecord(key).apply {
            setIntValue1(value)
            createdAt = now
            updatedAt = now
            dao.upsert(this)
        }
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return dao.findByKey(key)?.intValue1 ?: defaultValue
    }

    fun putString(key: String, value: String): KvRecord {
        val now = System.currentTimeMillis()
        return KvRecord(key).apply {
            text = value
            createdAt = now
            updatedAt = now
            dao.upsert(this)
        }
    }

    fun openRxApi(): RxApi {
        return rxApi
    }

    /**
     * Each method suspends the caller while the matching blocking KvStore call runs on
     * Dispatchers.IO, so these are safe to call from the main thread.
     */
    class CoroutineApi {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        private val job: CompletableJob = Job()
        private val context: CoroutineContext = dispatcher + job
        private val scope = CoroutineScope(context)

        suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
            return withContext(context) { KvStore.getBoolean(key, defaultValue) }
        }

        suspend fun delete(key: String): Boolean {
            return withContext(context) { KvStore.delete(key) }
        }

        suspend fun putLong(key: String, value: Long): KvRecord {
            return withContext(context) { KvStore.putLong(key, value) }
        }

        suspend fun getString(key: String): String {
            return withContext(context) { KvStore.getString(key) }
        }

        suspend fun putInt(key: String, value: Int): KvRecord {
            return withContext(context) { KvStore.putInt(key, value) }
        }

        suspend fun putString(key: String, value: String): KvRecord {
            return withContext(context) { KvStore.putString(key, value) }
        }

        suspend fun putObject(key: String, value: Any): KvRecord {
            return withContext(context) { KvStore.putObject(key, value) }
        }

        suspend fun getEntry(key: String): KvRecord? {
            return withContext(context) { KvStore.getEntry(key) }
        }

        suspend fun putBoolean(key: String, value: Boolean): KvRecord {
            return withContext(context) { KvStore.putBoolean(key, value) }
        }

        suspend fun getLong(key: String, defaultValue: Long = 0L): Long {
            return withContext(context) { KvStore.getLong(key, defaultValue) }
        }

        suspend fun getInt(key: String, defaultValue: Int = 0): Int {
            return withContext(context) { KvStore.getInt(key, defaultValue) }
        }
    }

    /**
     * Single.fromCallable defers the blocking call until subscription, and subscribeOn moves that
     * work to the IO scheduler. Nothing is read or written unless a subscriber is attached.
     */
    class RxApi {
        fun delete(key: String): Single<Boolean> {
            return Single.fromCallable { KvStore.delete(key) }.subscribeOn(ioScheduler)
        }

        fun putStringAsync(key: String, value: String): Single<KvRecord> {
            return Single.fromCallable { KvStore.putString(key, value) }.subscribeOn(ioScheduler)
        }

        fun getBooleanAsync(key: String, defaultValue: Boolean = false): Single<Boolean> {
            return Single.fromCallable { KvStore.getBoolean(key, defaultValue) }.subscribeOn(ioScheduler)
        }

        fun getIntAsync(key: String, defaultValue: Int = 0): Single<Int> {
            return Single.fromCallable { KvStore.getInt(key, defaultValue) }.subscribeOn(ioScheduler)
        }

        fun putBooleanAsync(key: String, value: Boolean): Single<KvRecord> {
            return Single.fromCallable { KvStore.putBoolean(key, value) }.subscribeOn(ioScheduler)
        }

        fun putObjectAsync(key: String, value: Any): Single<KvRecord> {
            return Single.fromCallable { KvStore.putObject(key, value) }.subscribeOn(ioScheduler)
        }

        fun putLongAsync(key: String, value: Long): Single<KvRecord> {
            return Single.fromCallable { KvStore.putLong(key, value) }.subscribeOn(ioScheduler)
        }

        fun getLongAsync(key: String, defaultValue: Long = 0L): Single<Long> {
            return Single.fromCallable { KvStore.getLong(key, defaultValue) }.subscribeOn(ioScheduler)
        }

        /**
         * A Maybe is used because the record can be absent, and an RxJava Single cannot emit null.
         * A found row is emitted as success, while a missing one completes empty. Nothing is
         * emitted once the subscriber has disposed.
         */
        fun getEntryAsync(key: String): Maybe<KvRecord> {
            return Maybe.create<KvRecord> { emitter ->
                val item = KvStore.getEntry(key)
                if (!emitter.isDisposed) {
                    item?.let { emitter.onSuccess(it) } ?: emitter.onComplete()
                }
            }.subscribeOn(ioScheduler)
        }

        fun getStringAsync(key: String): Single<String> {
            return Single.fromCallable { KvStore.getString(key) }.subscribeOn(ioScheduler)
        }

        fun putIntAsync(key: String, value: Int): Single<KvRecord> {
            return Single.fromCallable { KvStore.putInt(key, value) }.subscribeOn(ioScheduler)
        }

        /**
         * Looked up on each use, and Schedulers.io() returns the shared IO pool every time.
         */
        private val ioScheduler: Scheduler get() = Schedulers.io()
    }
}
