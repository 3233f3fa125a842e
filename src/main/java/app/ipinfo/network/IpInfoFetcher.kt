/*
 * Makes a single HTTP GET to a fixed URL and unwraps the IpInfo from a WeatherResponse envelope.
 * The client, the request and Gson are created once, on first access to the object, and every
 * fetchIpInfo call reuses them.
 */
package app.ipinfo.network

import app.binding.mapper.GsonHolder
import com.zc.dc.ORIM as StringDecoder
import app.databinding.layouts.AppSdk
import app.ipinfo.model.IpInfo
import app.ipinfo.model.WeatherResponse
import app.base.common.core.support.log.Logger2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zc.dc.ORIM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object IpInfoFetcher {
    val client: OkHttpClient = OkHttpClient()
    /**
     * The URL is built once at initialization, so a later change to AppSdk.defaultId does not
     * reach this request.
     */
    val request: Request = Request.Builder().url(AppSdk.defaultId + StringDecoder.decode(byteArrayOf(), 172)).build()
    val gson: Gson = GsonHolder.getGson()

    init {
        ORIM.O0000(byteArrayOf(), 237)
    }

    /**
     * 挂起方法，请求 IP 信息并返回 [IpInfo]（无响应体或解析失败时返回 null）。
     * 需在协程中调用。
     */
    suspend fun fetchIpInfo(): IpInfo? = withContext(Dispatchers.IO) {
        // execute blocks, which is why the call runs on Dispatchers.IO; network exceptions are not
        // caught here and reach the caller.
        val response = client.newCall(request).execute()
        @Suppress("DEPRECATION")
        val data: String? = response.body?.string()
        Logger2.logError(
            ORIM.O0000(byteArrayOf(), 132),
            StringDecoder.decode(byteArrayOf(), 131) + response.code
        )
        Logger2.logError(
            StringDecoder.decode(byteArrayOf(), 87),
            ORIM.O0000(byteArrayOf(), 70) + data
        )
        // 解析 WeatherResponse<IpInfo>
        val resp: WeatherResponse<IpInfo>? = try {
            // The TypeToken keeps the IpInfo type argument, so Gson builds the nested data as
            // IpInfo instead of a generic map.
            val type = object : TypeToken<WeatherResponse<IpInfo>>() {}.type
            gson.fromJson<WeatherResponse<IpInfo>>(data, type)
        } catch (throwable: Exception) {
            Logger2.logInfo(
                StringDecoder.decode(byteArrayOf(), 31),
                ORIM.O0000(byteArrayOf(), 237) + throwable
            )
            null
        }
        // Null when the body is missing, parsing failed or the envelope carries no data.
        resp?.data
    }
}
