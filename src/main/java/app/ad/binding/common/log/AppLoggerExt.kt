package app.ad.binding.common.log

import app.log.AppLogger

/** Logs one line at info level through this logger. */
fun AppLogger.log(tag: String, message: String) = info(tag, message)
