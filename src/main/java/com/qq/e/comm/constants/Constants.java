/*
 * Shared constants: -1 marks an absent eCPM; one deprecated key is decoded at class load.
 */
package com.qq.e.comm.constants;

import com.zc.dc.ORIM;

public class Constants {
    public static final int NONE_ECPM = -1;

    public static final class KEYS {
        @Deprecated
        public static final String EXPOSED_CLICK_URL_KEY = ORIM.decrypt(new byte[0], 223);
    }
}
