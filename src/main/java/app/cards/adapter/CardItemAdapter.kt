/*
 * Fills a card row from a CardItem by looking up its views by id, so one adapter can serve any
 * layout that holds some of those views; a missing view is skipped, and empty text or a zero icon
 * hides its view.
 */
package app.cards.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.cards.model.CardItem
import ui.adapter.module.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pineapple.weather.R

class CardItemAdapter(layoutRes: Int) : BaseBindingAdapter<CardItem, BaseViewHolder>(layoutRes) {
	override fun convert(holder: BaseViewHolder, item: CardItem) {
		val v = holder.itemView
		val title = v.findViewById<TextView>(R.id.title)
		title?.text = item.title
		val subtitle = v.findViewById<TextView>(R.id.sk8)
		subtitle?.let {
			// An empty subtitle hides the view; the text is still set either way.
			it.visibility = if (item.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
			it.text = item.subtitle
		}
		val footer = v.findViewById<TextView>(R.id.ou4)
		footer?.let {
			it.visibility = if (item.footer.isNotEmpty()) View.VISIBLE else View.GONE
			it.text = item.footer
		}
		// A zero resource id means the item has no icon
		val icon = v.findViewById<ImageView>(R.id.v54)
		icon?.let {
			it.visibility = if (item.type != 0) View.VISIBLE else View.GONE
			it.setImageResource(item.type)
		}
		val vip = v.findViewById<ImageView>(R.id.a0a)
		// The a0a image shows only when the item is highlighted.
		vip?.visibility = if (item.highlighted) View.VISIBLE else View.GONE
	}
}
