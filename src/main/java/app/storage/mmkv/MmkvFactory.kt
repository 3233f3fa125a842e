/*
 * Supplies the MMKV instance as a no-argument function, so it can be handed directly to lazy.
 */
package app.storage.mmkv

import com.tencent.mmkv.MMKV
import com.zc.dc.ORIM

/******************************
 *
 * MMKV实例工厂
 * 负责创建MMKV实例
 *
 ******************************/
internal object MmkvFactory : () -> MMKV {

    override fun invoke(): MMKV {
        return MMKV.mmkvWithID(ORIM.decrypt(byteArrayOf(), 200))
    }
}
