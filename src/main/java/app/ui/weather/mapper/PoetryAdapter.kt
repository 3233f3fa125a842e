/*
 * Binds each PoetryEntity to the four text views of a data-binding row.
 */
package app.ui.weather.mapper

import ui.adapter.module.BaseBindingAdapter
import app.poetry.dao.PoetryEntity
import app.ui.databinding2.FourTextBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pineapple.weather.R

class PoetryAdapter : BaseBindingAdapter<PoetryEntity, BaseDataBindingHolder<FourTextBinding>>(R.layout.fja) {
    override fun convert(holder: BaseDataBindingHolder<FourTextBinding>, item: PoetryEntity) {
        holder.dataBinding?.apply {
            // The text views do not follow field order: title goes to the fourth view, author to
            // the first, content to the second and dynasty to the third.
            fourthText.text = item.title
            firstText.text = item.author
            secondText.text = item.content
            thirdText.text = item.dynasty
        }
    }

}
