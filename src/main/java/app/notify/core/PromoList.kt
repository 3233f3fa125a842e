/*
 * Nested holders with empty defaults, so PromoList() carries an empty item list, which deliver
 * drops.
 */
package app.notify.core

/** A delivered list of promo items (wallpapers the user may preview). */
class PromoList(val payload: Payload = Payload()) {
    class Payload(val items: List<PromoItem> = emptyList()) {
        /** One promo: [key] is the image address, [id] its number. */
        data class PromoItem(val id: Long, val key: String)
    }
}
