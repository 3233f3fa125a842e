package app.config.model

class ConfigException(
    message: String?,
    val code: Int,
    val detail: String
) : IllegalStateException(message)
