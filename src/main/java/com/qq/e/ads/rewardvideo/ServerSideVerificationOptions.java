/*
 * Holds a user id and a custom data string for server-side verification of rewarded video ads.
 * Values are set on the nested Builder, whose setters return the builder for chaining, and build()
 * copies them into a new options object through the builder's static accessors.
 */
package com.qq.e.ads.rewardvideo;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public class ServerSideVerificationOptions {
    public static final String TRANS_ID = StringDecoder.decode(new byte[]{}, 0xAE);
    public static final String ACTION = StringDecoder.decode(new byte[]{}, 0x20);
    /**
     * Created empty per instance, and getOptions returns this same object, so callers' changes to
     * it alter this instance.
     */
    public final JSONObject options = new JSONObject();
    public String customData;
    public String userId;

    /**
     * Private, so instances come only from Builder.build(); later builder changes do not affect an
     * instance already built.
     */
    private ServerSideVerificationOptions(Builder builder) {
        this.customData = Builder.getCustomData2(builder);
        this.userId = Builder.getUserId2(builder);
    }

    public JSONObject getOptions() {
        return options;
    }

    public String getCustomData() {
        return customData;
    }

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        public String customData;
        public String userId;

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }

        /**
         * Any value, null included, is stored as given and replaces the previous one.
         */
        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public static String getCustomData2(Builder builder) {
            return builder.customData;
        }

        public static String getUserId2(Builder builder) {
            return builder.userId;
        }


    }

}
