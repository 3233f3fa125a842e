/*
 * Base for ListAdapter subclasses that keeps a LayoutInflater for the given context and reports
 * whether the current list is empty; without a diff setup it uses ItemDiffCallback.
 */
package app.ui.recycler

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDiffListAdapter<T : Any, VH : RecyclerView.ViewHolder> : ListAdapter<T, VH> {

    var inflater: LayoutInflater

    constructor(context: Context, diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback) {
        this.inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, config: AsyncDifferConfig<T>) : super(config) {
        this.inflater = LayoutInflater.from(context)
    }

    constructor(context: Context) : this(context, ItemDiffCallback())

    val isEmpty: Boolean
        get() = this.itemCount == 0

    /**
     * Compares by equality for both identity and contents, so an item that changed and is no
     * longer equal is diffed as a removal plus an insertion, not an update.
     */
    class ItemDiffCallback<T> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
    }
}
