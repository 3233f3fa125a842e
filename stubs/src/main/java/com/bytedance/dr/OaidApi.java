package com.bytedance.dr;

import android.content.Context;

/** Stand-in for the AppLog SDK's OAID reader contract (not served): one reader per device maker or vendor service. */
public interface OaidApi {
    String getName();

    boolean support(Context context);

    Result getOaid(Context context);

    class Result {
        public String oaid;
    }

    class OaidInfo extends Result {
        public boolean isTrackLimited;
    }
}
