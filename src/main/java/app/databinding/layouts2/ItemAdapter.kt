/*
 * Fills the icon-and-text item layout from a ListItem: the caption goes to the description text,
 * iconResId to the image, and title to the temperature text.
 */
package app.databinding.layouts2

import app.databinding.layouts.items.IconTextItemBinding as ItemWeatherBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pineapple.weather.R
import ui.adapter.module.BaseBindingAdapter

class ItemAdapter :
    BaseBindingAdapter<ListItem, BaseDataBindingHolder<ItemWeatherBinding>>(R.layout.eac) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemWeatherBinding>,
        item: ListItem
    ) {
        // When the holder has no data binding, the item is left unbound.
        with(holder.dataBinding ?: return) {
            descriptionText.text = item.caption
            iconImage.setImageResource(item.iconResId)
            temperatureText.text = item.title
        }
    }
}
