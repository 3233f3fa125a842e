package errors

/** An HTTP error answer of an app API: [code] is the HTTP status. */
class AdSource(val code: Int, message: String?) : Exception(message)
