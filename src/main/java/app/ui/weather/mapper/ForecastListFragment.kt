/*
 * Shows every stored poetry entry in a two-column staggered grid under a banner, and opens a page
 * when an entry is tapped. initView asks the view model to load and then attaches the adapter.
 * setupListeners collects the view model's flow and replaces the adapter's list on each emission.
 * A tap stores the whole list and the tapped position in ExpiringCache under a decoded key, then
 * navigates to a page named by another decoded string.
 */
package app.ui.weather.mapper

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cache.memory.ExpiringCache
import app.poetry.dao.AdBanner
import app.poetry.dao.PoetryEntity
import app.poetry.dao.PoetryPage
import app.ui.base.BaseBindingFragment
import app.ui.databinding2.RecyclerBinding
import app.ui.util.ViewUtils
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R
import com.zc.dc.ORIM
import kotlinx.coroutines.launch

class ForecastListFragment : BaseBindingFragment<RecyclerBinding, ForecastViewModel>(R.layout.ve1) {
    val adapter by lazy { ForecastAdapter() }

    override fun createViewModel(): ForecastViewModel = ViewModelProvider(this).get(ForecastViewModel::class.java)

    override fun initView() {
        AdBanner.showBanner(lifecycle, binding.frameContainer, 0)
        viewModel.loadItems()

        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter

    }

    override fun setupListeners() {
        lifecycleScope.launch {
            // The flow is built with no replay, so only lists emitted while this collector is
            // active reach the adapter.
            viewModel.listFlow.collect { list ->
                adapter.setList(list)
            }
        }

    }

    override fun initData() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val entities = adapter.data as List<PoetryEntity>
            val eb = ExpiringCache.getInstance()
            val key = StringDecoder.decrypt(byteArrayOf(), 138)
            // The PoetryPage holds the full list plus the tapped index, so tapping the third card
            // stores position 2.
            eb.put(key, PoetryPage(entities, position))
            ViewUtils.navigateToFragmentPage(view.context, ORIM.decrypt(byteArrayOf(), 243))
        }
    }
}
