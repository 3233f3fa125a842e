/*
 * Supplies default drag, swipe and load-more modules for a BaseBindingAdapter through static
 * factory methods on AdapterModules.Factory.
 */
package ui.adapter.module

import ui.adapter.module.impl.DraggableModule
import ui.adapter.module.impl.LoadMoreModule
import ui.adapter.module.impl.SwipeModule

/**
 * 为适配器创建各扩展模块的默认实现。
 */
interface AdapterModules {

    object Factory {
        @JvmStatic
        fun createDraggableModule(
            @Suppress("UNUSED_PARAMETER") adapterModules: AdapterModules,
            baseQuickAdapter: BaseBindingAdapter<*, *>
        ): DraggableModule {
            // Each call builds a new module bound to the given adapter, and the adapterModules
            // argument is not used.
            return DraggableModule(baseQuickAdapter)
        }

        @JvmStatic
        fun createSwipeModule(
            @Suppress("UNUSED_PARAMETER") adapterModules: AdapterModules,
            baseQuickAdapter: BaseBindingAdapter<*, *>
        ): SwipeModule {
            return SwipeModule(baseQuickAdapter)
        }

        @JvmStatic
        fun createLoadMoreModule(
            @Suppress("UNUSED_PARAMETER") adapterModules: AdapterModules,
            baseQuickAdapter: BaseBindingAdapter<*, *>
        ): LoadMoreModule {
            return LoadMoreModule(baseQuickAdapter)
        }
    }
}
