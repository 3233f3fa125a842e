/*
 * Exposes one shared WidgetProvider that forwards every widget, fragment and share-message call to
 * value, the WidgetProvider held through LazyValue. The private constructor and the lazily built
 * companion instance keep all callers on the same object. Two of the forwarded calls, loadWidgets
 * and createFragment, first write an entry through SettingsStore before delegating.
 */
package app.bridge

import androidx.fragment.app.Fragment
import com.zc.dc.ORIM
import app.settings3.SettingsStore
import app.fragment.host.model.ShareMessage
import app.cache2.ApiResponse
import app.cache2.Callback3 as Callback
import app.task.base.LazyValue

class AppHostPresenter private constructor() : LazyValue<WidgetProvider>(),
	WidgetProvider {
	
	override fun checkWidget(callback: Callback<Boolean>) = value.checkWidget(callback)
	
	override fun loadWidgets(callback: Callback<ApiResponse<List<Any>>>) {
		// The log entry is written before the delegate runs, so it is recorded even if the
		// delegate's call fails.
		SettingsStore.info(ORIM.O0000(byteArrayOf(), 98), com.zc.dc.ORIM.O0000(byteArrayOf(), 214))
		value.loadWidgets(callback)
	}
	
	/**
	 * Builds a new ServiceBridge each time it is called.
	 */
	override fun create(): WidgetProvider = ServiceBridge()
	
	companion object {
		// Single shared instance, created on first access
		private val instanceLazy: AppHostPresenter by lazy { AppHostPresenter() }

		// @JvmStatic lets Java callers reach the shared object through
		// AppHostPresenter.getInstance() without going through Companion.
		@JvmStatic
		val instance: AppHostPresenter
			get() = instanceLazy

		// @JvmField makes the tag a plain static field for Java, and internal keeps Kotlin access
		// within this module.
		@JvmField
		internal val fragmentTag: String = com.zc.dc.ORIM.O0000(byteArrayOf(), 131)
	}
	
	override fun isWidgetAvailable(): Boolean = value.isWidgetAvailable()
	override fun isLegacyWidgetAvailable(): Boolean = value.isLegacyWidgetAvailable()
	override fun createFragment(className: String, tag: String): Fragment {
		// As in loadWidgets, the log entry is written before the fragment is created.
		SettingsStore.info(com.zc.dc.ORIM.O0000(byteArrayOf(), 222), ORIM.O0000(byteArrayOf(), 76))
		return value.createFragment(className, tag)
	}
	
	override fun loadWidgetsFor(index: Int, callback: Callback<ApiResponse<List<Any>>>) {
		value.loadWidgetsFor(index, callback)
	}
	
	override fun loadShareMessages(index: Int, callback: Callback<ApiResponse<List<ShareMessage>>>) {
		value.loadShareMessages(index, callback)
	}
	
	override fun shareMessage(appName: ShareMessage, index: Int, call: Callback<ApiResponse<List<Any>>>) {
		value.shareMessage(appName, index, call)
	}
	
	override fun createFragmentFor(position: Int, name: String): Fragment = value.createFragmentFor(position, name)
	override fun isLegacyWidgetEnabled(): Boolean = value.isLegacyWidgetEnabled()
}
