/*
 * Reads one integer setting from the raw JSON of the group configuration held by the
 * ActivityHolder singleton. It returns 0 when that configuration is absent, its JSON is empty or
 * cannot be parsed, or the key is missing.
 */
package app.sampling;

import android.text.TextUtils;

import com.zc.dc.ORIM;

import app.ads.config.GroupConfig;
import app.ads.sdk.ActivityHolder;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * 从分组配置的 JSON 中读取一个整型配置项
 */
public class RemoteConfig {
    private static final String TAG = ORIM.decrypt(new byte[]{}, 59);

    public static int readConfigInt() {
        int configValue = 0; // 默认值
        GroupConfig groupConfig = ActivityHolder.getInstance().getGroups();
        if (groupConfig != null) {
            String rawJson = groupConfig.getRawJson();
            AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 44) + rawJson);
            if (!TextUtils.isEmpty(rawJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(rawJson);
                    // optInt gives 0 when the key is absent or not numeric, so callers cannot tell
                    // a missing key from an explicit 0.
                    configValue = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 5));
                    AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 217), ORIM.decrypt(new byte[]{}, 65) + configValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return configValue;
    }
}
