package ui.adapter.module.impl

import ui.adapter.module.BaseBindingAdapter

/** The Draggable extension module of an adapter (AdapterModules makes it); it keeps the adapter it extends. */
class DraggableModule(val adapter: BaseBindingAdapter<*, *>)
