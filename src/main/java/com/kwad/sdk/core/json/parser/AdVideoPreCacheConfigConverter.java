/*
 * Converts an AdVideoPreCacheConfig to and from JSON by casting the model and delegating to static
 * helpers, with key names generated at run time. Unlike most fields in these converters, the
 * pre-cache size has a non-zero fallback on read and is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigConverter
        implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        readFields(((AdVideoPreCacheConfig)jsonModel), jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        return writeFields(((AdVideoPreCacheConfig)jsonModel), jsonObject);
    }

    private static void readFields(AdVideoPreCacheConfig config, JSONObject json)
    {
        if (json == null) {
            return;
        }
        // The fallback size is itself stored as an encoded string
        config.adVideoPreCacheSize = json.optInt(StringDecoder.decode(new byte[]{}, 239), new Integer(StringDecoder.decode(new byte[]{}, 190)).intValue());
        config.continueLoadingAll = json.optBoolean(StringDecoder.decode(new byte[]{}, 38));
    }

    private static JSONObject writeFields(AdVideoPreCacheConfig config, JSONObject json)
    {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // Written unconditionally, so a size of 0 still appears in the output, whereas the flag
        // below appears only when true.
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 112), config.adVideoPreCacheSize);
        if (config.continueLoadingAll) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 194), config.continueLoadingAll);
        }
        return result;
    }
}
