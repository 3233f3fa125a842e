/*
 * Forwards named analytics events to AnalyticsHub, passing the application held by ActivityHolder
 * as the context. Failures inside each send are caught and printed, so a failed send does not
 * reach the caller. sendEventWithConfigParams attaches four RemoteConfig values only for one
 * particular event name; any other name is sent without parameters.
 */
package com.app.stats;

import android.text.TextUtils;

import app.ads.sdk.ActivityHolder;
import analytics.bridge.AnalyticsHub;
import com.evvalix.ui.RemoteConfig;
import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.Map;

import com.zc.dc.StringDecoder;

public final class EventTracker {

	private static boolean enabled = false;
	
	private EventTracker() {
		
	}
	
    /**
     * 发送事件
     */
    public static void sendEvent(String eventName, HashMap<String, String> paramMap) {
        try {
            AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getApplication(), eventName, paramMap);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
    
    /**
     * Values are turned into strings by concatenation, so a null value is sent as the text "null".
     * A null map sends the event with an empty parameter map.
     */
    public static void sendEventWithParams(String eventName, Map<String, Object> paramMap) {
        try {
        	HashMap<String , String > paramsMap = new HashMap<>();
        	if (paramMap != null){
	        	for (String key : paramMap.keySet())
	        	{
	        		paramsMap.put(key, ""+paramMap.get(key));
	        	}
        	}
            AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getApplication(), eventName,paramsMap);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
    
    /**
     * 读取上报开关
     */
    public static void checkEnabled() {
        if (enabled) {
        }
    }
    
    /**
     * 发送事件,特定事件附带配置参数;任一参数出错则不发送
     */
    public static void sendEventWithConfigParams(String eventName) {
        HashMap<String, String> map;
        try {
            // TextUtils.equals accepts nulls, so a null eventName takes this plain branch unless
            // the decoded name is also null.
            if (!TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, 97)))
            {
            	AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getApplication(), eventName);
	            return;
            }
        	
            // The parameter map is built only for the one matching event.
            map = new HashMap<String, String>();
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }

        // Each of the four blocks below pairs a decoded key with a RemoteConfig value. A failure
        // in any block returns at once, so the event is dropped rather than sent with only some of
        // its parameters.
        String paramKey = ORIM.decrypt(new byte[]{}, 23);
        try {
            String paramValue = RemoteConfig.getValue(ORIM.decrypt(new byte[]{}, 165));
            map.put(paramKey, paramValue);
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }

        paramKey = StringDecoder.decode(new byte[]{}, 98);
        try {
            String paramValue = RemoteConfig.getValue(ORIM.decrypt(new byte[]{}, 186));
            map.put(paramKey, paramValue);
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }

        paramKey = ORIM.decrypt(new byte[]{}, 42);
        try {
            String paramValue = RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 125));
            map.put(paramKey, paramValue);
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }

        paramKey = StringDecoder.decode(new byte[]{}, 192);
        try {
            String paramValue = RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 67));
            map.put(paramKey, paramValue);
	           
            // The event is sent only after all four values have been put.
            AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getApplication(), eventName, map);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
    
}
