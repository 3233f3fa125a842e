/*
 * Holds one non-final static string, decoded once when the class loads.
 */
package com.qq.e.comm.constants;

import com.zc.dc.StringDecoder;

public class Sig {
    public static String ASSET_PLUGIN_SIG = StringDecoder.decode(new byte[0], 48);
}
