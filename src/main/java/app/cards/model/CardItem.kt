/*
 * Describes one card: icon drawable, texts, highlight flag and click action, each defaulting to
 * zero, empty or false.
 */
package app.cards.model

import androidx.annotation.DrawableRes

data class CardItem(
	@DrawableRes var type: Int = 0,
	var title: String = "",
	var subtitle: String = "",
	var highlighted: Boolean = false,
	var footer: String = "",
	var onClick: () -> Unit = {},
)
