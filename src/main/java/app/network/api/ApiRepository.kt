/*
 * Sends latitude/longitude requests as JSON POST bodies through a Retrofit WeatherApi service that
 * is created lazily, and wraps each reply in a Flow. Each public fetch function builds its request
 * body right away, then returns a cold flow that makes the call on Dispatchers.IO only when it is
 * collected. safeFlow emits the data of a successful response, emits nothing for an unsuccessful
 * one, and emits null if the call throws.
 */
package app.network.api

import com.zc.dc.ORIM
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.base.util.JsonUtils
import app.startup.AppLogger
import app.location.response.ApiResponse
import app.location.response.WeatherResult
import weather.minutely.MinutelyResponse
import weather.hourly.HourlyResponse
import app.aqi.realtime.RealtimeResponse
import app.aqi.history.DailyAqiWrapper
import app.databinding.layouts.AppSdk
import com.zc.dc.ORIM as StringDecoder
import app.location.request.LocationRequest

//API 仓库类封装了网络请求逻辑
object ApiRepository {

    //核心 API 服务
    // 延迟初始化的服务
    private val apiService: WeatherApi by lazy {

        val value = byteArrayOf()
        // This runs on the first use of apiService. If baseUrl rejects the URL, the exception is
        // caught by safeFlow's catch, and because a failed lazy initialisation is not cached, the
        // next access tries again.
        val baseUrl = AppSdk.getEncodedValue(StringDecoder.decode(value, 217))

        AppLogger.D(ORIM.decrypt(value, 146) + baseUrl)

        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        // Any Rx-typed methods of WeatherApi subscribe on Schedulers.io().
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.build().create(WeatherApi::class.java)
    }

    //处理 API 请求并转换为 Flow
    private suspend fun <T> safeFlow(block: suspend () -> ApiResponse<WeatherResult<T>>): Flow<WeatherResult<T>?> =
        flow<WeatherResult<T>?> {
            // The call runs inside the flow builder, so each collection sends the request again.
            val response = block()
            // An unsuccessful response ends the flow with no value, which collectors can tell
            // apart from the null emitted on an exception.
            if (response.isSuccess()) {
                emit(response.data)
            }
        }
            .catch { e ->
                emit(null)
                // catch only sees upstream failures, and because it comes before flowOn, it also
                // runs on IO.
                e.printStackTrace()
                AppLogger.E(e.toString())
            }
            .flowOn(Dispatchers.IO)

    //通过位置获取逐小时天气
    suspend fun fetchByLocation(lat: Double, lng: Double, force: Boolean = false): Flow<WeatherResult<HourlyResponse>?> {
        // The body is built at call time rather than at collection, here with 24 steps.
        val body = buildBody(
            request = LocationRequest(
                latitude = lat,
                longitude = lng,
                steps = 24,
                force = force
            ),
            logTag = StringDecoder.decode(byteArrayOf(), 123)
        )
        return safeFlow {
            apiService.fetchHourlyWeather(body)
        }
    }

    //获取实时天气
    suspend fun fetchRoutes(lat: Double, lng: Double, force: Boolean = false): Flow<WeatherResult<RealtimeResponse>?> {
        // No steps value is passed, so LocationRequest's own default applies.
        val body = buildBody(
            request = LocationRequest(
                latitude = lat,
                longitude = lng,
                force = force
            ),
            logTag = StringDecoder.decode(byteArrayOf(), 77)
        )
        return safeFlow {
            apiService.fetchRealtimeWeather(body)
        }
    }

    //获取分钟级天气数据
    suspend fun fetchNearbyStations(lat: Double, lng: Double, force: Boolean = false): Flow<WeatherResult<MinutelyResponse>?> {
        val body = buildBody(
            request = LocationRequest(latitude = lat, longitude = lng, force = force),
            logTag = ORIM.decrypt(byteArrayOf(), 253)
        )
        return safeFlow {
            apiService.fetchMinutelyWeather(body)
        }
    }

    //带时间戳获取每日数据
    suspend fun fetchWithTimestamp(lat: Double, lng: Double, force: Boolean = false): Flow<WeatherResult<DailyAqiWrapper>?> {
        // Integer division gives whole seconds, so 1_700_000_123_456 ms becomes 1_700_000_123.
        val now = System.currentTimeMillis() / 1000
        val body = buildBody(
            request = LocationRequest(latitude = lat, longitude = lng, steps = 15, force = force, begin = now),
            logTag = StringDecoder.decode(byteArrayOf(), 215)
        )
        return safeFlow {
            apiService.fetchDailyWeather(body)
        }
    }

    //构建请求体
    private fun buildBody(request: LocationRequest, logTag: String): RequestBody {
        // A HashMap fixes no key order, so the order of fields in the JSON is unspecified.
        val params = hashMapOf(
            ORIM.decrypt(byteArrayOf(), 80) to request.longitude,
            ORIM.decrypt(byteArrayOf(), 133) to request.latitude,
            ORIM.decrypt(byteArrayOf(), 184) to request.steps,
            ORIM.decrypt(byteArrayOf(), 250) to request.begin,
            StringDecoder.decode(byteArrayOf(), 36) to request.force,
            StringDecoder.decode(byteArrayOf(), 159) to ORIM.decrypt(byteArrayOf(), 135)
        )
        AppLogger.D(StringDecoder.decode(byteArrayOf(), 127) + logTag + " $params")
        // If toJson2 returns null, !! throws before any flow exists, so the exception reaches the
        // caller rather than safeFlow's catch, and the body carries no content type.
        return JsonUtils.toJson2(params)!!.toRequestBody()
    }
}
