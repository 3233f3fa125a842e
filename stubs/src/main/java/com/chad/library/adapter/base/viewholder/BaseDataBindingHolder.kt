// Stand-in for BaseRecyclerViewAdapterHelper's data-binding view holder (com.chad.library, not served): the binding
// of the item view, when the view is a data-binding layout.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    val dataBinding: BD? = DataBindingUtil.getBinding(view) ?: DataBindingUtil.bind(view)
}
