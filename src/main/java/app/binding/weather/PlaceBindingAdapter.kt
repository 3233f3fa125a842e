/*
 * Binds each PlaceItem into a data-bound card, showing the region as title, the name as subtitle
 * and the rank as the image resource.
 */
package app.binding.weather

import app.binding.weather.layout.CardLayoutBinding
import ui.adapter.module.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pineapple.weather.R

class PlaceBindingAdapter : BaseBindingAdapter<PlaceItem, BaseDataBindingHolder<CardLayoutBinding>>(R.layout.unf) {
    override fun convert(holder: BaseDataBindingHolder<CardLayoutBinding>, item: PlaceItem) {
        // If the holder has no binding, the item is left unbound.
        holder.dataBinding?.apply {
            title.text = item.region
            subtitle.text = item.name
            // rank must be a valid drawable resource id.
            image.setImageResource(item.rank)
        }
    }
}
