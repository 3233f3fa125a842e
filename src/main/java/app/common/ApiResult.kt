/*
 * Wraps a response as an integer status code with an optional message and payload. The Factory
 * companion builds error results and success results, and success results use code 0.
 */
package app.common

import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

data class ApiResult<T>(
    val code: Int,
    val message: String? = null,
    val data: T? = null,
) {
    companion object Factory {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = -1

        /**
         * When called with no arguments, this gives code -1 with a null message, and data is
         * always null.
         */
        fun <T> create(
            code: Int = CODE_ERROR,
            message: String? = null
        ) = ApiResult<T>(code, message)

        fun <T> success(data: T?) = ApiResult(CODE_SUCCESS, ORIM.decrypt(byteArrayOf(), 70), data)
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 220) + code +
                ORIM.decrypt(byteArrayOf(), 95) + message +
                StringDecoder.decode(byteArrayOf(), 121) + data + ")"
    }
}
