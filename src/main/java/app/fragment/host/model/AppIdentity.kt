/*
 * Carries a nullable app id, which Gson reads from and writes to the JSON key appid.
 */
package app.fragment.host.model

import com.google.gson.annotations.SerializedName

data class AppIdentity(@SerializedName("appid") val appId: String?)
