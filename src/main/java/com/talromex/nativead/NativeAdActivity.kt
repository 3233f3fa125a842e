/*
 * Shows a full-screen native ad for an ad id and reports its events back to the caller's callback.
 * The companion's startActivity stores the callback in pendingCallbacks under the ad id and
 * launches the activity with LaunchParams as an intent extra. handleIntent reads those params, and
 * loadAd moves the callback from the map into the instance before asking AdCacheManager to render
 * into the ad container. Load events update the placeholder and the dismissed flag, and FAILED or
 * CLOSED events end the activity. onDestroy then hands the caller a final result: either the
 * stored terminal event or a synthesized CLOSED event.
 */
package com.talromex.nativead

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import com.zc.dc.ORIM
import kotlinx.android.parcel.Parcelize
import sdk.ads.core.ui.AdPageViewModel
import sdk.ads.core.ui.base.BaseActivity
import sdk.ads.core.databinding.NativeAdBinding
import app.netinfo.SharedValue
import app.netinfo.WindowHelper
import app.ads.loader.AdCacheManager
import app.ad.holder.ViewGroupAdHolder
import app.feed.card.Tagged
import app.net.session.ActionType
import app.net.session.Connection
import app.log.AppLogger
import app.cache2.Callback3
import com.zc.dc.ORIM as StringDecoder

class NativeAdActivity : BaseActivity<NativeAdBinding, AdPageViewModel>() {
    /**
     * Parcelable so it can travel as an intent extra. dismissed is mutable because it is set after
     * a SHOWN event, and onResume and onDestroy both read it.
     */
    @Parcelize
    data class LaunchParams(
        var adId: String,
        var enabled: Boolean = true,
        var dismissed: Boolean = false,
        var label: String? = null,
        var fallbackId: String? = null,
        var backgroundColor: Int = 0
    ) : Parcelable

    private var params: LaunchParams? = null
    private var resultCallback: Callback3<Tagged<Connection>>? = null
    /**
     * This is false until the first onResume finishes. A later resume therefore means the user
     * came back to the activity.
     */
    private var hasResumed = false
    private var result: Tagged<Connection>? = null

    /**
     * Runs on the outgoing Connection. A header is added only when both label and fallbackId are
     * non-empty, with label as the header name and fallbackId as the value.
     */
    class AdLoadListener(private val params: LaunchParams) : Callback3<Connection> {
        override fun accept(request: Connection) {
            request.defaultCredential = FullNativeRender()
            val label = params.label
            val adKey = params.fallbackId
            val logger = AppLogger
            val shared = SharedValue
            logger.log(shared, StringDecoder.decrypt(byteArrayOf(), 51), ORIM.decrypt(byteArrayOf(), 122) + label + ORIM.decrypt(byteArrayOf(), 110) + adKey)
            if (!label.isNullOrEmpty() && !adKey.isNullOrEmpty()) {
                request.addHeader(label, adKey)
            }
        }
    }

    override fun getLayoutId(): Int = com.pineapple.weather.R.layout.ad_native


    override fun setupWindow() {
        WindowHelper.setImmersiveFullscreen(window)
        actionBar?.hide()
        supportActionBar?.hide()
        params?.let {
            // A value of 0 means no color, so the theme background stays.
            if (it.backgroundColor != 0)
                window?.setBackgroundDrawable(ColorDrawable(it.backgroundColor))
        }
        // Only an explicit false hides the placeholder. With null params the placeholder stays
        // visible.
        if (params?.enabled == false) {
            binding.placeholder.visibility = View.GONE
        }
    }

