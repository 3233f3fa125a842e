/*
 * Shows a two-column grid of items whose titles come from daily life-index data held in the
 * activity-scoped WeatherViewModel. initView sets up the RecyclerView with the adapter and
 * spacing, and hands the adapter the shared items list. setupListeners observes viewModel.status
 * and, on each update, rewrites the first four item titles in place and passes the list to the
 * adapter again. Views looked up by id are cached, and the cache is cleared when the view is
 * destroyed.
 */
package app.databinding.layouts2

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.aqi.history.DailyAqiWrapper
import app.aqi.history.DayIndexDetail
import app.aqi.history.DayIndexRecord
import app.aqi.history.DayIndexSummary
import app.aqi.history.LifeIndexEntry
import app.base.util.DensityHelper
import app.databinding.layouts.items.ListBinding
import app.ui.base.BaseBindingFragment
import app.weather.viewmodel.WeatherViewModel
import com.pineapple.weather.R

class GridFragment :
    BaseBindingFragment<ListBinding, WeatherViewModel>(R.layout.cin) {
    /**
     * The adapter is built on first access, so initView and the observer use the same instance.
     */
    private val adapterLazy =
        lazy { ItemAdapter() }
    private val adapter
        get() = adapterLazy.value
    /**
     * The same list object goes to the adapter in initView and in the observer; titles are changed
     * in place, not by replacing items.
     */
    private val items = arrayListOf<ListItem>()


    override fun initView() {
        viewModel.observeLifecycle(requireActivity())
        with(binding.recyclerView) {
            // The span count of 2 must match the spanCount given to GridSpacingDecoration, or its
            // first-column check will pick the wrong items.
            layoutManager = GridLayoutManager(this@GridFragment.context, 2)
            adapter = this@GridFragment.adapter
            addItemDecoration(GridSpacingDecoration(DensityHelper.INSTANCE.dpToPx(16f), 2))
        }
        this.adapter.setList(items)
    }

    override fun setupListeners() {
        viewModel.status.observe(viewLifecycleOwner, fun(dailyAqiWrapper: DailyAqiWrapper?) {
            if (dailyAqiWrapper != null) {
                val dailyWeatherInfo = dailyAqiWrapper.daily
                if (dailyWeatherInfo != null) {
                    val lifeIndex = dailyWeatherInfo.lifeIndex
                    // An empty dressing list ends this update and leaves every title as it was.
                    if (lifeIndex.dressing.isEmpty()) {
                        return
                    }
                    // Each index list gives the text of its first entry, in the order dressing,
                    // cold risk, car washing, ultraviolet, for items 0 to 3.
                    val desc1 = (lifeIndex.dressing[0] as LifeIndexEntry).desc
                    val description2 = (lifeIndex.coldRisk[0] as DayIndexSummary).description
                    val description3 = (lifeIndex.carWashing[0] as DayIndexDetail).description
                    val description4 = (lifeIndex.ultraviolet[0] as DayIndexRecord).description
                    items[0].title = desc1
                    items[1].title = description2
                    items[2].title = description3
                    items[3].title = description4
                    adapter.setList(items)
                }
            }
        })
    }

    override fun createViewModel(): WeatherViewModel {
        // The owner is the activity, so this fragment shares one WeatherViewModel with anything
        // else that uses the same activity.
        return ViewModelProvider(
            requireActivity()
        )[WeatherViewModel::class.java]
    }

    override fun clearViewCache() = viewCache.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy, so they are dropped here.
        clearViewCache()
    }

    // Only views that were actually found are cached.
    override fun getViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // On a cache miss the id is searched in the current root view; when there is no root
            // view, null is returned.
            view = this.view?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

}
