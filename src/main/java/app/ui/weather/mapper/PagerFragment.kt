/*
 * Full-screen pager with a banner that reads a PoetryPage from ExpiringCache under a decoded key.
 * It fills PoetryAdapter with the page's poems and jumps to the stored position. If the cached
 * object is missing or of another type, no adapter is set and the pager stays empty. A toolbar tap
 * finishes the host activity.
 */
package app.ui.weather.mapper

import androidx.lifecycle.ViewModelProvider
import app.cache.memory.ExpiringCache
import app.poetry.dao.AdBanner
import app.poetry.dao.PoetryPage
import app.ui.base.BaseBindingFragment
import app.ui.databinding2.PagerBinding
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R
import com.zc.dc.ORIM

class PagerFragment : BaseBindingFragment<PagerBinding, ForecastViewModel>(R.layout.a6a) {

    val pagerAdapter by lazy { PoetryAdapter() }
    override fun getLightStatusBarOverride(): Boolean? = true

    override fun createViewModel(): ForecastViewModel = ViewModelProvider(this).get(ForecastViewModel::class.java)

    override fun initView() {
        AdBanner.showBanner(lifecycle, binding.frameContainer, 1)
        val key = StringDecoder.decrypt(byteArrayOf(), 147)
        val obj = ExpiringCache.getInstance().get(key)
        if (obj is PoetryPage) {
            binding.pager.adapter = pagerAdapter
            pagerAdapter.setList(obj.poems)
            // The stored count is the start index, and false jumps straight there instead of
            // scrolling.
            binding.pager.setCurrentItem(obj.count, false)
        }
    }

    override fun initData() {
        binding.toolbar.setClickAction { requireActivity().finish() }
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept
            ORIM.decrypt(byteArrayOf(), 208)
        }
    }
}
