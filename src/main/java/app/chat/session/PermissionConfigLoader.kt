/*
 * Fills a PermissionConfig from promo config values and publishes it through LiveData. sessionLoad
 * asks PromoConfig to request its config, and the callback runs loadSession. loadSession copies
 * the non-empty values into the config, reports events and posts a success result. sessionLoad
 * then suspends until the LiveData holds a value and returns it. That value is either the posted
 * success or a failure from a request that threw.
 */
package app.chat.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.zc.dc.ORIM
import kotlinx.coroutines.flow.first
import app.databinding.layouts.AppSdk
import app.databinding.layouts.EventReporter
import app.config.model.PermissionConfig
import app.api.RequestSigner
import app.sign.model.AdConfigResult as ApiResult
import app.netinfo.GsonUtils
import com.zc.dc.ORIM as StringDecoder
import app.api.request.PromoConfig

class PermissionConfigLoader {


    /**
     * Adds the JSON of botNames to the full parameter list, using an empty text if serialisation
     * gives null, then signs the list url-safe and awaits the submission. Any exception becomes a
     * failure result carrying its message.
     */
    private suspend fun fetchRemote(botNames: List<Any>, mInstance3: PermissionConfigLoader): ApiResult<Any> {
        val signParams = RequestSigner.buildFullParams()
        signParams.add(ORIM.decrypt(byteArrayOf(), 109) to (GsonUtils.toJson3(botNames) ?: ""))
        val params = RequestSigner.signUrlSafe(signParams)
        return try {
            return mInstance3.apiClientOf().submitAsync(params).await()
        } catch (e: Exception) {
            ApiResult.instance.failure(message = e.message.toString())
        }
    }


    private fun loadSession(config3: PermissionConfig, preferences: MutableLiveData<ApiResult<PermissionConfig>>, defaultValue: Int){
        val k1 = PromoConfig.obtain().getConfigString(ORIM.decrypt(byteArrayOf(), 205))
        // An empty value leaves flagOne as it was; one particular value also triggers an event
        // report before being stored.
        if (k1.isNotEmpty()) {
            if (k1 == ORIM.decrypt(byteArrayOf(), 172)) {
                EventReporter.report(
                    StringDecoder.decode(byteArrayOf(), 176), mapOf(
                        ORIM.decrypt(byteArrayOf(), 30) to AppSdk.instance.configValue.storeSingle,
                        ORIM.decrypt(byteArrayOf(), 173) to StringDecoder.decode(byteArrayOf(), 115)
                    )
                )

            }
            config3.flagOne = k1
        }
        
        val k3 = PromoConfig.obtain().getConfigString(StringDecoder.decode(byteArrayOf(), 237))
        // A missing or non-numeric value counts as 1. privacyVisible therefore takes the first
        // text unless the value parses to 0 or less, e.g. "0" or "-2".
        if ((k3.toIntOrNull() ?: 1) > 0) {
            config3.privacyVisible = StringDecoder.decode(byteArrayOf(), 75)
        } else {
            config3.privacyVisible = ORIM.decrypt(byteArrayOf(), 99)
        }
        val k6 = PromoConfig.obtain().getNestedString(StringDecoder.decode(byteArrayOf(), 161))
        if (k6.isNotEmpty()) {
            config3.wallpaperVisible = k6
        }
        val k7 = PromoConfig.obtain().getNestedString(StringDecoder.decode(byteArrayOf(), 174))
        if (k7.isNotEmpty()) {
            config3.permissionVisible = k7
        }

        val k8 = PromoConfig.obtain().getNestedString(StringDecoder.decode(byteArrayOf(), 27))
        if (k8.isNotEmpty()) {
            config3.widgetVisible = k8
        }
        val k9 = PromoConfig.obtain().getNestedString(ORIM.decrypt(byteArrayOf(), 27))
        if (k9.isNotEmpty()) {
            config3.nqdtValue = k9
        }
        // This report runs every time, carrying k9 even when it is empty.
        EventReporter.report(
            StringDecoder.decode(byteArrayOf(), 227),
            mapOf(StringDecoder.decode(byteArrayOf(), 193) to k9)
        )
        // postValue delivers on the main thread later, so several posts before delivery keep only
        // the last.
        preferences.postValue(ApiResult.instance.success(config3))
    }


     suspend fun sessionLoad(config3: PermissionConfig, basicsInfo: MutableLiveData<ApiResult<PermissionConfig>>): ApiResult<PermissionConfig> {
        try {
            PromoConfig.obtain()
                .requestConfig { state -> loadSession(config3, basicsInfo, state) }
        } catch (e: Exception) {
            basicsInfo.postValue(ApiResult.instance.failure(message = e.message.toString()))
        }
        // first() returns at once if the LiveData already holds a value, even one set before this
        // call; otherwise it suspends until a post arrives.
        val s = basicsInfo.asFlow().first()
        return s
    }

}
