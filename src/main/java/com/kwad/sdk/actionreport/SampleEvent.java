/*
 * Describes one reported event: its type, scene and content, a creation timestamp, and the
 * sampling ratio filled in once a rule matches. The setters return the same instance so
 * SampleManager can chain them. toJson writes the ratio, its rounded reciprocal, the timestamp and
 * the three strings.
 */
package com.kwad.sdk.actionreport;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SampleEvent implements JsonModel {
    public String content;
    public double ratio;
    public String scene;
    public long timestamp;
    public String type;

    public SampleEvent() {
        // The timestamp is taken at construction, so it marks when report was called, not when the
        // worker task later ran.
        this.timestamp = System.currentTimeMillis();
    }

    public static SampleEvent create() {
        return new SampleEvent();
    }

    public final SampleEvent setContent(String content) {
        this.content = content;
        return this;
    }

    public final SampleEvent setRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }

    public final SampleEvent setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public final SampleEvent setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putDouble(json, ORIM.decrypt(new byte[]{}, 121), this.ratio);
        // The reciprocal comes from SampleUtils.reciprocalRounded. A ratio of 0.25 gives 4.0, and
        // a ratio of 0.3 gives 1/0.3 = 3.33, which rounds to 3.0.
        JsonUtils.putDouble(json, ORIM.decrypt(new byte[]{}, 27), SampleUtils.reciprocalRounded(this.ratio));
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 25), this.timestamp);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 22), this.type);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 199), this.scene);
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 53), this.content);
        return json;
    }
}
