/*
 * Forwards every AdsService call to an implementation looked up by name in ObjectRegistry,
 * resolving it again on each call rather than caching it. When no implementation is found,
 * commands do nothing, queries return an empty string, false or a default AdConfig, and the two
 * launch methods start the intent themselves.
 */
package app.ads.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.databinding3.ObjectRegistry
import com.zc.dc.ORIM as StringDecoder

object AdsFacade : AdsService {
    const val REQUEST_CODE = 100

    // Resolves the registered implementation; null when none is available.
    fun getDelegate(): AdsService? {
        // The result is cast with as AdsService?, so a null lookup yields null, but a non-null
        // object of another type throws ClassCastException.
        return ObjectRegistry.navigate(
            StringDecoder.decode(
                byteArrayOf(),
                145
            )
        ) as AdsService?
    }

    override fun getVersion(): String {
        return getDelegate()?.getVersion() ?: ""
    }

    override fun init(context: Context, ref: String, type: String) {
        getDelegate()?.init(context, ref, type)
    }

    override fun isReady(): Boolean {
        // Comparing with true turns a missing delegate into false, and canShow and isLoaded do the
        // same.
        return getDelegate()?.isReady() == true
    }

    override fun setConsent(context: Context, consent: Boolean) {
        getDelegate()?.setConsent(context, consent)
    }

    override fun pause() {
        getDelegate()?.pause()
    }

    override fun getTag(): String {
        return getDelegate()?.getTag() ?: ""
    }

    override fun resume() {
        getDelegate()?.resume()
    }

    override fun destroy() {
        getDelegate()?.destroy()
    }

    override fun getAdapter(): AdConfig {
        // The fallback keeps the result non-null, matching the declared AdConfig return type.
        return getDelegate()?.getAdapter() ?: AdConfig.createDefault()
    }

    override fun startIntent(context: Context, intent: Intent) {
        // The delegate is read once into d, so the null check and the call use the same instance.
        val d = getDelegate()
        if (d != null) {
            d.startIntent(context, intent)
        } else {
            // Starting from a non-activity context requires a new task.
            if (context !is Activity) {
                // This assignment replaces any flags already set on the intent rather than adding
                // to them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun canShow(activity: Activity): Boolean {
        return getDelegate()?.canShow(activity) == true
    }

    override fun preload(context: Context) {
        getDelegate()?.preload(context)
    }

    override fun isLoaded(): Boolean {
        return getDelegate()?.isLoaded() == true
    }

    override fun setListener(listener: AdListener) {
        getDelegate()?.setListener(listener)
    }

    /**
     * Same fallback as startIntent: without a delegate the intent is launched directly, with the
     * new-task flag for non-activity contexts.
     */
    override fun startPage(context: Context, intent: Intent) {
        val d = getDelegate()
        if (d != null) {
            d.startPage(context, intent)
        } else {
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun register(listener: AdListener) {
        getDelegate()?.register(listener)
    }

    override fun unregister() {
        getDelegate()?.unregister()
    }
}
