/*
 * Builds a list of label pairs in a fixed order on each call. The first part of each pair comes
 * from the ORIM class, called either by its own name or through the StringDecoder alias, since
 * both imports name the same class. The second part is string resource text looked up through the
 * Context the caller passes in.
 */
package app.labels

import android.content.Context
import app.common.resources.string.ids.SharedResources
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R
import com.zc.dc.ORIM

/**
 * The object keeps no state and caches nothing, so every call repeats all of the lookups.
 */
object LabelCatalog {
    /**
     * Returns 32 pairs. The resource text follows the Context's current configuration, such as its
     * locale, so the second parts can change between calls while the order of pairs stays the
     * same. If a resource id is missing, getString throws Resources.NotFoundException and no list
     * is returned.
     */
    fun getLabels(context: Context): List<Pair<String, String>> {
        // listOf keeps its arguments in order and allows repeats, so callers get pairs in exactly
        // this order and nothing checks whether first parts repeat. For example, the iol and euw
        // entries pass the same arguments to decode. Every entry reads a resource from the app's R
        // class except one, which reads SharedResources.StringIds.labelName.
        return listOf(
            StringDecoder.decode(byteArrayOf(), 251) to context.resources.getString(R.string.s4_),
            StringDecoder.decode(byteArrayOf(), 24) to context.resources.getString(R.string.gcb),
            StringDecoder.decode(byteArrayOf(), 57) to context.resources.getString(R.string.iol),
            StringDecoder.decode(byteArrayOf(), 93) to context.resources.getString(R.string.cwa),
            StringDecoder.decode(byteArrayOf(), 127) to context.resources.getString(R.string.t_5),
            StringDecoder.decode(byteArrayOf(), 115) to context.resources.getString(R.string.ipw),
            ORIM.decrypt(byteArrayOf(), 95) to context.resources.getString(R.string.sc9),
            StringDecoder.decode(byteArrayOf(), 90) to context.resources.getString(R.string.m9o),
            StringDecoder.decode(byteArrayOf(), 125) to context.resources.getString(R.string.lfl),
            StringDecoder.decode(byteArrayOf(), 187) to context.resources.getString(R.string.a8s),
            ORIM.decrypt(byteArrayOf(), 182) to context.resources.getString(R.string.bec),
            StringDecoder.decode(byteArrayOf(), 215) to context.resources.getString(R.string.b0k),
            StringDecoder.decode(byteArrayOf(), 57) to context.resources.getString(R.string.euw),
            ORIM.decrypt(byteArrayOf(), 114) to context.resources.getString(R.string.pdi),
            StringDecoder.decode(byteArrayOf(), 186) to context.resources.getString(R.string.bxw),
            ORIM.decrypt(byteArrayOf(), 36) to context.resources.getString(R.string.e68),
            StringDecoder.decode(byteArrayOf(), 138) to context.resources.getString(R.string.lql),
            StringDecoder.decode(byteArrayOf(), 58) to context.resources.getString(R.string.t6p),
            ORIM.decrypt(byteArrayOf(), 207) to context.resources.getString(R.string.le7),
            ORIM.decrypt(byteArrayOf(), 168) to context.resources.getString(SharedResources.StringIds.labelName),
            ORIM.decrypt(byteArrayOf(), 49) to context.resources.getString(R.string.h13),
            ORIM.decrypt(byteArrayOf(), 236) to context.resources.getString(R.string.vqg),
            ORIM.decrypt(byteArrayOf(), 200) to context.resources.getString(R.string.hip),
            StringDecoder.decode(byteArrayOf(), 16) to context.resources.getString(R.string.c_i),
            StringDecoder.decode(byteArrayOf(), 78) to context.resources.getString(R.string.y72),
            StringDecoder.decode(byteArrayOf(), 228) to context.resources.getString(R.string.cgp),
            ORIM.decrypt(byteArrayOf(), 25) to context.resources.getString(R.string.nz),
            ORIM.decrypt(byteArrayOf(), 241) to context.resources.getString(R.string.oya),
            ORIM.decrypt(byteArrayOf(), 239) to context.resources.getString(R.string.nmj),
            StringDecoder.decode(byteArrayOf(), 61) to context.resources.getString(R.string.odt),
            ORIM.decrypt(byteArrayOf(), 98) to context.resources.getString(R.string.zyu),
            ORIM.decrypt(byteArrayOf(), 44) to context.resources.getString(R.string.gzy)
        )
    }
}
