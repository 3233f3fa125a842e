/*
 * Keeps one user state, a StateEvent, and publishes it through LiveData. refreshUser reads a JSON
 * copy from an MMKV store first and queries the attribution API only when nothing usable is
 * cached. The remote path sends device identifiers, reports certain statuses as events and saves
 * those results back into the store. restoreSession republishes a cached value without any network
 * call. LiveData writes happen on the main thread, while the remote query runs on
 * Dispatchers.Default.
 */
package app.user.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user.session.api.ApiClient
import app.attribution.api.AttributionFlag
import app.user.session.api.model.StateEvent
import app.databinding.layouts.AppSdk
import app.databinding.layouts.EventReporter
import app.device.DeviceIdProvider
import app.global.ApplicationHolder
import app.network.AdTracker
import app.base.common.core.support.log.Logger2
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.zc.dc.ORIM
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import errors.AdSource
import com.zc.dc.ORIM as StringDecoder

object UserSessionManager {
    private val gson: Gson by lazy { ApplicationHolder.getComponent().gson }
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and the Main dispatcher
     * lets launched blocks set the LiveData value directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val decodedKey = ORIM.decrypt(byteArrayOf(), 136)

    /**
     * Opened lazily on first access, and shared by the cache reader and the remote path.
     */
    val kv by lazy {
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 44))
    }

    private val userLiveData = MutableLiveData<StateEvent?>()

    /**
     * The cache wins: a non-empty, parseable entry skips the network entirely, so a stored result
     * is never refreshed here. A null from both sources is still published, which clears the
     * observers' value.
     */
    suspend fun refreshUser(): StateEvent? {
        val cached = readCachedUser()
        val userInfo = cached ?: fetchUserRemote()
        // LiveData.value must be set on the main thread, and callers may be on any dispatcher.
        withContext(Dispatchers.Main) { userLiveData.value = userInfo }
        return userInfo
    }

    fun getUserData(): LiveData<StateEvent?> = userLiveData

    fun isSpecialUser(user: StateEvent?): Boolean =
        user?.authInfo?.status == StringDecoder.decode(byteArrayOf(), 133)

    fun getAppInfo() = Logger2.getLogger(
        ORIM.decrypt(byteArrayOf(), 188)
    )

    private suspend fun fetchUserRemote(): StateEvent? = withContext(Dispatchers.Default) {
        try {
            val ctx = ApplicationHolder.getApplication()
            val readKey = ORIM.decrypt(byteArrayOf(), 11)
            val storedValue = AdTracker.getMetaValue(ctx, readKey, "")

            val deviceId  = DeviceIdProvider.INSTANCE.deviceId
            val oaid      = AppSdk.instance.oaid
            val oaidValue = AppSdk.instance.oaidValue
            // Example: with an empty deviceId and an oaidValue of "abc", this argument is sent as
            // "ABC".
            val oaidToSend  = if (deviceId.isEmpty()) oaidValue else deviceId
            // Without an oaid the oaid value is sent; otherwise the device id, falling back to the oaid
            val idToSend    = if (oaid.isEmpty()) oaidValue else if (deviceId.isEmpty()) oaid else deviceId
            // Passed as null rather than an empty string when no oaid is present.
            val oaidUpper   = if (oaid.isEmpty()) null else oaid.uppercase(Locale.ROOT)

            val result = ApiClient.attributionApi().queryAttribution(
                storedValue,
                ORIM.decrypt(byteArrayOf(), 187),
                idToSend.uppercase(Locale.ROOT),
                oaidToSend.uppercase(Locale.ROOT),
                oaidUpper)
            val status = result.authInfo?.status
            // Only these statuses are reported and cached
            if (status == ORIM.decrypt(byteArrayOf(), 54)
                || status == StringDecoder.decode(byteArrayOf(), 136)) {
                // The reported value depends on a second status comparison within the accepted
                // statuses.
                EventReporter.report(
                    ORIM.decrypt(byteArrayOf(), 188),
                    mapOf(StringDecoder.decode(byteArrayOf(), 163) to
                            if (result.authInfo?.status == StringDecoder.decode(byteArrayOf(), 122)) ORIM.decrypt(byteArrayOf(), 195)
                            else ORIM.decrypt(byteArrayOf(), 211))
                )
                kv.putString(ORIM.decrypt(byteArrayOf(), 134), gson.toJson(result))
            }
            result
        } catch (e: Exception) {
            // Any exception, including network or parse errors, yields null; only AdSource errors
            // also record their code.
            if (e is AdSource) AttributionFlag.INSTANCE.markPrompted(e.code)
            null
        }
    }

    private fun readCachedUser(): StateEvent? =
        kv.getString(ORIM.decrypt(byteArrayOf(), 59), "")?.takeIf { it.isNotEmpty() }?.let {
            // Malformed JSON is treated like an empty cache, so refreshUser falls through to the
            // remote query.
            try { gson.fromJson(it, StateEvent::class.java) } catch (e: Exception) { null }
        }

    /**
     * Returns at once whether a cache entry existed; the LiveData update follows later on the main
     * thread.
     */
    fun restoreSession(): Boolean {
        val cachedUser = readCachedUser() ?: return false
        scope.launch {
            userLiveData.value = cachedUser
        }
        return true
    }

}
