package ui.adapter.module.impl

import ui.adapter.module.BaseBindingAdapter

/** The LoadMore extension module of an adapter (AdapterModules makes it); it keeps the adapter it extends. */
class LoadMoreModule(val adapter: BaseBindingAdapter<*, *>)
