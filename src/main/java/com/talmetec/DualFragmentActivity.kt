/*
 * Shows two route-loaded SettingsPage screens, one in a top container and one in a bottom
 * container of the same layout. onCreate needs a RouteRequest in the shared ExpiringCache and
 * closes the activity if there is none. Otherwise it passes this activity to fillLegacy, stores
 * the request again under a second key, then builds both pages through ARouter and puts each one
 * in its container with a fade transition. Activity results are forwarded to a BrowserViewModel
 * tied to this activity.
 */
package com.talmetec

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.cache.BrowserViewModel
import app.cache.RouteNavigator
import app.cache.memory2.ExpiringCache
import app.global.BaseActivity2
import app.global.SettingsPage
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R
import com.zc.dc.ORIM
import com.alibaba.android.arouter.launcher.ARouter

class DualFragmentActivity : BaseActivity2() {

    private val containerTopId = R.id.zib
    private val containerBottomId = R.id.udx
    @JvmField
    var isLoaded = false
    @JvmField
    var title = ""
    @JvmField
    var subtitle = ""
    @JvmField
    var subtitleExtra = ""
    @JvmField
    var pageKey:String = StringDecoder.decrypt(byteArrayOf(), 4)

    override fun onSetup() {
        // This layout must contain the two container ids that attachFragment replaces into.
        setContentView(R.layout.s3t)
    }

    /**
     * The ViewModel is created on first use with NewInstanceFactory, so BrowserViewModel needs a
     * no-argument constructor. The provider keeps the same instance for this activity across
     * configuration changes.
     */
    private val mViewModel: BrowserViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BrowserViewModel::class.java)
    }
    private fun getViewModel(): BrowserViewModel = mViewModel

    // 辅助方法：挂载 Fragment
    private fun attachFragment(fragment: SettingsPage, containerId: Int) {
        val transaction = supportFragmentManager.beginTransaction()

        // replace removes whatever fragment is already in the container, so the page is swapped
        // rather than stacked. The transaction is not added to the back stack.
        transaction.replace(containerId, fragment)

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // commit schedules the change instead of running it immediately.
        transaction.commit()
    }

    // 将页面结果交给 ViewModel 处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getViewModel().handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // 获取缓存实例
        ExpiringCache.Companion.get()
                val cacheKey =  StringDecoder.decrypt(byteArrayOf(), 23)
                val cachedReq = ExpiringCache.Companion.get().get(cacheKey) as? RouteNavigator.RouteRequest
                // Without a cached request, the activity closes and returns before either page is
                // loaded.
                if (cachedReq == null) {
                    finish() // 真的没参数才退
                    return
                }
                cachedReq.fillLegacy(this)
        ExpiringCache.Companion.get().put(ORIM.decrypt(byteArrayOf(), 132), cachedReq)

        // 加载上下两个 Fragment
        val fragTop = ARouter.getInstance()
            .build(StringDecoder.decrypt(byteArrayOf(), 152))
            .navigation() as SettingsPage

        // The plain as cast throws if navigation returns null or a type other than SettingsPage,
        // unlike the as? in FragmentHostActivity.
        val fragBottom = ARouter.getInstance()
            .build(StringDecoder.decrypt(byteArrayOf(), 81))
            .navigation() as SettingsPage

        // Each page is committed in its own transaction, top first and then bottom.
        attachFragment(fragTop, containerTopId)
        attachFragment(fragBottom, containerBottomId)
    }
}
