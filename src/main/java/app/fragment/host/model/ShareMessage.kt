/*
 * Holds a text and channel pair that Gson maps to JSON. @Parcelize generates the Parcelable code,
 * so instances can be put into a Bundle or Intent.
 */
package app.fragment.host.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareMessage(
	@SerializedName("text") val text: String,
	@SerializedName("channel") val channel: String
) : Parcelable
