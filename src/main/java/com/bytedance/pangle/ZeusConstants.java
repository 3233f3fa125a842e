/*
 * Holds shared settings for the plugin framework: download and refresh timings, a size cap, and
 * strings for directories, metadata, the config server, the target activity and provider
 * authorities, which are decoded once when the class initializes.
 */
package com.bytedance.pangle;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * 常量类
 */

public class ZeusConstants {
    /**
     * AUTO_DOWNLOAD_INTERVAL is in seconds, while the other intervals below are in milliseconds,
     * so mixing them needs a factor of 1000.
     */
    public static final long AUTO_DOWNLOAD_INTERVAL = 30 * 60;//NOTE 单位：s
    /**
     * 32 * 1024 * 1024 evaluates to 33,554,432.
     */
    public static final int MAX_SIZE = 32 * 1024 * 1024;
    public static final long PRE_DOWNLOAD_PLUGIN_PAST_TIME = 24 * 60 * 60 * 1000;//NOTE 24小时
    public static final long DOWNLOAD_TEMP_FILE_PAST_TIME = 72 * 60 * 60 * 1000;//NOTE 72小时
    public static final long REQUEST_HAS_NEW_PLUGIN_INTERVAL = 5 * 1000;//NOTE 5 秒

    public static final long FETCH_PLUGIN_CONFIG_MIN_INTERVAL = 5 * 60 * 1000;//NOTE 5分钟
    /**
     * These four directory and path fields are not final, so other code can reassign them after
     * class initialization.
     */
    public static String INTERNAL_PLUGIN_DIR = ORIM.decrypt(new byte[]{}, 155);
    public static String DOWNLOAD_DIR = ORIM.decrypt(new byte[]{}, 158);
    public static String PLUGIN_DIR = ORIM.decrypt(new byte[]{}, 225);
    public static String INTERNAL_PLUGIN_ASSETS_PATH = StringDecoder.decode(new byte[]{}, 221);
    public static final String METE_DATA_PREFIX = StringDecoder.decode(new byte[]{}, 42).toUpperCase() + ORIM.decrypt(new byte[]{}, 238);
    public static final String sdkId = StringDecoder.decode(new byte[]{}, 108);

    public static final String CONTENT_TYPE = ORIM.decrypt(new byte[]{}, 101);
    public static final String PLUGIN_CONFIG_SERVER_URL = StringDecoder.decode(new byte[]{}, 85);
    public static final String TARGET_ACTIVITY = StringDecoder.decode(new byte[]{}, 229);
    public static final String SERVER_MANAGER_AUTHORITY = ORIM.decrypt(new byte[]{}, 103);
    public static final String PROVIDER_MANAGER_AUTHORITY = StringDecoder.decode(new byte[]{}, 97);
}
