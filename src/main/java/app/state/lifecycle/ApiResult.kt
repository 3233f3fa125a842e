/*
 * Models an API call's state as one of three subclasses, each holding an optional value and, for
 * failures, a key; each subclass answers the three state checks with fixed booleans.
 */
package app.state.lifecycle

sealed class ApiResult<T>(
    val value: T? = null,
    val key: String? = null,
) {

    /**
     * Empty can still carry a value, so hasValue may be true while isEmpty is also true.
     */
    class Empty<T>(value: T? = null) : ApiResult<T>(value, null) {
        override fun isLoading(): Boolean = false
        override fun isEmpty(): Boolean = true
        override fun isError(): Boolean = false
    }

    class Failure<T>(key: String, value: T? = null) : ApiResult<T>(value, key) {
        override fun isLoading(): Boolean = false
        override fun isEmpty(): Boolean = false
        override fun isError(): Boolean = true
    }

    class Loading<T>(value: T) : ApiResult<T>(value, null) {
        override fun isLoading(): Boolean = true
        override fun isEmpty(): Boolean = false
        override fun isError(): Boolean = false
    }

    /** States */
    open fun hasValue() = value != null
    abstract fun isLoading(): Boolean
    abstract fun isEmpty(): Boolean
    abstract fun isError(): Boolean

}
