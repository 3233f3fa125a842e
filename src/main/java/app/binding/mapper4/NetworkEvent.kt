package app.binding.mapper4

data class NetworkEvent(
    val isActive: Boolean,
    val tagText: String,
    val createdAt: Long
) {
    // True when other repeats this event's state and tag less than 800 after it
    fun isDuplicateOf(other: NetworkEvent): Boolean {
        return this.tagText == other.tagText
            && this.isActive == other.isActive
            && other.createdAt - this.createdAt < 800
    }
}
