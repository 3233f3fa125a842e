/*
 * Fragment that fills a list with one item per title/subtitle pair from LabelCatalog and keeps a
 * per-id cache of looked-up views. createBinding must run before getRecyclerView or
 * onActivityCreated, since both read the binding it sets. The view cache is emptied in
 * onDestroyView so cached views do not outlive the view hierarchy.
 */
package app.ui.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.layouts.BrowserFragmentBinding
import app.labels.LabelCatalog
import com.zc.dc.ORIM

/**
 * [LabelCatalog]이 제공하는 (title, subtitle) 쌍 목록을 표시하는 프래그먼트.
 */
class ListFragment : BaseListFragment() {

    /**
     * Assigned only in createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BrowserFragmentBinding

    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    /**
     * [LabelCatalog]의 (title, subtitle) 쌍을 ListItem 목록으로 변환합니다.
     * @return 생성된 리스트 아이템 목록
     */
    override suspend fun loadItems(): ArrayList<ListItem> {
        // Items are added in catalog order, and an empty catalog yields an empty list;
        // requireContext throws if the fragment is detached.
        val result = ArrayList<ListItem>()
        LabelCatalog.getLabels(requireContext())
            .forEach { (title, subtitle) ->
                addItem(result,
                    Item(
                        context = requireContext(),
                        title = title,
                        text = subtitle
                    )
                )
            }
        return result
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = BrowserFragmentBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is set after super.onActivityCreated, when the binding already exists.
        binding.setTitle(ORIM.decrypt(byteArrayOf(), 134))
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun findViewById(id: Int): View? =
        viewCache.getOrPut(id) {
            // A non-local return from the inline getOrPut returns null without caching, so a miss
            // is looked up again on the next call.
            view?.findViewById(id) ?: return null
        }

    companion object {
        @JvmField
        val TAG: kotlin.String = ORIM.decrypt(byteArrayOf(), 121)

        /**
         * 빈 인자 번들을 가진 새 [ListFragment] 인스턴스를 생성합니다.
         *
         * @return 새 [ListFragment] 인스턴스
         */
        @JvmStatic
        fun newInstance(): ListFragment {
            val bundle = Bundle()
            return ListFragment().apply {
                arguments = bundle
            }
        }
    }

    class Item(
        private val context: Context,
        title: String,
        private val text: String
    ) : AsyncListItem(title) {
        /**
         * The subtitle is the constructor text, returned unchanged.
         */
        override suspend fun computeSubtitle(): CharSequence = text
    }
}
