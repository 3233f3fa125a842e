package com.baidu.mobads.sdk.api;

import java.util.Map;

/** Stand-in for the Baidu SDK's event (not served): a type and a map of values that handlers may write into. */
public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();
}
