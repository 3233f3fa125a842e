/*
 * Registers this Keyed implementation with the DRouter service registry. Its key and id are
 * computed from ORIM calls on each access, while SERVICE_KEY is computed once and exposed as a
 * static field.
 */
package app.promo.ui

import app.base.model.Keyed
import com.zc.dc.ORIM as StringDecoder
import com.didi.drouter.annotation.Service
import com.zc.dc.ORIM

@Service(function = [Keyed::class])
class PromoServiceImpl : Keyed {

    override fun getKey(): String = ORIM.decrypt(byteArrayOf(), 102)

    override fun getId(): Any = StringDecoder.decode(byteArrayOf(), 221)

    companion object {
        @JvmField
        val SERVICE_KEY = ORIM.decrypt(byteArrayOf(), 200)
    }
}
