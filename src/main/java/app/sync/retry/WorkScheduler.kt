/*
 * Schedules, cancels and records runs of RetryingWorker subclasses through WorkManager, keyed by
 * each worker class's fully qualified name. That name is the unique work name, the value put in
 * the input data, and the preference key. enqueueDelayed builds constraints, logs, then enqueues
 * one-time work; cancelWork cancels under the same name. saveRecord stores a RetryPolicy holding
 * the current time and the outcome, and both load methods read that key's string back through
 * GsonUtils.
 */
package app.sync.retry

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson
import com.zc.dc.ORIM

import java.util.concurrent.TimeUnit

import app.netinfo.ApplicationHolder
import app.netinfo.GsonUtils
import app.log.ScopedStore
import app.base.common.support.log.log
import app.prefs.PreferenceStore
import com.zc.dc.ORIM as StringDecoder

object WorkScheduler {
    private val gsonLazy = lazy { Gson() }
    private val gson: Gson get() = gsonLazy.value
    private val prefsName = ORIM.decrypt(byteArrayOf(), 21)

    @JvmField
    val workTag: String = ORIM.decrypt(byteArrayOf(), 184)

    // Schedules the worker as unique one-time work keyed by its class name.
    fun enqueueDelayed(
        c: Class<out RetryingWorker?>,
        delayMillis: Long = 0L,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        configure: (Constraints.Builder.() -> Unit)? = null
    ) {
        // With no configure lambda, the constraints are the builder's defaults.
        val constraints = Constraints.Builder().apply { configure?.invoke(this) }.build()

        // One unique name per class means a second enqueue for the same class is handled by
        // policy; with the default REPLACE, the pending request is replaced.
        val tag = c.getName()
        ScopedStore.getInstance().valueFor(StringDecoder.decrypt(byteArrayOf(), 190)).log(
            ORIM.decrypt(byteArrayOf(), 217),
            ORIM.decrypt(byteArrayOf(), 196) + tag + StringDecoder.decrypt(byteArrayOf(), 13) + delayMillis
        )

        val inputData = Data.Builder().putString(StringDecoder.decrypt(byteArrayOf(), 245), tag).build()

        // A delay of 0 lets the work run once its constraints are met.
        val work = OneTimeWorkRequest.Builder(c)
            .setConstraints(constraints)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .build()

        WorkManager.getInstance(ApplicationHolder.context)
            .enqueueUniqueWork(
                tag,
                policy,
                work
            )
    }

    fun cancelWork(c: Class<out RetryingWorker?>) {
        val tag = c.getName()
        ScopedStore.getInstance().valueFor(StringDecoder.decrypt(byteArrayOf(), 227)).log(
            StringDecoder.decrypt(byteArrayOf(), 221),
            ORIM.decrypt(byteArrayOf(), 176) + tag
        )
        // This matches only work enqueued by enqueueDelayed, because both use the class name as
        // the unique work name.
        WorkManager.getInstance(ApplicationHolder.context).cancelUniqueWork(tag)
    }

    fun saveRecord(c: Class<out RetryingWorker?>, success: Boolean) {
        val policy = RetryPolicy(System.currentTimeMillis(), success)
        val key = c.getName()
        PreferenceStore.getInstance().putSerializable(key, policy)
    }

    fun loadRecord(c: Class<out RetryingWorker?>): RetryPolicy? {
        val key = c.getName()
        // Any exception while reading or parsing becomes null.
        try {
            val json = PreferenceStore.getInstance().getString(key, "")
            return GsonUtils.fromJson(json, RetryPolicy::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * This gives the same result as loadRecord when workTag equals the worker class's getName().
     */
    fun loadRecordByName(workTag: String): RetryPolicy? {
        try {
            val json =
                PreferenceStore.getInstance().getString(workTag, "")
            return GsonUtils.fromJson(json, RetryPolicy::class.java)
        } catch (e: Exception) {
            return null
        }
    }
}
