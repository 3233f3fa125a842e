package ui.adapter.module.impl

import ui.adapter.module.BaseBindingAdapter

/** The Swipe extension module of an adapter (AdapterModules makes it); it keeps the adapter it extends. */
class SwipeModule(val adapter: BaseBindingAdapter<*, *>)
