/*
 * Carries visibility flags and permission settings read from the JSON keys in its annotations.
 * Four checks compare string flags against fixed ORIM values by plain equality. toString prints
 * five of the fields between labels that ORIM supplies.
 */
package app.config.model

import com.zc.dc.ORIM as StringDecoder
import com.google.gson.annotations.SerializedName
import com.zc.dc.ORIM

/**
 * Every constructor parameter has a default, so the class can be built with no arguments.
 */
data class PermissionConfig(
    @SerializedName("showPrivacy") var privacyVisible: String? = StringDecoder.decode(byteArrayOf(), 244),
    @SerializedName("showWallpaper") var wallpaperVisible: String? = StringDecoder.decode(byteArrayOf(), 22),
    @SerializedName("showPermission") var permissionVisible: String? = StringDecoder.decode(byteArrayOf(), 165),
    @SerializedName("a") var flagOne: String? = StringDecoder.decode(byteArrayOf(), 151),
    @SerializedName("b") var flagTwo: String? = StringDecoder.decode(byteArrayOf(), 19),
    @SerializedName("permissionCtr") var permissionCounter: String = StringDecoder.decode(byteArrayOf(), 215),
    @SerializedName("permissionTimeoutInit") var permissionTimeoutInit: String? = null,
    @SerializedName("maxPerSdk") var maxPerSdk: Int = 28,
    @SerializedName("showWidget") var widgetVisible: String? = ORIM.decrypt(byteArrayOf(), 255),
    @SerializedName("nqdt") var nqdtValue: String? = ORIM.decrypt(byteArrayOf(), 130)
) {
    fun isPrivacyVisibleMarked(): Boolean = privacyVisible == StringDecoder.decode(byteArrayOf(), 212)

    /**
     * StringDecoder is an import alias of ORIM, so this decrypt call and the decode calls in the
     * other checks go to the same class.
     */
    fun isFlagOneMarked(): Boolean = flagOne == ORIM.decrypt(byteArrayOf(), 0)

    fun isWallpaperVisibleMarked(): Boolean = wallpaperVisible == StringDecoder.decode(byteArrayOf(), 118)
    
    fun isPermissionVisibleMarked(): Boolean = permissionVisible == StringDecoder.decode(byteArrayOf(), 123)

    // Only a subset of the fields is included in the textual form.
    override fun toString(): String =
        ORIM.decrypt(byteArrayOf(), 206) + privacyVisible +
            ORIM.decrypt(byteArrayOf(), 38) + wallpaperVisible +
            ORIM.decrypt(byteArrayOf(), 231) + permissionVisible +
            ORIM.decrypt(byteArrayOf(), 71) + flagOne +
            StringDecoder.decode(byteArrayOf(), 240) + nqdtValue + ")"
}
