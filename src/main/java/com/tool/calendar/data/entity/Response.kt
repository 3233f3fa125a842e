/*
 * Wraps an API reply: a generic payload under "data", a numeric code and a message, all filled by
 * Gson. isSuccess tests only for code 200, and hasData tests only for a non-null payload. The two
 * checks are independent, so a reply with code 200 may still carry no data.
 */
package com.tool.calendar.data.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Response<T> : Serializable {

    @SerializedName(value = "data")
    val data: T? = null

    fun hasData(): Boolean {
        return  this.data!=null
    }

    @SerializedName(value = "code")
    private val code: Int = 0

    @SerializedName(value = "message")
    private val message: String? = null



    fun isSuccess(): Boolean {
        return code == 200
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Response<*>) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Starts from the code value itself, then folds in message and data with 31, using 0 for null.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "Response(code=" + code + ", message=" + message + ", data=" + data + ")"
    }
}
