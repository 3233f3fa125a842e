/*
 * The contract of a renderer that holds one view. It builds that view from a FeedCard inside a
 * parent, registers it, and shows it, giving a Boolean result to a Callback3.
 */
package app.ad.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cache2.Callback3
import app.feed.card.FeedCard

/** Renders an ad's [FeedCard] into a view; [AdViewRenderer] is the base of the renderers. */
interface Credential {
    fun getView(): View?
    fun setView(view: View)
    fun createView(context: Context, parent: ViewGroup, card: FeedCard): View
    fun registerView(context: Context, parent: ViewGroup, card: FeedCard)
    fun showConsumer(parent: ViewGroup, consumer: Callback3<Boolean>)
}
