/*
 * Holds a status code, an optional message and an optional payload for a server reply. The
 * companion builds failure replies with no data and success replies that carry data. isOk treats
 * only code 0 as success.
 */
package app.cache2

import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

/**
 * Wrapper for server response payloads.
 */
data class ApiResponse<T>(var code: Int, var message: String? = null, var data: T? = null) {
    companion object {
        private val CODE_OK = 0
        private val CODE_FAIL = 1

        /**
         * Defaults to code 1, so create() with no arguments yields a failed response whose data is
         * null.
         */
        fun <T> create(
            code: Int = codeFail,
            message: String? = StringDecoder.decrypt(byteArrayOf(), 230)
        ): ApiResponse<T> {
            return ApiResponse(code, message, null)
        }

        fun <T> of(data: T): ApiResponse<T> {
            return ApiResponse(codeOk, ORIM.decrypt(byteArrayOf(), 174), data)
        }

        val codeOk: Int
            get() = CODE_OK

        val codeFail: Int
            get() = CODE_FAIL
    }

    fun isOk(): Boolean {
        return code == CODE_OK
    }

    override fun toString(): String {
        return StringDecoder.decrypt(byteArrayOf(), 242) + code + StringDecoder.decrypt(byteArrayOf(), 74) + message + StringDecoder.decrypt(byteArrayOf(), 68) +
                data + ORIM.decrypt(byteArrayOf(), 92)
    }
}
