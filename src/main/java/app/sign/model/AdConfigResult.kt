/*
 * Default values make a bare instance an error result: code -1, no message, no config. The shared
 * Factory builds success results with code 0 and failure results with a chosen code and message.
 */
package app.sign.model

/**
 * The result of a remote config request (code, message and the config), with its factory.
 */
data class AdConfigResult<T>(val code: Int = CODE_ERROR, val message: String? = null, val config: T? = null) {

    /** One line for the logs. */
    fun describe(): String = "code=$code message=$message config=$config"

    class Factory {
        fun <T> success(config: T?): AdConfigResult<T> = AdConfigResult(CODE_SUCCESS, null, config)

        /**
         * The failure's config is always null; only its code and message vary.
         */
        fun <T> failure(code: Int = CODE_ERROR, message: String? = null): AdConfigResult<T> = AdConfigResult(code, message)
    }

    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = -1

        @JvmField
        val instance = Factory()
    }
}
