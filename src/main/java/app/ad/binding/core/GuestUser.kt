package app.ad.binding.core

import app.ad.binding.account.User

/** The user before any login. */
class GuestUser : User()
