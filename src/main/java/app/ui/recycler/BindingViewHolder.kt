/*
 * ViewHolder wrapping a data-binding object whose root is the item view; subclasses supply bind,
 * and context comes from that view.
 */
package app.ui.recycler

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<Data, out Binding : ViewDataBinding>(
        val binding: Binding
) : RecyclerView.ViewHolder(binding.root), ValueInjector<Data> {

    abstract override fun bind(data: Data, position: Int)

    open val context: Context get() = itemView.context
}
