/*
 * Shows a dialog fragment holding a vertical list whose rows fill in their details after the list
 * is already on screen. Subclasses supply the items through loadItems and the RecyclerView through
 * getRecyclerView. Once the activity is created, the items are loaded, wrapped in ItemAdapter, and
 * each item's prepare runs in its own coroutine. An item that finishes calls notifyChanged, which
 * reaches the shared itemChangeListener and refreshes only that row by its stored position. Items
 * must go through addItem so that their position and listener are set.
 */
package app.ui.list

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.dialog.BaseDialogFragment2
import app.ui.recycler.BaseListAdapter
import app.ui.recycler.BindingViewHolder
import app.view.helpers.drawable.SolidDrawable
import app.global.ApplicationHolder
import app.global.DisplayUtil
import app.feature.tools.ui.databinding.ListItemBinding
import com.zc.dc.ORIM as StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.toast.DensityUtil as DensityUtils

abstract class BaseListFragment : BaseDialogFragment2() {
    lateinit var adapter: BaseListAdapter<ItemViewHolder, ListItem>

    /**
     * Screen width minus 48dp converted to pixels, or minus a raw 48 when no context is attached;
     * for example, 1080 px at density 3 gives 1080 - 144 = 936.
     */
    override val itemWidth: Int
        get() = DisplayUtil.screenWidth() - (context?.let {
            DensityUtils.dpToPx(it, 48f)
        } ?: 48)
    override val preferredItemWidth: Int
        get() = (DisplayUtil.screenHeight() * 0.85f).toInt()

    /**
     * Refreshes the row at the item's stored position, so that position must match the item's
     * index in the adapter's data.
     */
    private val itemChangeListener = Consumer<ListItem> {
        if (it == null) {
            return@Consumer
        }
        adapter.notifyItemChanged(it.position)
    }

    abstract suspend fun loadItems(): ArrayList<ListItem>
    abstract fun getRecyclerView(): RecyclerView

    fun appendItem(item: ListItem, list: MutableList<ListItem>) {
        addItem(list, item)
    }

    /**
     * The item's position is the list size before insertion, so items added one by one get 0, 1, 2
     * and so on, matching their indices.
     */
    fun addItem(list: MutableList<ListItem>, item: ListItem) {
        item.position = list.size
        item.changeListener = itemChangeListener
        list += item
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The prepare coroutines start only after adapter is assigned, because itemChangeListener
        // reads that lateinit property when an item reports a change.
        scope.launch {
            val items = loadItems()
            adapter = ItemAdapter(requireContext(), items)
            val recyclerView = getRecyclerView()
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
            val divider = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
            // Light grey divider drawn between rows.
            divider.setDrawable(SolidDrawable(1).apply { setColor2(0xFFE9E9E9.toInt()) })
            recyclerView.addItemDecoration(divider)
            // Each item prepares itself independently in the fragment's scope
            items.forEach {
                scope.launch {
                    it.prepare()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract class ListItem(title: CharSequence) {
        var position = -1
        var changeListener: Consumer<ListItem>? = null
        abstract suspend fun prepare()
        val appContext: Context
            get() = ApplicationHolder.getApplication()
        var title = title
        // Built from the position and title on first read
        var label = ""
            get() {
                if (field.isEmpty()) {
                    field = "${position + 1}${StringDecoder.decode(byteArrayOf(), 40)}$title:"
                }
                return field
            }

        var subtitle: CharSequence = ""

        fun notifyChanged() {
            changeListener?.accept(this)
        }

        open fun onItemClick(context: Context?, position: Int) {}
    }

    abstract class AsyncListItem(text: CharSequence) : ListItem(text) {
        override suspend fun prepare() {
            // The subtitle is computed on the IO dispatcher, then assigned and reported back on
            // the caller's context, so the adapter is refreshed outside IO.
            val subtitle = withContext(Dispatchers.IO) {
                computeSubtitle()
            }
            this.subtitle = subtitle
            notifyChanged()
        }

        abstract suspend fun computeSubtitle(): CharSequence
    }

    /**
     * The adapter keeps its own mutable copy of the data, so later changes to the original list do
     * not reach it.
     */
    class ItemAdapter(context: Context, data: List<ListItem>) : BaseListAdapter<ItemViewHolder, ListItem>(context, data.toMutableList()) {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            getItem(position)?.let { holder.bind(it, position) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ListItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }
    }

    class ItemViewHolder(binding: ListItemBinding) : BindingViewHolder<ListItem, ListItemBinding>(binding),
        View.OnClickListener {
        override fun bind(item: ListItem, position: Int) {
            binding.item = item
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            // NO_POSITION means the holder is no longer tied to a row, so the click is dropped.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            binding.item?.onItemClick(v?.context, position)
        }
    }
}
