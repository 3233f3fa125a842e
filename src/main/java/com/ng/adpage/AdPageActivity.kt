/*
 * Shows one cached ad entry, looked up by url, in a fullscreen activity and reports what happens
 * to it through a callback. startActivity stores the caller's callback in a companion map under
 * the url and starts the activity with the launch parameters as an extra. initData reads those
 * parameters back and, after a one-second delay, loadFromCache takes the callback out of the map
 * and asks AdCacheManager to render the entry into the primary frame. onLoadResult forwards
 * results, and onDestroy delivers a final result if the callback is still held, so a caller gets
 * an answer even when the page closes early.
 */
package com.ng.adpage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pineapple.weather.R
import com.qq.e.base.IOutApp
import com.zc.dc.ORIM
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ad.holder.ViewGroupAdHolder
import app.ads.loader.AdCacheManager
import app.cache2.Callback3
import app.databinding.mapper.cards.ProgressCardBinding
import app.feed.card.Tagged
import app.log.AppLogger
import app.net.session.ActionType
import app.net.session.Connection
import app.netinfo.SharedValue
import app.netinfo.WindowHelper
import sdk.ads.core.ui.AdPageViewModel
import app.core.ads.page.base.AdListener
import com.zc.dc.ORIM as StringDecoder

class AdPageActivity : AdListener<ProgressCardBinding, AdPageViewModel>(), IOutApp {

    companion object {
        /**
         * Callbacks waiting for their activity, keyed by url; an entry leaves the map only in
         * loadFromCache.
         */
        private val pendingLaunches = HashMap<String, Callback3<Tagged<Connection>>?>()
        
        @JvmField
        val hostTag: String = ORIM.decrypt(byteArrayOf(), 40)
        private val logTag: String = ORIM.decrypt(byteArrayOf(), 247)
        
        
        /**
         * A launch for a url whose stored callback is non-null is rejected at once with a FAILED
         * result and starts no activity. A launch with a null callback stores null, so a later
         * launch for the same url still passes this check.
         */
        fun startActivity(context: Context, params: LaunchParams, callback: Callback3<Tagged<Connection>>?) {

            // Only one launch per url may wait for its result at a time
            if (pendingLaunches[params.url] != null) {
                callback?.accept(Tagged(Connection(""), ActionType.FAILED, StringDecoder.decode(byteArrayOf(), 120)))
                return
            }
            pendingLaunches[params.url] = callback
            val intent = Intent(context, AdPageActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 11), params)
            // Starting an activity from a non-Activity context, such as an application or service,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        
        
        /**
         * Runs once the entry's view exists: it gives the view a FullNativeRender, logs the title
         * and referrer, and adds a header only when both are non-empty.
         */
        private fun onViewReady(params: LaunchParams, view: Connection) {

            view.defaultCredential = FullNativeRender()
            
            val pageTitle = params.pageTitle
            val referrer = params.referrer
            
            AppLogger.log(SharedValue, StringDecoder.decode(byteArrayOf(), 133), ORIM.decrypt(byteArrayOf(), 114) + pageTitle + ORIM.decrypt(byteArrayOf(), 105) + referrer)
            
            if (!pageTitle.isNullOrEmpty() && !referrer.isNullOrEmpty()) {

                view.addHeader(pageTitle, referrer)
            }
        }
        
        
        private fun onLoadResult(activity: AdPageActivity, params: LaunchParams, result: Tagged<Connection>) {

            AppLogger.log(SharedValue, ORIM.decrypt(byteArrayOf(), 121), StringDecoder.decode(byteArrayOf(), 21) + result)
            // Results that arrive while the activity is finishing or destroyed are dropped here.
            if (activity.isFinishing || activity.isDestroyed) return
            
            when (result.meta) {
                
                ActionType.SHOWN -> {

                    activity.getBinding().secondaryFrame.visibility = View.GONE
                    params.loaded = true
                }
                // FAILED and CLOSED results are parked in pendingResult instead of being passed on
                // here; finish leads to onDestroy, which hands the parked result to the callback.
                ActionType.FAILED, ActionType.CLOSED -> {

                    activity.pendingResult = result
                    activity.finish()
                    return
                }
                else -> {}
            }
            // SHOWN and any other action type reach the callback immediately, so one launch can
            // produce several results.
            activity.resultCallback?.accept(result)
        }
    }

    
    /**
     * Set by initData; null when the extra is missing or is not a LaunchParams.
     */
    private var params: LaunchParams? = null

    
    /**
     * Claimed from pendingLaunches in loadFromCache and cleared in onDestroy before use, so
     * onDestroy invokes it at most once.
     */
    private var resultCallback: Callback3<Tagged<Connection>>? = null
    
    
    private var pendingResult: Tagged<Connection>? = null

    
    
