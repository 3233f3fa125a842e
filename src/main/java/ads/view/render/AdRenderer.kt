/*
 * Abstract base that attaches an ad or feed view to a ViewHost, caching the controller and
 * credential on the Connection so that later renders for the same connection reuse them. Both
 * public entries call renderInternal, and the mode flag decides whether a template view from the
 * connection's default NativeAdRenderer is tried before the credential's own view. Any exception
 * is caught, reported through the session when one is given, and turned into a false result.
 * Subclasses supply the type tag, the ad format, the controller and the readiness hook.
 */
package ads.view.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.cache2.Callback3
import app.feed.card.FeedCard
import app.net.session.Connection
import app.settings2.Settings2
import ads.view.NativeAdRenderer
import ad.manager.AdHost
import app.ad.render.Credential
import app.log.AppLogger
import app.ads.banner2.ViewHost
import app.ui.ratio.AspectFrameLayout
import app.net.channel.base.SessionState
import app.bridge.ui.RequestHelper
import oooO0OO.oo00Oooo.O0000.nativead.AdData
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

/**
 * 广告渲染器基类
 */
abstract class AdRenderer : AdLoadCallback {

    /**
     * The default close does nothing, so subclasses override it only when they hold resources.
     */
    override fun close() {}

    companion object {
        /**
         * Computed once when the companion object is initialized and exposed as a static field
         * shared by every instance.
         */
        @JvmField
        val ENCODED_TAG = ORIM.decrypt(byteArrayOf(), 104)
    }

    /**
     * Used as the tag for host.attach on the non-template paths, and checked by resolveRender to
     * choose the draw renderer.
     */
    abstract val type: String

    abstract val layoutMode: Int

    abstract val renderStyle: Int

    abstract val adFormat: AdData

    /**
     * 统一渲染入口
     *
     * 当 withAdOverlay=false: 直接挂载渲染器的视图
     * 当 withAdOverlay=true:  优先使用默认渲染器的广告模板视图，失败时挂载渲染器的视图
     */
    private fun renderInternal(
        connection: Connection,
        host: ViewHost,
        session: SessionState?,
        withAdOverlay: Boolean
    ): Boolean {
        return try {
            // A missing context throws here, so the catch below reports the error and the method
            // returns false.
            val ctx = host.context ?: throw Exception(ORIM.decrypt(byteArrayOf(), if (withAdOverlay) 63 else 9))

            // --- 共同：创建或获取缓存的 Controller ---
            val controller = connection.callback ?: createController(ctx, connection.url, connection.owner, session).also {
                // createController runs only while connection.callback is null; after that the
                // stored controller is reused.
                connection.callback = it
            }

            // --- 共同：创建或获取缓存的 Credential ---
            val credential = connection.credential ?: run {
                // The rendering strategy is resolved once per connection, and the stored result
                // skips this step on later calls.
                val r = resolveRender(connection, controller)
                connection.credential = r
                r
            }

            if (withAdOverlay) {
                // --- 动态广告渲染路径 ---
                // 尝试用默认渲染器实时创建广告模板视图
                val defaultCredential = connection.defaultCredential
                // A template is tried only when defaultCredential is a NativeAdRenderer; any other
                // value leaves adView null and forces the fallback.
                val adView = if (defaultCredential is NativeAdRenderer) defaultCredential.createAdView(ctx, adFormat) else null
                // When adView exists it becomes targetView; createHostView runs only when there is
                // neither a template view nor a cached credential view.
                val targetView = adView ?: credential.getView() ?: createHostView(ctx, credential, controller).also {
                    credential.setView(it)
                }

                if (adView != null && defaultCredential is NativeAdRenderer) {
                    // 模板成功 -> 直接展示广告
                    AppLogger.log(Settings2, ORIM.decrypt(byteArrayOf(), 46), ORIM.decrypt(byteArrayOf(), 75))
                    // On the template path the host attaches the view inside onAdViewReady, tagged
                    // with the template name instead of type.
                    defaultCredential.showAd(object : AdHost(host.activity) {
                        override fun onAdViewReady(adView: View, template: String) = host.attach(adView, template)
                    })
                } else {
                    // 模板失败 -> 回退到渲染器的视图
                    AppLogger.log(Settings2, ORIM.decrypt(byteArrayOf(), 88), StringDecoder.decode(byteArrayOf(), 235))
                    // The fallback view is attached under the renderer's own type tag.
                    host.attach(targetView, type)
                }

                // 注册广告容器视图
                if (targetView is ViewGroup) {
                    // Registration applies to either branch, including a template view, whenever
                    // the attached view is a ViewGroup.
                    credential.registerView(ctx, targetView, controller)
                }
            } else {
                // --- 静态渲染路径 ---
                val view = credential.getView() ?: createHostView(ctx, credential, controller).also {
                    credential.setView(it)
                }
                host.attach(view, type)
                if (view is ViewGroup) {
                    credential.registerView(ctx, view, controller)
                }
            }

            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Each mode uses its own message prefix, and a null exception message is appended as
            // the text "null".
            session?.sendRaw(if (withAdOverlay)
                ORIM.decrypt(byteArrayOf(), 219) + e.message
            else
                ORIM.decrypt(byteArrayOf(), 228) + e.message)
            false
        }
    }

    /**
     * 渲染入口 - 纯静态模式（无广告覆盖）
     */
    fun renderInto(connection: Connection, host: ViewHost, session: SessionState?): Boolean {
        return renderInternal(connection, host, session, withAdOverlay = false)
    }

    /**
     * 渲染入口 - 动态广告模式（带广告覆盖）
     */
    fun renderWithAd(connection: Connection, host: ViewHost, session: SessionState?): Boolean {
        return renderInternal(connection, host, session, withAdOverlay = true)
    }

    /**
     * 创建 Controller
     */
    abstract fun createController(ctx: Context, url: String, owner: LifecycleOwner?, session: SessionState?): FeedCard

    /**
     * 创建宿主 View
     */
    private fun createHostView(ctx: Context, render: Credential, controller: FeedCard): View {
        val adContainer = AspectFrameLayout(ctx)
        // isReady is called only when the consumer reports true, and its result is ignored here.
        render.showConsumer(adContainer, object : Callback3<Boolean> {
            override fun accept(b: Boolean) {
                if (b) {
                    isReady()
                }
            }
        })

        val v = render.createView(ctx, adContainer, controller)
        // The inner view's padding moves to the container and is then cleared, so the spacing is
        // applied once rather than twice.
        adContainer.setPadding(v.paddingStart, v.paddingTop, v.paddingEnd, v.paddingBottom)
        v.setPadding(0, 0, 0, 0)
        adContainer.setContent(v, controller.position, controller.kind, controller.columns)
        return adContainer
    }

    /**
     * 解析渲染策略：根据广告类型和列数选择渲染方式
     */
    private fun resolveRender(connection: Connection, controller: FeedCard): Credential {
        // The type check comes first, so a matching type gets the draw renderer even at 4 columns;
        // for example, a 2-column card with a non-matching type falls through to the default
        // renderer.
        if (RequestHelper.isTrustedUrl(type)) {
            return connection.fallbackCredential ?: DefaultNativeDrawRender()
        } else if (controller.columns == 4) {
            return connection.backupCredential ?: DefaultNativeModelRender()
        } else {
            return connection.defaultCredential ?: DefaultNativeRender()
        }
    }

    abstract override fun shouldShowAd(connection: Connection, host: ViewHost, session: SessionState?): Boolean

    abstract fun isReady(): Boolean
}
