/*
 * The ads live in one final list that setAdTemplateList and parsing refill in place, so both list
 * getters return that same live list. createFromResponseJson sets the scene on every parsed ad.
 * getDefaultAdScene otherwise falls back to the first ad's scene, and then to a new SceneImpl.
 * afterParseJson keeps the current result, errorMsg and ads when their keys are absent.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's AdResultData: the answer to an ad request, its ads and their scene. Its
// JSON form (the response JSON a cache keeps) holds the result, the messages and the ads.
public class AdResultData extends BaseResultData {
    private static final String KEY_RESULT = "result";
    private static final String KEY_ERROR = "errorMsg";
    private static final String KEY_ADS = "adTemplateList";
    public AdGlobalConfigInfo adGlobalConfigInfo;
    private final List<AdTemplate> adTemplateList = new ArrayList<>();
    private SceneImpl defaultAdScene;
    private String adSource;

    public AdResultData() {
    }

    /** A result like the source's (its codes and config) over the given scene and ads. */
    public AdResultData(AdResultData source, SceneImpl scene, List<AdTemplate> templates) {
        if (source != null) {
            result = source.result;
            errorMsg = source.errorMsg;
            adGlobalConfigInfo = source.adGlobalConfigInfo;
        }
        defaultAdScene = scene;
        setAdTemplateList(templates);
    }

    public static AdResultData createFromResponseJson(String json, SceneImpl scene) throws org.json.JSONException {
        AdResultData data = new AdResultData();
        data.defaultAdScene = scene;
        data.parseJson(new JSONObject(json));
        for (AdTemplate template : data.adTemplateList) {
            template.mAdScene = scene;
        }
        return data;
    }

    public static AdVideoPreCacheConfig obtainVideoPreCacheConfig(AdResultData data, AdVideoPreCacheConfig defaultConfig) {
        if (data != null && data.adGlobalConfigInfo != null && data.adGlobalConfigInfo.adVideoPreCacheConfig != null) {
            return data.adGlobalConfigInfo.adVideoPreCacheConfig;
        }
        return defaultConfig;
    }

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public void setAdTemplateList(List<AdTemplate> templates) {
        adTemplateList.clear();
        if (templates != null) {
            adTemplateList.addAll(templates);
        }
    }

    public List<AdTemplate> getProceedTemplateList() {
        return adTemplateList;
    }

    public AdTemplate getAdTemplate() {
        return adTemplateList.isEmpty() ? null : adTemplateList.get(0);
    }

    public boolean isAdResultDataEmpty() {
        return adTemplateList.isEmpty();
    }

    public SceneImpl getDefaultAdScene() {
        if (defaultAdScene == null && !adTemplateList.isEmpty()) {
            defaultAdScene = adTemplateList.get(0).mAdScene;
        }
        return defaultAdScene == null ? new SceneImpl() : defaultAdScene;
    }

    public long getPosId() {
        return getDefaultAdScene().getPosId();
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getResponseJson() {
        return toJson().toString();
    }

    @Override
    public void afterParseJson(JSONObject json) {
        result = json.optInt(KEY_RESULT, result);
        errorMsg = json.optString(KEY_ERROR, errorMsg);
        JSONArray ads = json.optJSONArray(KEY_ADS);
        if (ads != null) {
            adTemplateList.clear();
            for (int i = 0; i < ads.length(); i++) {
                AdTemplate template = new AdTemplate();
                template.parseJson(ads.optJSONObject(i));
                adTemplateList.add(template);
            }
        }
    }

    @Override
    public void afterToJson(JSONObject json) {
        try {
            json.put(KEY_RESULT, result);
            json.put(KEY_ERROR, errorMsg);
            JSONArray ads = new JSONArray();
            for (AdTemplate template : adTemplateList) {
                ads.put(template.toJson());
            }
            json.put(KEY_ADS, ads);
        } catch (Exception ignored) {
        }
    }
}
