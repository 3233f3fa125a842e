package app.auth.model

data class Credentials(
    var accountName: String = "",
    var secret: String = "",
    var endpoint: String = ""
) {
    // Not part of equals, hashCode, toString or copy.
    var attachment: Any? = null
}
