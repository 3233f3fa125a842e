/*
 * RecyclerView adapter that inflates one layout per item, builds each holder reflectively from the
 * subclass's declared holder type and hands binding to convert. Item clicks report the holder's
 * current adapter position.
 */
package ui.adapter.module

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

/**
 * List adapter of one item layout ([layoutResId]): keeps the items, makes a holder of the subclass's holder type for
 * each item view and hands each item to [convert].
 */
abstract class BaseBindingAdapter<T, VH : BaseViewHolder>(private val layoutResId: Int) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = ArrayList()
        private set

    /**
     * Taken from the parent in onCreateViewHolder; reading it before the first holder exists
     * throws.
     */
    lateinit var context: Context
        private set

    private var onItemClickListener: ((BaseBindingAdapter<*, *>, View, Int) -> Unit)? = null

    protected abstract fun convert(holder: VH, item: T)

    fun setList(list: Collection<T>?) {
        // Passing the adapter's own list skips clearing, since clearing would empty the source
        // too; a null list empties the adapter. Either way everything is redrawn.
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = data[position]

    fun setOnItemClickListener(listener: (adapter: BaseBindingAdapter<*, *>, view: View, position: Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(layoutResId, parent, false)
        val holder = createHolder(view)
        // Wired only when a holder is created, so a listener set later reaches new holders only;
        // position -1, from an unbound holder, is ignored.
        onItemClickListener?.let { listener ->
            view.setOnClickListener { holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { listener(this, view, it) } }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, getItem(position))

    /** A holder of the class the subclass names as its holder type (its constructor takes the item view). */
    @Suppress("UNCHECKED_CAST")
    private fun createHolder(view: View): VH {
        // Climbs the class chain to where BaseBindingAdapter is parameterized and builds its
        // second type argument through a public constructor taking a View; for example, a subclass
        // of BaseBindingAdapter<Item, MyHolder> gets MyHolder(view). With no match it falls back
        // to BaseViewHolder.
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseBindingAdapter::class.java) {
                val holderType = superType.actualTypeArguments[1].let { if (it is ParameterizedType) it.rawType else it }
                return (holderType as Class<*>).getConstructor(View::class.java).newInstance(view) as VH
            }
            type = type.superclass
        }
        return BaseViewHolder(view) as VH
    }
}
