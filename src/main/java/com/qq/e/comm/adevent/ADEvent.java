/*
 * Carries an integer event type and a variadic parameter array, and returns parameters by position
 * after a runtime class check. Types below 100 are logged when the event is built but still
 * accepted. A lookup that finds a null or a wrong-class value logs the event type and returns null
 * rather than throwing.
 */
package com.qq.e.comm.adevent;

import com.qq.e.comm.util.GDTLogger;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class ADEvent {
    public final int type;
    public final Object[] params;

    public ADEvent(int type, Object... params) {
        this.type = type;
        this.params = params;
        if (type < 100) {
            this.logError(ORIM.decrypt(new byte[0], 251) + type);
        }
    }

    public int getType() {
        return this.type;
    }

    public <T> T getParam(Class<T> type) {
        return this.getParam(0, type);
    }

    public <T> T getParam(int index, Class<T> type) {
        if (type == null) {
            return null;
        } else {
            Object[] values = this.params;
            // An index at or past the end, or a null array, yields null without logging.
            if (values != null && values.length > index) {
                Object p = this.params[index];
                if (p == null) {
                    GDTLogger.e(StringDecoder.decode(new byte[0], 198) + this.type);
                    return null;
                } else if (!type.isInstance(p)) {
                    this.logError(ORIM.decrypt(new byte[0], 138) + this.type + ORIM.decrypt(new byte[0], 6) + type.getName() + StringDecoder.decode(new byte[0], 246) + p.getClass().getName());
                    return null;
                } else {
                    // This unchecked cast cannot fail, since isInstance has just accepted p.
                    return (T) p;
                }
            } else {
                return null;
            }
        }
    }

    public final void logError(String msg) {
        GDTLogger.e(msg);
    }
}
