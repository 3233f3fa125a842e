/*
 * Wraps one shared tagged logger, created once when the object is first used; each public log
 * method joins its tag and message with a single space and passes that text to the logger.
 */
package app.crash

import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder

/**
 * 日志工具类
 */
object AppLogger {
    
    private val logger = Logger2.getLogger(StringDecoder.decrypt(byteArrayOf(), 153))
    
    // 日志方法
    fun logDebug(tag: String, msg: String) {
        logger.traceMsg("$tag $msg")
    }
    
    fun logInfo(tag: String, msg: String) {
        logger.warnMsg("$tag $msg")
    }
    
    fun logWarning(tag: String, msg: String) {
        logger.trace("$tag $msg")
    }
    
    fun logError(tag: String, msg: String) {
        logger.notice("$tag $msg")
    }
    
    // 获取 logger 实例的方法
    fun getLogger(): Logger2.TaggedLogger {
        return logger
    }
}
