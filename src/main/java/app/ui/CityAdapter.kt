/*
 * Binds each City into a row, showing its name, and shows the divider only on the first row when
 * showFirstHeader is true.
 */
package app.ui

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pineapple.weather.R
import app.model.City
import app.ui.databinding.EmptyStateBinding
import ui.adapter.module.BaseBindingAdapter

class CityAdapter(val showFirstHeader: Boolean = false) :
    BaseBindingAdapter<City, BaseDataBindingHolder<EmptyStateBinding>>(R.layout.lt_) {
    override fun convert(
        vh: BaseDataBindingHolder<EmptyStateBinding>, item: City
    ) {
        // When the holder has no binding, the row is left unbound.
        vh.dataBinding?.run {
            messageView.text = item.name
            // Both branches are set because holders are recycled. With showFirstHeader true,
            // position 0 gets VISIBLE and position 1 gets GONE.
            dividerView.visibility = if (showFirstHeader && vh.adapterPosition == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
