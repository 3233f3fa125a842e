/*
 * Reports analytics events to EventTracker as an SdkBridge implementation. Both shorter event
 * overloads funnel into the map-based one, which hands the name and params to
 * EventTracker.getInstance().reportEvent. init always returns true, and the lifecycle and pay
 * hooks do nothing.
 */
package com.talromex.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import app.analytics.bridge.SdkBridge;
import app.config2.EventTracker;

/**
 * 事件上报
 */
public class EventReporter extends SdkBridge {

    @Override
    public boolean init(Context context) {
        return true;
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public void event(Context context, String eventName) {
        // Passing an empty label means the params map sent on is empty.
        event(context, eventName, "");
    }

    @Override
    public void event(Context context, String event, String label) {
        // Throwables are printed and swallowed, so a failing report never reaches callers of the
        // two shorter overloads; the map overload has no such guard.
        try{
            HashMap<String, String> params = new HashMap<>();
            // The label is stored under the event name as its key, e.g. ("login", "google") sends
            // {login=google}; a null or empty label gives an empty map, not null.
            if (!TextUtils.isEmpty(label)){
                params.put(event, label);
            }
            event(context, event, params);
        }catch (Throwable th){
            th.printStackTrace();
        }
    }

    @Override
    public void event(Context context, String eventName, HashMap<String, String> params) {
        // The params map is passed on as given, with no null check.
        EventTracker.getInstance().reportEvent(eventName, params);
    }

    @Override
    public void pay(double amount, double defaultCurrencyAmount, int quantity) {

    }

    @Override
    public void pay(double amount, String currencyType, int count, double defaultCurrencyAmount, int quantity) {

    }

}
