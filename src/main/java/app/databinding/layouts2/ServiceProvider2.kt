/*
 * Registers a Keyed implementation through the DRouter Service annotation. Each of its values
 * comes from decoding a byte array with a numeric argument: serviceKey once, and the key and id on
 * every call.
 */
package app.databinding.layouts2

import app.base.model.Keyed
import com.zc.dc.ORIM as StringDecoder
import com.didi.drouter.annotation.Service
import com.zc.dc.ORIM

@Service(function = [Keyed::class])
class ServiceProvider2 : Keyed {
    companion object {
        @JvmField
        val serviceKey = StringDecoder.decode(byteArrayOf(), 6)
    }

    override fun getKey() = StringDecoder.decode(byteArrayOf(), 239)

    override fun getId() = ORIM.decrypt(byteArrayOf(), 145)
}
