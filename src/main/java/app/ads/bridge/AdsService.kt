/*
 * Declares what an ads module must answer: its lifecycle (init, pause, resume, destroy), readiness
 * and load checks, consent, starting pages from intents, its config, and a state listener.
 */
package app.ads.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent

/** The ads module as the app sees it; [AdsFacade] hands each call to the registered implementation. */
interface AdsService {
    fun getVersion(): String
    fun init(context: Context, ref: String, type: String)
    fun isReady(): Boolean
    fun setConsent(context: Context, consent: Boolean)
    fun pause()
    fun getTag(): String
    fun resume()
    fun destroy()
    fun getAdapter(): AdConfig
    fun startIntent(context: Context, intent: Intent)
    fun canShow(activity: Activity): Boolean
    fun preload(context: Context)
    fun isLoaded(): Boolean
    fun setListener(listener: AdListener)
    fun startPage(context: Context, intent: Intent)
    /**
     * Unregister takes no listener, so it cannot single out one of several registered ones.
     */
    fun register(listener: AdListener)
    fun unregister()
}
