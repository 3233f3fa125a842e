package me.jessyan.autosize;

import android.app.Activity;

/** Stand-in for AndroidAutoSize's onAdaptListener (me.jessyan:autosize, not on Maven Central). */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
