/*
 * Builds keys that each carry one of a name, an ApplicationInfo or a tag, set through one of three
 * factory methods on an otherwise empty instance. equals and hashCode compare all three fields, so
 * two keys match only when the set field and the default values of the other two fields agree.
 */
package app.icon.loader

import android.content.pm.ApplicationInfo
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

class AppDataKey private constructor() {
    @Transient var name = ""
    @Transient var appInfo: ApplicationInfo? = null
    @Transient var tag = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        if (name != (other as AppDataKey).name) return false
        if (appInfo != other.appInfo) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with the multiplier 31. A null appInfo adds 0, which
        // matches equals, where two null appInfo values count as equal.
        return (name.hashCode() * 31 + (appInfo?.hashCode() ?: 0)) * 31 + tag.hashCode()
    }

    override fun toString() = StringDecoder.O0000(byteArrayOf(), 33) + name + ORIM.O0000(byteArrayOf(), 248) +
            appInfo?.packageName + ORIM.O0000(byteArrayOf(), 8) + tag + ORIM.O0000(byteArrayOf(), 193)

    companion object {
        @JvmStatic
        fun withAppInfo(info: ApplicationInfo) = AppDataKey().also { it.appInfo = info }

        @JvmStatic
        fun withName(name: String) = AppDataKey().also { it.name = name }

        @JvmStatic
        fun withTag(tag: String) = AppDataKey().also { it.tag = tag }
    }
}
