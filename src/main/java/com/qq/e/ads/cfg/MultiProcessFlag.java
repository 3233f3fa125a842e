/*
 * Holds a process-wide flag for multi-process mode that can be set only once, with multiProcessSet
 * recording whether setMultiProcess has already run.
 */
package com.qq.e.ads.cfg;

import com.qq.e.comm.util.GDTLogger;

import com.zc.dc.StringDecoder;

public class MultiProcessFlag {
    /**
     * Stays false until setMultiProcess is first called.
     */
    public static boolean multiProcess;
    public static boolean multiProcessSet;

    public static boolean isMultiProcess() {
        return multiProcess;
    }

    // Only the first call takes effect; later calls just log a warning.
    public static void setMultiProcess(boolean enabled) {
        if (!multiProcessSet) {
            multiProcessSet = true;
            multiProcess = enabled;
        } else {
            GDTLogger.w(StringDecoder.decode(new byte[]{}, 17));
        }
    }

    public MultiProcessFlag() {
        super();
    }
}
