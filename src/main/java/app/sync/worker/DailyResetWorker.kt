/*
 * Runs as a WorkManager worker that keeps a day counter in KvStore under the work name: it raises
 * the stored value by one once 01:00:01 on the day after the entry's last update has passed, or
 * writes 1 when the entry is missing or holds 0, and reports an event either way. startWork wraps
 * scheduleReset in a CallbackToFutureAdapter future, and scheduleReset launches the job on the IO
 * dispatcher and returns at once. The coroutine then completes that future with success, works out
 * the delay to the next 01:00:01, and passes it in seconds to WorkScheduler.enqueueDelayed, so
 * each run schedules the next.
 */
package app.sync.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.zc.dc.ORIM
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.base.common.core.support.log.Logger2 as Logger
import app.cache.kv.KvStore
import app.common.core.config.values.AppConstants
import com.zc.dc.ORIM as StringDecoder
import app.databinding.layouts.EventReporter

class DailyResetWorker(
    context: Context, 
    parameters: WorkerParameters
) : ListenableWorker(context, parameters) {

    companion object {
        private val TAG = AppConstants.StringConstants.workerTag()
        private val WORK_NAME = AppConstants.StringConstants.workerKey()
        
        fun getWorkName(): String = WORK_NAME
        fun getTag(): String = TAG
        
        private fun getLogger(): Logger.TaggedLogger = Logger.getLogger(getTag())

        private fun scheduleReset(
            completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
        ): String {
            // The future stays pending until completer.set below; scheduleReset returns TAG before
            // this block runs.
            GlobalScope.launch(Dispatchers.IO) { 
                getLogger().notice(StringDecoder.decode(byteArrayOf(), 225))
                
                // A null entry and an intValue1 of 0 both take the else branch, which stores 1.
                val entry2 = KvStore.getEntry(getWorkName())
                val now = Calendar.getInstance()
                
                // The stored counter advances once the day after its last update has reached 01:00:01
                if (entry2 != null && entry2.intValue1 != 0) {
                    val lastRun = Calendar.getInstance()
                    lastRun.timeInMillis = entry2.updatedAt
                    
                    // Example: updatedAt at 22:30 on the 5th gives nextRun 01:00:01.000 on the
                    // 6th, so a run at 01:00:02 on the 6th raises the counter.
                    val nextRun = Calendar.getInstance()
                    nextRun.timeInMillis = entry2.updatedAt
                    nextRun.add(Calendar.DATE, 1)
                    nextRun.set(Calendar.HOUR_OF_DAY, 1)
                    nextRun.set(Calendar.MINUTE, 0)
                    nextRun.set(Calendar.SECOND, 1)
                    nextRun.set(Calendar.MILLISECOND, 0)
                    
                    getLogger().traceMsg(
                        WorkScheduler.formatDateTime(lastRun) + 
                        ORIM.decrypt(byteArrayOf(), 93) + 
                        WorkScheduler.formatDateTime(nextRun) + 
                        StringDecoder.decode(byteArrayOf(), 190) + 
                        WorkScheduler.formatDateTime(now)
                    )
                    
                    // after is strict, so a run at exactly nextRun leaves the counter as it is.
                    if (now.after(nextRun)) {
                        getLogger().notice(
                            ORIM.decrypt(byteArrayOf(), 163) + 
                            entry2.intValue1 + 
                            StringDecoder.decode(byteArrayOf(), 248) + 
                            (entry2.intValue1 + 1) + 
                            ")"
                        )
                        EventReporter.trackName(StringDecoder.decode(byteArrayOf(), 162))
                        KvStore.putInt(getWorkName(), entry2.intValue1 + 1)
                    } else {
                        getLogger().trace(
                            StringDecoder.decode(byteArrayOf(), 106) + 
                            entry2.intValue1 + 
                            ")"
                        )
                    }
                } else {
                    getLogger().notice(
                        StringBuilder()
                            .append(ORIM.decrypt(byteArrayOf(), 180))
                            .append(entry2?.intValue1).append(')')
                            .toString()
                    )
                    EventReporter.trackName(StringDecoder.decode(byteArrayOf(), 38))
                    KvStore.putInt(getWorkName(), 1)
                }
                
                // The success result is delivered here, before the delay below is computed and the
                // next run is enqueued.
                completer.set(ListenableWorker.Result.success())
                
                // Calculate next day's 1:00:01 AM
                val targetTime = Calendar.getInstance()
                // Only year, month, date and time of day are set, so the milliseconds are still
                // those of the current instant.
                targetTime.set(
                    now.get(Calendar.YEAR), 
                    now.get(Calendar.MONTH), 
                    now.get(Calendar.DATE), 
                    1, 0, 1
                )
                // The target is always on the day after now, even before 01:00. A run at 14:20 on
                // the 5th targets 01:00:01 on the 6th, about 10h40m ahead. A run at 00:30 on the
                // 5th also targets the 6th, about 24.5h ahead.
                targetTime.add(Calendar.DATE, 1)
                
                // A fresh clock read is used rather than now, so time spent above is taken off the
                // delay.
                val delayMillis = targetTime.timeInMillis - System.currentTimeMillis()
                getLogger().notice(
                    StringDecoder.decode(byteArrayOf(), 204) + 
                    WorkScheduler.formatDateTime(targetTime) + 
                    ORIM.decrypt(byteArrayOf(), 158) + 
                    WorkScheduler.formatDuration(delayMillis) + ")"
                )
                // Integer division drops the sub-second part, so 38401500 ms becomes 38401 s.
                WorkScheduler.enqueueDelayed(delayMillis / 1000L)
            }
            return TAG
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        // The lambda's return value, TAG, serves only as the future's debug label.
        return CallbackToFutureAdapter.getFuture { completer -> scheduleReset(completer) }
    }
}
