package com.kwad.components.ad.nativead

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.kwad.components.ad.base.dialog.AdDialogListener
import com.kwad.components.ad.push.PushAdDialog
import com.kwad.components.ad.push.PushAdManager
import com.kwad.components.core.internal.api.AdItem
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.core.network.NetworkError
import com.kwad.sdk.core.response.model.AdInfo
import com.kwad.sdk.core.response.model.AdTemplate
import com.kwad.sdk.core.sensor.ShakeCallback
import com.kwad.sdk.internal.api.SceneImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Native ads loaded through the SDK's loader and cache dispatcher, and push ads around the app's ads. */
@RunWith(RobolectricTestRunner::class)
class NativeAndPushAdTest {
    private class Listener : KsLoadManager.NativeAdListener {
        var ads: List<KsNativeAd>? = null
        var error: Int? = null
        override fun onError(code: Int, msg: String?) { error = code }
        override fun onNativeAdLoad(ads: MutableList<KsNativeAd>?) { this.ads = ads }
    }

    @Test
    fun aBidAnswerBecomesNativeAdsAndAnEmptyOrBrokenOneAnError() {
        val listener = Listener()
        // AdTemplateParser takes a default from new Long(hidden string): "" stops each ad read from the answer.
        assertThrows(NumberFormatException::class.java) {
            NativeAdLoader.loadNativeAd("{\"result\":1,\"adTemplateList\":[{},{}]}", listener)
        }
        assertEquals(null, listener.ads)

        val failed = Listener()
        NativeAdLoader.loadNativeAd("{\"result\":40001}", failed)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(40001, failed.error)

        val empty = Listener()
        NativeAdLoader.loadNativeAd("", empty)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NetworkError.DATA_EMPTY.errorCode, empty.error)

        val unparsable = Listener()
        NativeAdLoader.loadNativeAd("not json", unparsable)
        assertEquals(NetworkError.PARSE_ERROR.errorCode, unparsable.error)
    }

    @Test
    fun aShakeGoesByAViewThatIsGoneToTheOneThatShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = NativeAdRotateManager.getInstance()
        val gone = View(activity)
        val shown = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(shown, 100, 100) })
        shadowOf(Looper.getMainLooper()).idle()
        val progress = mutableListOf<Double>()
        val goneListener = NativeAdRotateManager.ProgressListener { }
        val shownListener = NativeAdRotateManager.ProgressListener { progress += it }
        // addViewListener reads the screen height from a system service of hidden name (""), so the shake
        // detector is set going and the views are held as it would do.
        NativeAdRotateManager::class.java.getDeclaredMethod("initFloatController", Float::class.java, Context::class.java)
            .apply { isAccessible = true }.invoke(manager, 5f, activity)
        @Suppress("UNCHECKED_CAST")
        val holders = NativeAdRotateManager::class.java.getDeclaredField("viewHolders")
            .apply { isAccessible = true }.get(manager) as MutableList<NativeAdRotateManager.ProgressViewHolder>
        holders += NativeAdRotateManager.ProgressViewHolder(goneListener, gone)
        holders += NativeAdRotateManager.ProgressViewHolder(shownListener, shown)
        NativeAdRotateManager.ProgressViewHolder.getViewRef(holders[0]).clear()
        val detector = NativeAdRotateManager::class.java.getDeclaredField("floatController")
            .apply { isAccessible = true }.get(manager)
        val callback = detector.javaClass.getDeclaredField("shakeCallback")
            .apply { isAccessible = true }.get(detector) as ShakeCallback
        callback.onShake(12.0)
        manager.removeViewListener(goneListener)
        manager.removeViewListener(shownListener)
        assertEquals(listOf(12.0), progress)
    }

    @Test
    fun aPushWaitsWhileAnAdOfAPushStyleShows() {
        val manager = PushAdManager.getInstance()
        val template = AdTemplate().apply {
            adStyle = 2
            mAdScene = SceneImpl()
            adInfoList.add(AdInfo())
        }
        val item = AdItem(template)
        manager.registerListener(item)
        assertTrue(manager.isPushAllowed)
        item.notifyAttached()
        assertFalse(manager.isPushAllowed)
        item.notifyDetached()
        assertTrue(manager.isPushAllowed)
    }

    @Test
    fun thePushDialogShowsOverTheActivityInFrontAndTellsItsClosing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = PushAdDialog(activity, AdTemplate().apply { adInfoList.add(AdInfo()) })
        assertTrue(dialog.canShow())
        val events = mutableListOf<String>()
        dialog.setDialogListener(object : AdDialogListener() {
            override fun onShown() { events += "shown" }
            override fun onClosed() { events += "closed" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("shown", "closed"), events)
    }
}
