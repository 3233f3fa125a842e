/*
 * Binds each LabelValue into a two-text item layout, with the label in the primary text and the
 * value in the secondary text.
 */
package app.chart.gauge

import app.ui.layout.TextPairBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pineapple.weather.R
import ui.adapter.module.BaseBindingAdapter

/**
 * Shows each label with its value.
 */
class GaugeItemAdapter : BaseBindingAdapter<LabelValue, BaseDataBindingHolder<TextPairBinding>>(R.layout.mwx) {
    override fun convert(holder: BaseDataBindingHolder<TextPairBinding>, item: LabelValue) {
        // If dataBinding is null, the row is left unbound.
        holder.dataBinding?.run {
            primaryText.text = item.label
            secondaryText.text = item.value
        }
    }
}
