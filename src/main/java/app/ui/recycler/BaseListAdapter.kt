/*
 * Adapter base that owns a nullable mutable list and implements ListMutator by editing that list
 * and then sending the matching notify call. A null list counts as zero items, and the bulk add
 * methods install a copy of their argument when no list exists yet.
 */
package app.ui.recycler

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<Holder : RecyclerView.ViewHolder, T>(
    val context: Context,
    items: MutableList<T>?
) : RecyclerView.Adapter<Holder>(), ListMutator<T> {

    var items: MutableList<T>? = items
        private set

    var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Out-of-range positions return null instead of throwing; e.g. with three items getItem(3) is
     * null.
     */
    fun getItem(position: Int): T? = when (position < 0 || position >= (items?.size ?: 0)) {
        true -> null
        else -> items?.get(position)
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * The index is not clamped here, so one past the size makes addAll throw; on a null list it is
     * ignored.
     */
    fun addItems(index: Int, items: List<T>) {
        if (this.items != null) {
            this.items!!.addAll(index, items)
            this.notifyItemRangeInserted(index, items.size)
        } else {
            this.items = items.toMutableList()
            this.notifyItemRangeInserted(0, this.items?.size ?: 0)
        }
    }

    override fun addItemAt(index: Int, items: List<T>) {
        if (this.items != null) {
            var start = index
            // An index past the end becomes an append: with 5 items and index 9, the notified
            // range starts at 5.
            if (start >= this.items!!.size) {
                start = this.items!!.size
                this.items!!.addAll(items)
            } else {
                this.items!!.addAll(start, items)
            }
            this.notifyItemRangeInserted(start, items.size)
        } else {
            this.items = items.toMutableList()
            this.notifyItemRangeInserted(0, this.items?.size ?: 0)
        }
    }

    override fun addItem(position: Int, item: T) {
        this.items?.add(position, item)
        this.notifyItemInserted(position)
    }

    override fun clearItems() {
        this.items?.clear()
        this.notifyDataSetChanged()
    }

    override fun addItemAtTail(items: List<T>) {
        if (this.items != null) {
            val start = this.items!!.size
            this.items!!.addAll(items)
            this.notifyItemRangeInserted(start, items.size)
        } else {
            this.items = items.toMutableList()
            this.notifyItemRangeInserted(0, this.items?.size ?: 0)
        }
    }

    val isEmpty: Boolean get() = this.itemCount == 0

    override fun addItem(item: T) {
        if (this.items != null) {
            this.items!!.add(item)
            this.notifyItemInserted(this.items!!.size - 1)
        }
    }

    override fun setItems(items: MutableList<T>?) {
        // The old list is cleared before it is dropped, so other holders of it see it empty;
        // passing the same list skips this but still refreshes all rows.
        if (this.items != items) {
            this.items?.clear()
            this.items = null
            this.items = items
        }
        this.notifyDataSetChanged()
    }

    override fun remove(item: T?): T? {
        if (this.items != null) {
            // Only the first equal element is removed, and the argument comes back whether it was
            // found or not.
            val index = this.items!!.indexOf(item)
            if (index >= 0) {
                this.items!!.removeAt(index)
                notifyItemRemoved(index)
            }
        }
        return item
    }

    override fun remove(index: Int): T? {
        if (this.items != null && (index >= 0 && index < this.items!!.size)) {
            val t = this.items!![index]
            this.items!!.removeAt(index)
            notifyItemRemoved(index)
            return t
        }
        return null
    }
}
