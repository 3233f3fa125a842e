// Stand-in for BaseRecyclerViewAdapterHelper's view holder (com.chad.library, not served): the item view only.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
