/*
 * Serializes a style choice into JSON with a code, an index and an optional type, building the
 * object by hand in toJson.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class StyleParams extends ResponseModel {
    public int code;
    public int index;
    /**
     * The value -1 marks the type as unset. Any other value, including 0, is written by toJson, so
     * code 2 and index 1 with the default type yield only two entries.
     */
    public int type = -1;

    @Override
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject,
                ORIM.decrypt(new byte[]{}, 43), this.code);
        JsonUtils.putValue(jSONObject,
                ORIM.decrypt(new byte[]{}, 189), this.index);
        // The type is only written when it has been set.
        if (this.type != -1) {
            JsonUtils.putValue(jSONObject,
                    ORIM.decrypt(new byte[]{}, 71), this.type);
        }
        return jSONObject;
    }
}
