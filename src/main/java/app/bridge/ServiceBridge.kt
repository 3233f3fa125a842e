/*
 * Delegates every widget call to a module found through ServiceLocator, with a fixed fallback for
 * each call when no module is registered.
 */
package app.bridge

import androidx.fragment.app.Fragment
import app.cache2.ApiResponse
import app.cache2.Callback3
import app.fragment.host.model.ShareMessage
import app.service.locator.ServiceLocator

/**
 * The widget provider the app hosts: hands each call to the implementation the service table names (a widget
 * module). While the table names none, widgets are not available, every load answers a failed response and the
 * fragments asked for are plain fragments.
 */
class ServiceBridge : WidgetProvider {
    /**
     * The module is looked up once on first use and kept, null included, so a module registered
     * after that first call is never picked up.
     */
    private val module: WidgetProvider? by lazy { ServiceLocator.get(WidgetProvider::class.java) }

    /**
     * == true turns a missing module into false.
     */
    override fun isWidgetAvailable(): Boolean = module?.isWidgetAvailable() == true

    @Deprecated("please custom app widget")
    override fun isLegacyWidgetAvailable(): Boolean = module?.isLegacyWidgetAvailable() == true

    @Deprecated("please custom app widget")
    override fun isLegacyWidgetEnabled(): Boolean = module?.isLegacyWidgetEnabled() == true

    override fun checkWidget(callback: Callback3<Boolean>) {
        // The module's call returns Unit, never null, so the fallback runs only when no module
        // exists.
        module?.checkWidget(callback) ?: callback.accept(false)
    }

    override fun loadWidgetsFor(channel: Int, callback: Callback3<ApiResponse<List<Any>>>) {
        // Without a module the callback still fires at once, so callers never wait on a missing
        // module.
        module?.loadWidgetsFor(channel, callback) ?: callback.accept(ApiResponse.create())
    }

    override fun loadShareMessages(channel: Int, callback: Callback3<ApiResponse<List<ShareMessage>>>) {
        module?.loadShareMessages(channel, callback) ?: callback.accept(ApiResponse.create())
    }

    override fun shareMessage(message: ShareMessage, channel: Int, callback: Callback3<ApiResponse<List<Any>>>) {
        module?.shareMessage(message, channel, callback) ?: callback.accept(ApiResponse.create())
    }

    /**
     * The fallback is a bare Fragment with no view, so the page shows nothing for that channel.
     */
    override fun createFragmentFor(channel: Int, channelName: String): Fragment =
        module?.createFragmentFor(channel, channelName) ?: Fragment()

    override fun loadWidgets(callback: Callback3<ApiResponse<List<Any>>>) {
        module?.loadWidgets(callback) ?: callback.accept(ApiResponse.create())
    }

    override fun createFragment(channelId: String, channelName: String): Fragment =
        module?.createFragment(channelId, channelName) ?: Fragment()
}