    override fun initViews() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared before the call, so a second pass through here reports nothing.
        val callback = resultCallback
        resultCallback = null
        // If no terminal event was recorded, a CLOSED event is built with adId, or an empty id
        // when params is null. Its message depends on whether the ad was shown.
        callback?.accept(
            result ?: Tagged(
                Connection(params?.adId ?: ""),
                ActionType.CLOSED, if (params?.dismissed == true) ORIM.decrypt(byteArrayOf(), 237) else StringDecoder.decrypt(byteArrayOf(), 240)
            )
        )
    }

    private fun loadAd() {
        val params = this.params
        val adId = params?.adId
        // Without an ad id nothing can be loaded, so the activity logs and closes.
        if (adId.isNullOrEmpty() || params == null) {
            AppLogger.log(
                SharedValue, StringDecoder.decrypt(byteArrayOf(), 167),
                StringDecoder.decrypt(byteArrayOf(), 184) +
                        params + ORIM.decrypt(byteArrayOf(), 16) + adId + StringDecoder.decrypt(byteArrayOf(), 61)
            )
            finish()
            return
        }
        // The callback must have been registered by startActivity for this ad id. If the activity
        // was started any other way, nothing is registered and it finishes without loading.
        resultCallback = pendingCallbacks[params.adId]
        if (resultCallback == null) {
            val tag = ORIM.decrypt(byteArrayOf(), 182)
            val message = ORIM.decrypt(byteArrayOf(), 207)
            AppLogger.log(SharedValue, tag, message)
            finish()
            return
        }
        // Removing the entry frees the id, so startActivity accepts a new request for it.
        pendingCallbacks.remove(params.adId)
        AdCacheManager.get().loadEntryWithCallback(
            adId,
            ViewGroupAdHolder(binding.adContainer),
            this,
            AdLoadListener(params),
            object : Callback3<Tagged<Connection>> {
                override fun accept(attributedError: Tagged<Connection>) {
                    AppLogger.log(
                        SharedValue, ORIM.decrypt(byteArrayOf(), 156),
                        StringDecoder.decrypt(byteArrayOf(), 193) + attributedError
                    )
                    // Events that arrive after finishing are dropped, so a late event cannot
                    // overwrite result.
                    if (isFinishing || isDestroyed) return
                    when (attributedError.meta) {
                        ActionType.SHOWN -> {
                            binding.placeholder.visibility = View.GONE
                            params.dismissed = true
                        }

                        // Terminal events are held back instead of forwarded. onDestroy delivers
                        // them after the activity is gone.
                        ActionType.FAILED, ActionType.CLOSED  -> {
                            result = attributedError
                            finish()
                            return
                        }

                        else -> {}
                    }
                    // Non-terminal events, such as SHOWN, reach the caller right away.
                    resultCallback?.accept(attributedError)
                }
            }
        )
    }


    override fun handleIntent(savedInstanceState: Bundle?) {
        // The safe cast yields null when the extra is missing or has another type, and loadAd then
        // finishes.
        params = intent.getParcelableExtra<Parcelable>(StringDecoder.decrypt(byteArrayOf(), 155)) as? LaunchParams
        loadAd()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(null)
    }

    override fun onResume() {
        super.onResume()
        // Example: the first resume only sets hasResumed. If the user leaves and returns before a
        // SHOWN event, the activity closes.
        if (params?.dismissed != true && hasResumed) {
            finish()
        }
        hasResumed = true
    }

    override fun createViewModel(): AdPageViewModel {
        return ViewModelProvider(this)[AdPageViewModel::class.java]
    }

    companion object {
        private val logTag =  StringDecoder.decrypt(byteArrayOf(), 250);
        @JvmField
        val TAG = ORIM.decrypt(byteArrayOf(), 98)
        /**
         * Acts as a one-at-a-time guard per ad id. An entry stays until loadAd takes it.
         */
        var pendingCallbacks = HashMap<String, Callback3<Tagged<Connection>>?>()

        fun startActivity(
            context: Context,
            params: LaunchParams,
            callback: Callback3<Tagged<Connection>>?
        ) {
            // A second launch for an id that still has a callback is refused. The new callback
            // immediately receives CLOSED with an empty connection. A stored null callback does
            // not block a new launch.
            if (pendingCallbacks[params.adId] != null) {
                callback?.accept(
                    Tagged(
                        Connection(""), ActionType.CLOSED, ORIM.decrypt(byteArrayOf(), 115)
                    )
                )
                return
            }
            pendingCallbacks[params.adId] = callback
            // Add flag only if context is not activity
            val intent = Intent(context, NativeAdActivity::class.java)
            intent.putExtra(ORIM.decrypt(byteArrayOf(), 198), params)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
