/*
 * Shows a web page in the wlv layout: on view setup it takes an ApiResult from the process-wide
 * ExpiringCache, lets it apply itself to this fragment, has the EventRecorder view model configure
 * the WebView, and then loads url. Found views are cached by id between the view's creation and
 * destruction.
 */
package app.webview

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.cache.memory.ExpiringCache
import com.zc.dc.ORIM as StringDecoder
import app.ui.base.BaseBindingFragment
import app.weather.databinding.layouts.WlvBinding
import com.pineapple.weather.R
import com.zc.dc.ORIM

class WebViewFragment : BaseBindingFragment<WlvBinding, EventRecorder>(R.layout.wlv) {
    var url = ""
    override fun createViewModel(): EventRecorder {
        return ViewModelProvider(this, EventRecorder.Factory()).get(
            EventRecorder::class.java
        )
    }

    override fun initView() {
        val cache: ExpiringCache = ExpiringCache.getInstance()
        val bd = cache.get(StringDecoder.decode(byteArrayOf(
        ), 81))
        val ev = if (bd is ApiResult) bd else null
        // When the cache holds no ApiResult under that key, the hosting activity is finished and
        // nothing is loaded.
        if (ev == null) {
            requireActivity().finish()
            return
        }
        // applyTo runs before loadUrl, so whatever it sets on this fragment, url included, is in
        // place when the page loads.
        ev.applyTo(this)
        viewModel.configure(binding.webView)
        binding.webView.loadUrl(url)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is gone keeps the cache from handing out views of a destroyed
        // hierarchy.
        clearViewCache()
    }

    // Looks the view up once and keeps it in the cache; null while there is no view.
    override fun getViewById(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) {
            return cached
        }
        // A lookup with no view returns null without caching, so a later call once the view exists
        // still searches.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    class Holder

    companion object {
        init {
            ORIM.decode(byteArrayOf(
            ), 10)
        }
    }
}
