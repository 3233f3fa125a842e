package app.ad.binding.account

/** The user the app runs for; [app.ad.binding.core.GuestUser] until someone logs in. */
open class User(val id: String = "", val name: String = "")
