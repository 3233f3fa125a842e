/*
 * Fills each row of the R.layout.zvu data-binding layout from a WeatherItem, writing the title to
 * a TextView and the icon resource to an ImageView.
 */
package app.ui.weather

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pineapple.weather.R
import app.binding.weather.layout2.WeatherIconTextBinding
import ui.adapter.module.BaseBindingAdapter

class WeatherListAdapter : BaseBindingAdapter<WeatherItem,
        BaseDataBindingHolder<WeatherIconTextBinding>>(
    R.layout.zvu
) {
    override fun convert(
        holder: BaseDataBindingHolder<WeatherIconTextBinding>,
        item: WeatherItem
    ) {
        // 获取已经绑定数据的binding
        val binding = holder.dataBinding

        // If the holder has no binding, both assignments are skipped and the row keeps its
        // previous contents.
        binding?.textView?.text = item.title
        binding?.imageView?.setImageResource(item.iconRes)
    }
}
