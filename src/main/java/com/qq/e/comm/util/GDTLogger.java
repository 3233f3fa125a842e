package com.qq.e.comm.util;

import com.zc.dc.ORIM;

import app.base.common.core.support.log.Logger2;
import com.zc.dc.StringDecoder;

public class GDTLogger
{
    public static final boolean DEBUG_ENABLE = false;

    public static void e(String tag)
    {
        Logger2.logInfo(ORIM.decrypt(new byte[]{}, 230), tag);
    }

    public static void d(String tag)
    {
    }

    public static void w(String tag)
    {
        Logger2.logInfo(ORIM.decrypt(new byte[]{}, 88), tag);
    }

    public static void i(String tag)
    {
    }

    public static void e(String msg, Throwable tr)
    {
        if (tr == null)
        {
            Logger2.logInfo(StringDecoder.decode(new byte[]{}, 196), msg);
        }
        else
        {
            Logger2.logWarning(ORIM.decrypt(new byte[]{}, 165), msg, tr);
        }
    }

    public static void w(String msg, Throwable tr)
    {
        if (tr == null)
        {
            Logger2.logWarning(StringDecoder.decode(new byte[]{}, 12), msg);
        }
        else
        {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 205), msg, tr);
        }
    }
}
