/*
 * Renders a FeedCard into a layout a subclass supplies. createView asks the subclass for a root
 * and for optional slot views, fills each slot from the card, stores each slot's view id in the
 * card's extras and collects the slots. registerView then passes those collected views to the
 * card's binder, so it must follow createView for the same card. showConsumer reports readiness
 * once the parent has been laid out, and the view passed to setView is held only through a soft
 * reference.
 */
package app.ad.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.feed.card.FeedCard
import app.image.ImageLoaderWrapper
import app.cache2.Callback3
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import java.lang.ref.SoftReference

//用于把数据渲染UI
abstract class AdViewRenderer : Credential {
    /**
     * createView clears this before collecting views, so registerView only ever receives the slots
     * of the most recent createView call.
     */
    private val registerViews = mutableListOf<View>()

    /**
     * Under memory pressure the view may be reclaimed, and getView then returns null.
     */
    private var viewRef: SoftReference<View>? = null

    override fun getView(): View? = viewRef?.get()

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    override fun createView(context: Context, parent: ViewGroup, card: FeedCard): View {
        registerViews.clear()
        val root = getRoot(context, parent, card)
        // layoutId
        card.putExtra(StringDecoder.decode(byteArrayOf(), 93), getLayoutId())

        // media
        getMediaContainer()?.also {
            registerViews.add(it)
            card.putExtra(StringDecoder.decode(byteArrayOf(), 175), it.id)

            // The content view's old parent is emptied as well, because addView throws if the
            // child still has a parent. That removes every child of the old parent, not just the
            // content view.
            it.removeAllViews()
            (card.contentView.parent as? ViewGroup)?.removeAllViews()

            it.addView(card.contentView)
        }

        // title
        getTitleView()?.also {
            registerViews.add(it)
            card.putExtra(StringDecoder.decode(byteArrayOf(), 243), it.id)

            it.text = card.title
        }

        // desc
        getDescView()?.also {
            registerViews.add(it)
            card.putExtra(StringDecoder.decode(byteArrayOf(), 97), it.id)

            it.text = card.subtitle
        }

        // action button
        getActionButtonView()?.also {
            registerViews.add(it)
            card.putExtra(StringDecoder.decode(byteArrayOf(), 98), it.id)

            it.text = card.url
        }

        // icon
        getIconView()?.also {
            registerViews.add(it)
            card.putExtra(ORIM.decrypt(byteArrayOf(), 23), it.id)

            // The icon image is loaded from the card's actionLabel.
            ImageLoaderWrapper.getInstance().loadImageAwait(it, card.actionLabel)
        }

        // logo
        getLogoView()?.also { iwLogoView ->
            registerViews.add(iwLogoView)
            card.putExtra(ORIM.decrypt(byteArrayOf(), 40), iwLogoView.id)

            // logo - icon
            card.icon?.takeIf { !it.isRecycled }?.also {
                // The logo is shown only for a bitmap that has not been recycled; otherwise its
                // visibility stays as the layout set it.
                iwLogoView.visibility = View.VISIBLE
                iwLogoView.setImageBitmap(it)
            }
        }

        // 角标
        getMarkView()?.also { iwView ->
            registerViews.add(iwView)
            // mark
            card.putExtra(ORIM.decrypt(byteArrayOf(), 51), iwView.id)

            // Only an exact match with the decoded value shows the mark; any other note, including
            // null, hides it.
            if (card.note == ORIM.decrypt(byteArrayOf(), 200)) {
                iwView.visibility = View.VISIBLE
            } else {
                iwView.visibility = View.GONE
            }
        }

        // 关闭按钮点击交给卡片的点击监听
        getCloseView()?.setOnClickListener { card.clickListener?.onClick(it) }

        return root
    }

    override fun registerView(context: Context, parent: ViewGroup, card: FeedCard) {
        // Without a binder nothing is registered, and the collected views are simply left unused.
        card.binder?.accept(parent, registerViews)
    }

    override fun showConsumer(parent: ViewGroup, consumer: Callback3<Boolean>) {
        // A parent that is already laid out with no pending layout request is ready at once;
        // otherwise the callback waits for the next layout pass.
        if (ViewCompat.isLaidOut(parent) && !parent.isLayoutRequested) {
            consumer.accept(true)
        } else {
            parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first means the consumer is called once, even if
                    // layout happens again later.
                    v.removeOnLayoutChangeListener(this)
                    consumer.accept(true)
                }
            })
        }
    }

    /**
     * The default of 0 is still written to the extras when a subclass does not override this.
     */
    open fun getLayoutId(): Int = 0

    /**
     * 广告容器
     * 必须返回
     */
    abstract fun getRoot(context: Context, parent: ViewGroup, data: FeedCard): View

    open fun getMediaContainer(): ViewGroup? = null

    // 标题、描述、CTA按钮。这三个按钮不是必填，但如果能填就填
    open fun getTitleView(): TextView? = null

    open fun getDescView(): TextView? = null

    open fun getActionButtonView(): TextView? = null

    // icon
    open fun getIconView(): ImageView? = null

    // logo
    open fun getLogoView(): ImageView? = null

    //广告角标
    open fun getMarkView(): View? = null

    // 关闭按钮
    open fun getCloseView(): View? = null

    companion object {
        private val TAG = ORIM.decrypt(byteArrayOf(), 101)
    }
}
