/*
 * Converts an interaction-info model to and from JSON. parseJson casts the generic model and fills
 * its fields from the object. toJson casts the model and writes its fields into the given object,
 * or into a new one. Reading gives some numeric fields non-zero fallbacks and rebuilds every
 * nested model, which then parses its own sub-object. Writing leaves out the style and media flag
 * while they hold their zero or false values, and hands nested models to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdMatrixInfo.AdInteractionInfo} from and to JSON.
 */
public final class AdInteractionInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any model that is not an AdInteractionInfo,
        // before any field is read.
        readInfo((AdMatrixInfo.AdInteractionInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeInfo((AdMatrixInfo.AdInteractionInfo) jsonModel, json);
    }

    private static void readInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject json) {
        // With a null json nothing is assigned, so scalar fields and nested models keep their
        // previous values.
        if (json != null) {
            adInteractionInfo.interactiveStyle = json.optInt(StringDecoder.decode(new byte[]{}, 159));
            // optInt returns the fallback only when the key is missing or its value cannot be read
            // as a number; the fallback is the decoded string parsed as an int.
            adInteractionInfo.interactivityDefaultStyle = json.optInt(ORIM.decode(new byte[]{}, 90), new Integer(StringDecoder.decode(new byte[]{}, 227)).intValue());
            adInteractionInfo.isMediaDisable = json.optBoolean(StringDecoder.decode(new byte[]{}, 92));
            adInteractionInfo.switchDefaultTime = json.optLong(ORIM.decode(new byte[]{}, 21), new Long(ORIM.decode(new byte[]{}, 28)).longValue());
            // Each nested model is replaced by a fresh instance before parsing, so nested state
            // from an earlier parse is dropped even when the sub-object is absent.
            adInteractionInfo.shakeInfo = new AdMatrixInfo.ShakeInfo();
            adInteractionInfo.shakeInfo.parseJson(json.optJSONObject(ORIM.decode(new byte[]{}, 135)));
            adInteractionInfo.rotateInfo = new AdMatrixInfo.RotateInfo();
            adInteractionInfo.rotateInfo.parseJson(json.optJSONObject(ORIM.decode(new byte[]{}, 206)));
            adInteractionInfo.slideInfo = new AdMatrixInfo.SplashSlideInfo();
            adInteractionInfo.slideInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 50)));
            adInteractionInfo.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
            adInteractionInfo.splashActionBarInfo.parseJson(json.optJSONObject(ORIM.decode(new byte[]{}, 247)));
            adInteractionInfo.tkDefaultTimeout = json.optLong(StringDecoder.decode(new byte[]{}, 18), new Long(ORIM.decode(new byte[]{}, 130)).longValue());
        }
    }

    private static JSONObject writeInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject json) {
        // A caller-supplied object is filled in place and returned; a new object is created only
        // for null.
        JSONObject target = json == null ? new JSONObject() : json;
        // Skipping zero is lossless on a round trip, because an absent key read back with optInt
        // gives 0 again; the same holds for the false media flag with optBoolean.
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 7), adInteractionInfo.interactiveStyle);
        }
        // Written even when zero, since reading it back without the key would yield its non-zero
        // fallback instead.
        JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 144), adInteractionInfo.interactivityDefaultStyle);
        if (adInteractionInfo.isMediaDisable) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 205), adInteractionInfo.isMediaDisable);
        }
        JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 175), adInteractionInfo.switchDefaultTime);
        JsonUtils.putModel(target, ORIM.decode(new byte[]{}, 215), adInteractionInfo.shakeInfo);
        JsonUtils.putModel(target, ORIM.decode(new byte[]{}, 41), adInteractionInfo.rotateInfo);
        JsonUtils.putModel(target, ORIM.decode(new byte[]{}, 12), adInteractionInfo.slideInfo);
        JsonUtils.putModel(target, ORIM.decode(new byte[]{}, 243), adInteractionInfo.splashActionBarInfo);
        JsonUtils.putValue(target, ORIM.decode(new byte[]{}, 203), adInteractionInfo.tkDefaultTimeout);
        return target;
    }
}
