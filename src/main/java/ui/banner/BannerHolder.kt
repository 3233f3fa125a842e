/*
 * Wraps the card's content view in a new FrameLayout, makes the parent the click target and
 * reports success through a post on the parent.
 */
package ui.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.render.Credential
import app.cache2.Callback3
import app.feed.card.FeedCard

/** Renders a banner ad's card in a sheet: the card's own content view; the whole view is the click area. */
class BannerHolder : Credential {
    private var view: View? = null

    override fun getView(): View? = view

    override fun setView(view: View) {
        this.view = view
    }

    /**
     * The content view is detached from any earlier parent first, since addView throws for a view
     * that already has one.
     */
    override fun createView(context: Context, parent: ViewGroup, card: FeedCard): View =
        FrameLayout(context).apply {
            (card.contentView.parent as? ViewGroup)?.removeView(card.contentView)
            addView(card.contentView)
        }

    override fun registerView(context: Context, parent: ViewGroup, card: FeedCard) {
        // The binder gets the parent both as the container and as the sole click view.
        parent.setOnClickListener(card.clickListener)
        card.binder?.accept(parent, listOf<View>(parent))
    }

    override fun showConsumer(parent: ViewGroup, consumer: Callback3<Boolean>) {
        parent.post { consumer.accept(true) }
    }
}
