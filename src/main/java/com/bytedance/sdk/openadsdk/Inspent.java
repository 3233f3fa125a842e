/*
 * Parses an ad click response into a flat record, caches the record in a static list and later
 * reports it as analytics events when a matching ad request is shown or acted on. emdance pulls
 * fields out of the response both through JSON lookups and by scanning its text for marker
 * strings. It stores one AdInfo2 per distinct description. tjEvent and tjShowEvent match a
 * request's extras value against those stored descriptions to build event parameters. setAdStyle
 * fills a shared id-to-style map that emdance reads, so styles must be registered before the click
 * that needs them.
 */
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

import com.quaneto.adapter.HeadlineAdapter;
import com.evvalix.ui.RemoteConfig;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.splash.AdInfo2;
import app.ad.interstitial.LongLog;
import com.zc.dc.StringDecoder;
import ad.manager.AdRequest;
import app.asset.loader.AppLog2;
import analytics.bridge.AnalyticsHub;
import app.ads.sdk.core.policy.AdPolicyHolder;
import app.ads.sdk.ActivityHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {

    /**
     * Insertion-ordered cache of parsed ads, unique by desc. Read and trimmed by tjShowEvent,
     * which drops the oldest entries from index 0 once the size passes 500.
     */
    private static List<AdInfo2> htAdInfos = new ArrayList<>();
    /**
     * Maps a style id to a style value. Written by setAdStyle and read through getadStyle.
     */
    public static HashMap<String, String> adStyleMap = new HashMap<>();


    /**
     * Turns one click response into an AdInfo2 and caches it if its desc is new. Apart from the
     * desc, ADtype, package name and ad content, every field falls back to empty or default when
     * its marker is absent. The type argument is only logged.
     */
    public static void emdance(JSONObject clickResponse, String type) {
        LongLog.printLong(ORIM.decrypt(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 241) + clickResponse.toString() + StringDecoder.decode(new byte[]{}, 170) + type);
        // A missing nested object is swapped for an empty one, so title and creativeId become
        // empty strings rather than throwing.
        JSONObject ad = clickResponse.optJSONObject(ORIM.decrypt(new byte[]{}, 168));
        if (ad == null) {
            ad = new JSONObject();
        }
        String title = ad.optString(ORIM.decrypt(new byte[]{}, 145));
        String creativeId = ad.optString(StringDecoder.decode(new byte[]{}, 190));
        String stylePromptTileId = "";
        // The id is taken from the serialized text, starting 4 characters after the last
        // occurrence of the marker and ending before the next end marker. If no end marker
        // follows, substring(0, -1) throws, the throwable is caught and the id stays empty.
        if (clickResponse.toString().lastIndexOf(ORIM.decrypt(new byte[]{}, 103)) != -1) {
            String style_promptTile = clickResponse.toString().substring(clickResponse.toString().lastIndexOf(ORIM.decrypt(new byte[]{}, 103)) + 4);
            try {
                stylePromptTileId = style_promptTile.substring(0, style_promptTile.indexOf(StringDecoder.decode(new byte[]{}, 9)));
                LongLog.printLong(ORIM.decrypt(new byte[]{}, 163), ORIM.decrypt(new byte[]{}, 236) + stylePromptTileId);
            } catch (Throwable throwable) {
                LongLog.printLong(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 127) + style_promptTile);
            }

        } else if (clickResponse.toString().indexOf(ORIM.decrypt(new byte[]{}, 240)) != -1) {
            // This fallback only runs when the first marker is absent. It always takes exactly 9
            // characters starting 7 after the marker, so text shorter than 9 characters throws and
            // is caught, leaving the id empty.
            String adStyleText = clickResponse.toString().substring(clickResponse.toString().indexOf(ORIM.decrypt(new byte[]{}, 240)) + 7);
            try {
                LongLog.printLong(ORIM.decrypt(new byte[]{}, 26), ORIM.decrypt(new byte[]{-52, -91, -45,
                        -83, -36, -62, -19}, 31) + adStyleText);
                stylePromptTileId = adStyleText.toString().substring(0, 9);
                LongLog.printLong(ORIM.decrypt(new byte[]{}, 51), StringDecoder.decode(new byte[]{121,
                        75, 72, 88, 113, 100, 106, 71, 54, 81, 61, 61, 10}, 165) + stylePromptTileId);
            } catch (Throwable throwable) {
                LongLog.printLong(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 174) + adStyleText);
            }
        }
        if (clickResponse.toString().indexOf(StringDecoder.decode(new byte[]{}, 146)) != -1) {
            String adContentText = clickResponse.toString().substring(clickResponse.toString().indexOf(StringDecoder.decode(new byte[]{}, 146)) + 12);
            // Unlike the style branches, this parse and the three after it have no try. Each needs
            // its end marker to follow the start marker, or the substring call throws out of
            // emdance.
            String adcontent = adContentText.substring(0, adContentText.indexOf(ORIM.decrypt(new byte[]{}, 43)));
            LongLog.printLong(StringDecoder.decode(new byte[]{}, 162), ORIM.decrypt(new byte[]{}, 253) + adcontent);
        }
        String ADtype = null;
        if (clickResponse.toString().indexOf(ORIM.decrypt(new byte[]{}, 21)) != -1) {
            String adTypeText = clickResponse.toString().substring(clickResponse.toString().indexOf(ORIM.decrypt(new byte[]{}, 21)) + 15);
            ADtype = adTypeText.substring(0, adTypeText.indexOf(ORIM.decrypt(new byte[]{}, 10)));
            LongLog.printLong(StringDecoder.decode(new byte[]{}, 40), ORIM.decrypt(new byte[]{}, 1) + ADtype);
        }
        String packageName = "";
        // The package name is read from the text only when the JSON title is empty. Otherwise it
        // stays empty.
        if (clickResponse.toString().indexOf(StringDecoder.decode(new byte[]{}, 15)) != -1 && TextUtils.isEmpty(title)) {
            String packageNameText = clickResponse.toString().substring(clickResponse.toString().indexOf(StringDecoder.decode(new byte[]{}, 15)) + 10);
            packageName = packageNameText.substring(0, packageNameText.indexOf(StringDecoder.decode(new byte[]{}, 160)));
            LongLog.printLong(StringDecoder.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 124) + packageName);
        }

        String desc = "";
        if (clickResponse.toString().indexOf(ORIM.decrypt(new byte[]{}, 133)) != -1) {
            String descText = clickResponse.toString().substring(clickResponse.toString().indexOf(ORIM.decrypt(new byte[]{}, 133)) + 14);
            desc = descText.substring(0, descText.indexOf(StringDecoder.decode(new byte[]{}, 135)));
            LongLog.printLong(ORIM.decrypt(new byte[]{}, 128), ORIM.decrypt(new byte[]{}, 226) + desc);
        }

        // Maps ADtype to a small code. Four recognised values give 7, 6, 2 (two values share it)
        // and 1. Any other non-empty value gives 0, and an empty or absent ADtype gives 8. The
        // final else binds to the outer isEmpty check.
        int shadowKitId = 0;
        if (!TextUtils.isEmpty(ADtype))
            if (ADtype.equals(ORIM.decrypt(new byte[]{}, 158))) {
                shadowKitId = 7;
            } else if (ADtype.equals(StringDecoder.decode(new byte[]{}, 70))) {
                shadowKitId = 6;
            } else if (ADtype.equals(StringDecoder.decode(new byte[]{}, 160)) || ADtype.equals(ORIM.decrypt(new byte[]{}, 133))) {
                shadowKitId = 2;
            } else if (ADtype.equals(StringDecoder.decode(new byte[]{}, 2))) {
                shadowKitId = 1;
            } else {
                shadowKitId = 0;
            }
        else

        {
            shadowKitId = 8;
        }

        // This map is filled but not sent or returned by this method.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put(StringDecoder.decode(new byte[]{}, 49), creativeId);
        params.put(ORIM.decrypt(new byte[]{}, 165), packageName);
        params.put(StringDecoder.decode(new byte[]{}, 141), title);
        params.put(ORIM.decrypt(new byte[]{}, 19), getadStyle(stylePromptTileId));
        params.put(StringDecoder.decode(new byte[]{}, 0), shadowKitId);
        params.put(ORIM.decrypt(new byte[]{}, 10), "" + stylePromptTileId);
        params.put(ORIM.decrypt(new byte[]{}, 135), desc);

        // The desc is the cache key, so a click whose desc cannot be parsed is logged and not
        // cached.
        if (!TextUtils.isEmpty(desc)) {
            AdInfo2 adInfo2;
            boolean isSameAdInfo = false;
            if (htAdInfos.size() == 0) {
                adInfo2 = new AdInfo2();
                adInfo2.setCodeId(creativeId);
                adInfo2.setAppName(packageName);
                adInfo2.setTitle(title);
                adInfo2.setPackageName(getadStyle(stylePromptTileId));
                // The AdInfo2 slots hold these values as stored: the style lookup goes in
                // packageName, the code as a string in imageUrl, and the style id in url. tjEvent
                // and tjShowEvent read them back through the same getters.
                adInfo2.setImageUrl(shadowKitId + "");
                adInfo2.setUrl(stylePromptTileId + "");
                adInfo2.setDesc(desc);
                htAdInfos.add(adInfo2);
            } else {
                // an ad with the same desc is stored only once
                for (int i = 0; i < htAdInfos.size(); i++) {
                    if (htAdInfos.get(i).getDesc().equals(desc)) {
                        isSameAdInfo = true;
                    }
                }
                // When an entry already has this desc, the new click is dropped, so the first
                // record seen for a desc wins.
                if (!isSameAdInfo) {
                    adInfo2 = new AdInfo2();
                    adInfo2.setCodeId(creativeId);
                    adInfo2.setAppName(packageName);
                    adInfo2.setTitle(title);
                    adInfo2.setPackageName(getadStyle(stylePromptTileId));
                    adInfo2.setImageUrl(shadowKitId + "");
                    adInfo2.setUrl(stylePromptTileId + "");
                    adInfo2.setDesc(desc);
                    htAdInfos.add(adInfo2);
                }
            }
        } else {
            AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 238));
        }


    }


    /**
     * Returns the style registered for s, or null when none was registered.
     */
    private static String getadStyle(String s) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 27) + adStyleMap.size());
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 254), ORIM.decrypt(new byte[]{}, 120) + s);
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 127), ORIM.decrypt(new byte[]{}, 144) + adStyleMap);
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 89) + adStyleMap.containsKey(s));
        return adStyleMap.get(s);
    }


    /**
     * Reads a remote config string as JSON and returns true only when the reporting flag equals 1.
     * An empty config, a missing key or a non-numeric value all give false, the last two through
     * the caught JSONException.
     */
    private static boolean isReportData() {
        String config = RemoteConfig.fetchConfig(ORIM.decrypt(new byte[]{}, 25));
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                if (jsonObject.has(ORIM.decrypt(new byte[]{}, 222))) {
                    int isReport = jsonObject.getInt(ORIM.decrypt(new byte[]{}, 104));
                    AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 101) + isReport);
                    if (isReport == 1) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 21));
        }
        return false;
    }


    /**
     * A later call with the same id replaces the earlier style.
     */
    public static void setAdStyle(String id, String stylePromptTileId) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 109) + id);
        adStyleMap.put(id, stylePromptTileId);
    }


    /**
     * Looks for the cached ad whose desc equals a value in the request's extras and dispatches its
     * fields with the given type. Any exception, such as a null request or a non-string extras
     * value, is caught and printed.
     */
    public static void tjEvent(AdRequest adRequest, String type) {
        HashMap<String, Object> params = new HashMap<>();
        AdInfo2 adInfo2 = null;
        try {
            for (int i = 0; i < htAdInfos.size(); i++) {
                adInfo2 = htAdInfos.get(i);
                if (adInfo2 != null) {
                    if (adRequest.getExtras() != null && adRequest.getExtras().get(StringDecoder.decode(new byte[]{}, 237)) != null && ((String) adRequest.getExtras().get(StringDecoder.decode(new byte[]{}, 177))).equals(adInfo2.getDesc())) {
                        params.put(StringDecoder.decode(new byte[]{}, 233), adInfo2.getCodeId());
                        params.put(ORIM.decrypt(new byte[]{}, 43), adInfo2.getAppName());
                        params.put(StringDecoder.decode(new byte[]{}, 50), adInfo2.getTitle());
                        params.put(StringDecoder.decode(new byte[]{}, 56), adInfo2.getPackageName());
                        params.put(ORIM.decrypt(new byte[]{}, 124), adInfo2.getImageUrl());
                        params.put(ORIM.decrypt(new byte[]{}, 5), adInfo2.getUrl());
                        params.put(StringDecoder.decode(new byte[]{}, 81), type);
                        params.put(ORIM.decrypt(new byte[]{}, 137), adInfo2.getDesc());
                    }
                    // The check sits inside the loop, so the remote config is fetched on every
                    // iteration. params is only non-empty after a match, so the first matching
                    // entry is dispatched and the loop stops there.
                    if (isReportData() && null != AdPolicyHolder.optionsById && params.size() != 0) {
                        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 234) + params);
                        AdPolicyHolder.optionsById.dispatch(ActivityHolder.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 23), params);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like tjEvent, but it sends the request id instead of a type, through the analytics hub and
     * without the config check. It reports every matching entry, not only the first.
     */
    public static HashMap tjShowEvent(AdRequest adRequest) {
        HashMap<String, Object> params = new HashMap<>();
        try {
            AdInfo2 adInfo2 = null;
            for (int i = 0; i < htAdInfos.size(); i++) {
                adInfo2 = htAdInfos.get(i);
                if (adInfo2 != null && adRequest.getExtras() != null && adRequest.getExtras().get(ORIM.decrypt(new byte[]{}, 233)) != null && ((String) adRequest.getExtras().get(StringDecoder.decode(new byte[]{}, 48))).equals(adInfo2.getDesc())) {
                    params.put(StringDecoder.decode(new byte[]{}, 159), adInfo2.getCodeId());
                    params.put(StringDecoder.decode(new byte[]{}, 4), adInfo2.getAppName());
                    params.put(ORIM.decrypt(new byte[]{}, 131), adInfo2.getTitle());
                    params.put(StringDecoder.decode(new byte[]{}, 58), adInfo2.getPackageName());
                    params.put(StringDecoder.decode(new byte[]{}, 208), adInfo2.getImageUrl());
                    params.put(ORIM.decrypt(new byte[]{}, 195), adInfo2.getUrl());
                    params.put(StringDecoder.decode(new byte[]{}, 225), adRequest.getRequestId());
                    params.put(StringDecoder.decode(new byte[]{}, 183), adInfo2.getDesc());
                    // Each match overwrites the same keys, so the returned map holds the last
                    // matching entry, or is empty when none matched.
                    AnalyticsHub.getInstance().event(ActivityHolder.getInstance().getApplication(), ORIM.decrypt(new byte[]{}, 131), params);
                }
            }
            AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 6) + htAdInfos.size());
            // keep the cache bounded by dropping the oldest third
            if (htAdInfos.size() > 500) {
                // Trimming runs after reporting, so the current match is sent before it can be
                // evicted. For example, 501 entries lose 501 / 3 = 167 from the front, leaving
                // 334.
                int removeCount = htAdInfos.size() / 3;
                for (int i2 = 0; i2 < removeCount; i2++) {
                    htAdInfos.remove(0);
                }
                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 160) + htAdInfos.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
