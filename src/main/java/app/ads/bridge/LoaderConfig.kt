/*
 * Holds a loader's settings in an immutable data class whose class, logger and name are supplied
 * through Callables, so each value is computed only when its Callable is called. Only provider and
 * classProvider have no defaults.
 */
package app.ads.bridge

import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder
import java.util.concurrent.Callable

data class LoaderConfig(
    val enabled: Boolean = false,
    val provider: ProviderRef,
    val classProvider: Callable<Class<*>>,
    val resultProvider: Callable<Logger2.TaggedLogger> = Callable { Logger2.current() },
    val preloaded: Boolean = false,
    val logging: Boolean = false,
    val nameProvider: Callable<String> = Callable {
        StringDecoder.decode(
            byteArrayOf(),
            235
        )
    },
)
