package app.menu.model

/**
 * 标题/副标题/详情条目，由 [EntryRegistry] 集中维护。
 */
data class TitledEntry(val title: String, val subtitle: String, val detail: String)
