/*
 * Pairs a nullable app id with a non-null code, which Gson maps to the JSON keys appid and code.
 */
package app.fragment.host.model

import com.google.gson.annotations.SerializedName

data class LoginCredentials(@SerializedName("appid") val appId: String?, @SerializedName("code") val code: String)
