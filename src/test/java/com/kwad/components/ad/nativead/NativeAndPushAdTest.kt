package com.kwad.components.ad.nativead

import android.app.Activity
import android.os.Looper
import com.kwad.components.ad.base.dialog.AdDialogListener
import com.kwad.components.ad.push.PushAdDialog
import com.kwad.components.ad.push.PushAdManager
import com.kwad.components.core.internal.api.AdItem
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.core.network.NetworkError
import com.kwad.sdk.core.response.model.AdInfo
import com.kwad.sdk.core.response.model.AdTemplate
import com.kwad.sdk.internal.api.SceneImpl
import org.junit.Assert.assertEquals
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
        NativeAdLoader.loadNativeAd("{\"result\":1,\"adTemplateList\":[{},{}]}", listener)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, listener.ads!!.size)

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