    /**
     * Stays false until the first onResume finishes, so the initial resume never closes the page.
     */
    private var resumed: Boolean = false

    override fun createViewModel(): AdPageViewModel {

        return ViewModelProvider(this).get(AdPageViewModel::class.java)
    }

    
    override fun setupFullscreen() {

        WindowHelper.setImmersiveFullscreen(window)
        actionBar?.hide()
        supportActionBar?.hide()

        // A backgroundColor of 0 keeps the existing window background; a non-cacheable launch
        // hides the secondary frame straight away.
        params?.let { p ->
            if (p.backgroundColor != 0) {
                window?.setBackgroundDrawable(ColorDrawable(p.backgroundColor))
            }
            if (!p.cacheable) {
                getBinding().secondaryFrame.visibility = View.GONE
            }
        }
    }

    
    override fun onDestroy() {
        super.onDestroy()
        
        val callback = resultCallback
        resultCallback = null

        if (callback != null) {
            
            val p = params
            // The failure text depends on whether an ad was ever shown, as recorded in
            // params.loaded by onLoadResult.
            val error = if (p != null && p.loaded) {
                ORIM.decrypt(byteArrayOf(), 211)
            } else {
                StringDecoder.decode(byteArrayOf(), 122)
            }
            
            // Report a failure when no result was delivered before closing
            val result = pendingResult ?: Tagged(
                Connection(params?.url ?: ""),
                ActionType.FAILED,
                error
            )
            
            callback.accept(result)
        }
    }

    override fun onFinishHook() {

    }

    /**
     * Launch options carried in the intent as a Parcelable; loaded is changed in place when the ad
     * is shown.
     */
    @Parcelize
    data class LaunchParams(
        var url: String,
        var cacheable: Boolean = true,
        var loaded: Boolean = false,
        var pageTitle: String? = null,
        var referrer: String? = null,
        var backgroundColor: Int = 0
    ) : Parcelable {
        override fun toString(): String {
            return ORIM.decrypt(byteArrayOf(), 172) + url + 
                   ORIM.decrypt(byteArrayOf(), 15) + cacheable + 
                   ORIM.decrypt(byteArrayOf(), 226) + loaded + 
                   ORIM.decrypt(byteArrayOf(), 237) + pageTitle + 
                   ORIM.decrypt(byteArrayOf(), 102) + referrer + 
                   StringDecoder.decode(byteArrayOf(), 188) + backgroundColor + ")"
        }
    }

    override fun getLayoutId(): Int {

        return R.layout.haw
    }

    override fun onNewIntent(intent: Intent?) {

        super.onNewIntent(intent)
        initData(null)
    }

    override fun onResume() {

        super.onResume()
        val p = params
        // Coming back to a page whose ad was never shown closes it
        if ((p == null || !p.loaded) && resumed) {
            finish()
        }
        resumed = true
    }

    override fun initData(bundle: Bundle?) {

        params = intent.getParcelableExtra<Parcelable>(StringDecoder.decode(byteArrayOf(), 243)) as? LaunchParams
        
        // The delay belongs to the lifecycle scope, but the inner job is started in a separate
        // MainScope that is not tied to this activity.
        lifecycleScope.launch {
            delay(1000)
            
            MainScope().launch {
                loadFromCache()
            }
        }
    }
    
    
    private fun loadFromCache() {

        val p = params
        val url = p?.url
        
        // Without params or a url there is no callback to tell, because none has been claimed yet.
        if (p == null || url.isNullOrEmpty()) {
            AppLogger.log(SharedValue, StringDecoder.decode(byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 154) + p + StringDecoder.decode(byteArrayOf(), 176) + url + ORIM.decrypt(byteArrayOf(), 188))
            finish()
            return
        }
        
        
        resultCallback = pendingLaunches[p.url]
        // No stored callback means nobody is waiting for this url, so the page closes without
        // loading.
        if (resultCallback == null) {
            
            AppLogger.log(SharedValue, StringDecoder.decode(byteArrayOf(), 150), StringDecoder.decode(byteArrayOf(), 139))
            finish()
            return
        }
        pendingLaunches.remove(p.url)
        
        
        // The first lambda prepares the rendered view; the second receives each load result.
        AdCacheManager.get().loadEntryWithCallback(
            url,
            ViewGroupAdHolder(getBinding().primaryFrame),
            this,
            { view -> onViewReady(p, view) },
            { view: Tagged<Connection> ->
                onLoadResult(this@AdPageActivity, p, view)
            }
        )
    }
}
