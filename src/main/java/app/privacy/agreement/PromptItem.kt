package app.privacy.agreement

/** A row of the privacy dialogs' permission list: icon, title, description and the key it was made for. */
data class PromptItem(val iconRes: Int, val title: String, val desc: String, val type: String)
