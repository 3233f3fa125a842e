// Stand-in for the ad-mediation SDK's default native renderers (DefaultNativeRender, DefaultNativeModelRender,
// DefaultNativeDrawRender, kept by the SDK in this package), which no registry serves. Each lays out the ad's card
// plainly: its media view, title and action text; the whole view is the click area.
package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ad.render.Credential
import app.cache2.Callback3
import app.feed.card.FeedCard

open class DefaultNativeRender : Credential {
    private var view: View? = null

    override fun getView(): View? = view

    override fun setView(view: View) {
        this.view = view
    }

    override fun createView(context: Context, parent: ViewGroup, card: FeedCard): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            (card.contentView.parent as? ViewGroup)?.removeView(card.contentView)
            addView(card.contentView)
            addView(TextView(context).apply { text = card.title })
            addView(TextView(context).apply { text = card.actionLabel })
        }

    override fun registerView(context: Context, parent: ViewGroup, card: FeedCard) {
        parent.setOnClickListener(card.clickListener)
        card.binder?.accept(parent, listOf<View>(parent))
    }

    override fun showConsumer(parent: ViewGroup, consumer: Callback3<Boolean>) {
        parent.post { consumer.accept(true) }
    }
}

class DefaultNativeModelRender : DefaultNativeRender()

class DefaultNativeDrawRender : DefaultNativeRender()
