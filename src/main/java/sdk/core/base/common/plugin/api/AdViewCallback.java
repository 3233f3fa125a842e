/*
 * Contract for an ad view that is loaded, attached to a FrameLayout parent, shown and destroyed,
 * with queries on whether it is showing or valid for a placement, and counts and values looked up
 * by ad unit, platform or type.
 */
package sdk.core.base.common.plugin.api;

import android.app.Activity;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import sdk.core.base.common.plugin.model.AdRequest;

public interface AdViewCallback {

    void load();

    void destroy();

    boolean isValid(String placement);

    void addView(FrameLayout parent);

    void recordEvent(int etype, String platform, String adunit);

    void reportError(int code, String msg);

    void show(AdRequest req, int adtype, String placement, String platform);

    boolean canShow(boolean _static, String adtype, String adplat);

    boolean isShowing();

    int getIntValue(String adunit, String placement);

    void setTags(List<String> weakReferenceArrayList);

    int getValue(String adplat, String adtype);

    /**
     * Receives the Activity through a WeakReference, which may already be cleared when the method
     * runs, so the referent must be checked before use.
     */
    void showInActivity(WeakReference<Activity> activity, int adplat, String type, String adunit);

    int getCount(String adType);

    JSONObject getJson(String application, boolean is_json);

}
