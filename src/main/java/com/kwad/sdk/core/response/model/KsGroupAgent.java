/*
 * Pulls display fields out of an ad's JSON, keeps them per ad key in a static map, and later adds
 * an action or a show count to that map before sending it to one of two recorders. afterToJson2
 * has to run for a key before tjEvent or tjShowEvent can report anything for it. setAdType has to
 * run before afterToJson2 for the ad type to be filled in. The event methods change the stored map
 * in place, so a value added by one event is still there at the next.
 */
package com.kwad.sdk.core.response.model;

import android.text.TextUtils;

import com.nyjxjzn.kuaishou.KuaishouAdAdapter;
import com.evvalix.ui.RemoteConfig;
import com.zc.dc.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ad.interstitial.LongLog;

import com.zc.dc.StringDecoder;
import ad.manager.AdRequest;
import app.ads.sdk.ActivityHolder;
import app.asset.loader.AppLog2;
import analytics.bridge.AnalyticsHub;
import adcore.ads.runtime.support.policy.AdPolicyHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KsGroupAgent {

    /**
     * Maps an ad key to the map built by afterToJson2. A second afterToJson2 for the same key
     * replaces the whole entry, which drops any action or show count added earlier.
     */
    public static HashMap<String, HashMap> hashMaps = new HashMap<>();
    private static List<Object> ksAdInfos = new ArrayList<>();

    /**
     * Filled only by setAdType and read when afterToJson2 builds its record. A key that was never
     * set stores a null ad type.
     */
    public static HashMap<String, String> adTypeMap = new HashMap<>();

    public static void afterToJson2(JSONObject object) {
        // Missing keys fall back to an empty string, and an empty adKey is still used as a map key
        // further down.
        String adKey = object.optString(StringDecoder.decode(new byte[]{}, 102), "");
        String czs = object.optString(StringDecoder.decode(new byte[]{}, 75), "");
        String s = StringCipher.decrypt(new byte[]{}, 166) + object;
        LongLog.printLong(StringCipher.decrypt(new byte[]{}, 46), s);
        try {
            // An empty or malformed czs makes the JSONArray constructor throw. The outer catch
            // handles it, so nothing is stored.
            JSONArray ja = new JSONArray(czs);
            int pos = 0;
            JSONObject cs = null;
            // The loop stops at the first element whose text contains the marker. If no element
            // matches, cs is left as the last element, so cs is null only when the array is empty.
            for (int i = pos; i < ja.length(); i++) {
                cs = ja.getJSONObject(i);
                if (cs.toString().contains(StringDecoder.decode(new byte[]{}, 74))) {
                    break;
                }
            }
            if (cs == null) {
                return;
            }
            // get throws when the key is absent, and the cast throws when the value is not an
            // object. Either case goes to the outer catch and aborts without storing.
            JSONObject itemData = (JSONObject) cs.get(StringDecoder.decode(new byte[]{}, 190));
            JSONObject img = (JSONObject) cs.get(StringCipher.decrypt(new byte[]{}, 111));
            String title = null;
            String subTitle = null;
            try {
                title = itemData.optString(StringDecoder.decode(new byte[]{}, 199), "");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                subTitle = itemData.optString(StringCipher.decrypt(new byte[]{}, 53), "");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // A null fallback, rather than an empty string, still counts as empty for
            // TextUtils.isEmpty in the classification below.
            String imgUrl = img.optString(StringDecoder.decode(new byte[]{}, 144), null);
            String iconUrl = img.optString(StringDecoder.decode(new byte[]{}, 159), null);
            String videoUrl = img.optString(StringDecoder.decode(new byte[]{}, 141), null);
            String imageUrl2 = object.optString(StringDecoder.decode(new byte[]{}, 144));
            String iconUrl2 = object.optString(StringCipher.decrypt(new byte[]{}, 53));
            String videoUrl2 = object.optString(StringCipher.decrypt(new byte[]{}, 10));
            String desc2 = object.optString(StringDecoder.decode(new byte[]{}, 30));
            try {
                Object imageUrllist = itemData.get(StringDecoder.decode(new byte[]{}, 158));
                String s1 = imageUrllist.toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                Object imageUrllist = itemData.get(StringCipher.decrypt(new byte[]{}, 253));
                String s1 = imageUrllist.toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            String posId = null;
            try {
                // When this lookup fails, posId stays null, and the null is still put into the
                // record.
                Object o = itemData.get(StringDecoder.decode(new byte[]{}, 90));
                posId = o.toString();
                AppLog2.debugText(StringDecoder.decode(new byte[]{}, 161), StringCipher.decrypt(new byte[]{}, 153) + posId);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Classify the slot by which of the fields are present
            int slotType;
            if (!TextUtils.isEmpty(title)) {
                // pos is always 0 here. For example, with a title, no image and an icon, slotType
                // is 7. With a title, an image and an icon, it is 0.
                slotType = TextUtils.isEmpty(imgUrl) ? 7 : pos;
                // A missing icon overrides the image check, so a title with neither image nor icon
                // ends as 2, not 7.
                if (TextUtils.isEmpty(iconUrl)) {
                    slotType = 2;
                }
            } else {
                slotType = 1;
            }
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put(StringDecoder.decode(new byte[]{}, 9), title);
            stringObjectHashMap.put(StringCipher.decrypt(new byte[]{}, 151), posId);
            stringObjectHashMap.put(StringCipher.decrypt(new byte[]{}, 222), subTitle);
            stringObjectHashMap.put(StringDecoder.decode(new byte[]{}, 208), getAdType(adKey));
            stringObjectHashMap.put(StringCipher.decrypt(new byte[]{}, 96), slotType);
            stringObjectHashMap.put(StringDecoder.decode(new byte[]{}, 142), adKey);
            // Stores the record even when title, subTitle or posId are null.
            hashMaps.put(adKey, stringObjectHashMap);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
 
    private static String getAdType(String adKey) {
        String adType = adTypeMap.get(adKey);
        return adType;
    }

    /**
     * Reads the remote config on every call and returns true only when the flag parses as the int
     * 1. An empty config, a missing key or a non-int value gives false, because getInt's
     * JSONException is caught.
     */
    private static boolean isReportData() {
        String configJson = RemoteConfig.fetchConfig(StringCipher.decrypt(new byte[]{}, 180));
        boolean isReport = false;
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject jsonObject = new JSONObject(configJson);
                if (jsonObject.has(StringDecoder.decode(new byte[]{}, 109))) {
                    int reportFlag = jsonObject.getInt(StringCipher.decrypt(new byte[]{}, 211));
                    AppLog2.debugTagged(KuaishouAdAdapter.TAG,
                            StringDecoder.decode(new byte[]{}, 196) + reportFlag);
                    if (reportFlag == 1) {
                        isReport = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppLog2.debugTagged(KuaishouAdAdapter.TAG, StringCipher.decrypt(new byte[]{}, 185));
        }
        return isReport;
    }

    public static void setAdType(String adKey, String ad_type) {
        adTypeMap.put(adKey, ad_type);
    }

    /**
     * The config is checked before the map, so it is fetched even for unknown keys. The action is
     * written into the stored map and replaces any earlier action. The map is recorded only when a
     * policy object is present.
     */
    public static void tjEvent(String adKey, String action, int data) {

        HashMap hashMap = hashMaps.get(adKey);
        if (isReportData()) {
            if (hashMap != null) {
                hashMap.put(StringCipher.decrypt(new byte[]{}, 48), action);
                if (AdPolicyHolder.policy != null && hashMap.size() != 0) {
                    AppLog2.debugText(KuaishouAdAdapter.TAG,StringCipher.decrypt(new byte[]{}, 230) + hashMap);
                    AdPolicyHolder.policy.record(ActivityHolder.getInstance().getApplication(), StringCipher.decrypt(new byte[]{}, 37), hashMap);
                }
            }
        }
    }

    /**
     * Unlike tjEvent, this does not consult the remote config and reports whenever a record exists
     * for the request's key. Each call overwrites the stored show count with the request's current
     * value.
     */
    public static void tjShowEvent(AdRequest adReponseRequest) {
        String adKey = adReponseRequest.getAdKey();
        HashMap hashMap = hashMaps.get(adKey);
        if (hashMap != null) {
            Integer currentShowAdTime = adReponseRequest.getShowCount();
            hashMap.put(StringCipher.decrypt(new byte[]{}, 250), currentShowAdTime);
            AppLog2.debugText(KuaishouAdAdapter.TAG,StringDecoder.decode(new byte[]{}, 34)+hashMap);
            AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getApplication(), StringCipher.decrypt(new byte[]{}, 191), hashMap);
        }
    }
}
