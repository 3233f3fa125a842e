package com.qq.e.comm.constants;

import strings.protect.runtime.codec.impl.StringDecoder;

public class Sig {
    public static String ASSET_PLUGIN_SIG = StringDecoder.decode(new byte[0], 48);
}
