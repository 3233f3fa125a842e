/*
 * Shows six realtime weather readings as a two-column grid, with a title shown or hidden by a
 * cached flag. initView wires the adapter and submits the shared items list. setupListeners then
 * observes the activity-scoped view model, overwrites the first six item names in place and
 * resubmits the same list, so list order fixes which reading fills which cell.
 */
package app.binding.weather

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.util.DensityHelper
import app.cache.memory.ExpiringCache
import app.ui.base.BaseBindingFragment
import app.binding.weather.layout.ListLayoutBinding
import app.weather.info.WeatherInfo
import app.weather.viewmodel.WeatherViewModel
import com.pineapple.weather.R
import com.zc.dc.ORIM
import kotlin.math.roundToInt

/**
 * 气象详情Fragment
 * 使用ListLayout和BindingAdapter显示详细气象参数列表
 */
class WeatherDetailFragment :
    BaseBindingFragment<ListLayoutBinding, WeatherViewModel>(
        R.layout.is9
    ) {

    private val adapter by lazy { PlaceBindingAdapter() }
    private val items = arrayListOf<PlaceItem>()

    override fun createViewModel(): WeatherViewModel {
        return ViewModelProvider(requireActivity()).get(WeatherViewModel::class.java)
    }

    override fun initView() {
        // 标题需要根据配置显示
        val value = ExpiringCache.getInstance().get(ORIM.decrypt(byteArrayOf(), 133))
        // Anything other than a stored Boolean, including a missing or expired entry, falls back
        // to showing the title.
        val showTitle = value as? Boolean ?: true
        binding.title.visibility = if (showTitle) View.VISIBLE else View.GONE

        binding.list.layoutManager = GridLayoutManager(context, 2)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(
            GridSpacingDecoration(
                spacing = DensityHelper.INSTANCE.dpToPx(16f),
                spanCount = 2
            )
        )
        // 提交列表到Adapter
        adapter.setList(items)
    }

    override fun setupListeners() {
        viewModel.location.observe(viewLifecycleOwner) { data ->
            data?.realtime?.let { realtime ->
                if (items.size < 6) return@let
                // Pressure is divided by 100 before rounding, so 101325 becomes 1013.
                items[0].name = "${(realtime.pressure / 100).roundToInt()}" +
                        ORIM.decrypt(byteArrayOf(), 203)
                items[1].name = "${realtime.wind.speed.roundToInt()}" +
                        ORIM.decrypt(byteArrayOf(), 108)
                items[2].name = "${realtime.apparentTemperature.roundToInt()}"
                items[3].name = "${realtime.visibility}" +
                        ORIM.decrypt(byteArrayOf(), 80)
                // Humidity arrives as a fraction, so 0.57 becomes "57%".
                items[4].name = "${(realtime.humidity * 100).roundToInt()}%"
                items[5].name = WeatherInfo.getWindDirectionName(realtime.wind.direction.toFloat())
                adapter.setList(items)
            }

        }

    }

}
