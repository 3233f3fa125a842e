/*
 * Converts an AdMatrixInfo.AdDataV2 model to and from org.json objects through the SDK's
 * JsonParser interface. parseJson casts the model and hands it to parseFields, which rebuilds the
 * template list and each nested section from the incoming object, letting every nested model parse
 * its own sub-object. toJson hands the model to fillJson, which writes the list and each section
 * back into a JSONObject. Every JSON key is computed at the moment of the call by ORIM.decrypt or
 * StringDecoder.decode from a byte array and an int. The class holds no fields, so calls share no
 * state and may come in any order.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields; all work happens in the two static helpers, so any instance behaves the same as
 * any other.
 */
public final class AdDataV2JsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        // The cast throws ClassCastException if the model passed in is not an AdDataV2; a null
        // json leaves the model untouched because parseFields returns at once.
        parseFields((AdMatrixInfo.AdDataV2) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        // Uses the same cast as parseJson, and returns either the caller's JSONObject filled in
        // place or a new one when null was passed.
        return fillJson((AdMatrixInfo.AdDataV2) object, json);
    }

    private static void parseFields(AdMatrixInfo.AdDataV2 object, JSONObject jsonObject) {
        // Returning here keeps every existing field of the model as it was; past this check, each
        // field is reassigned, so nothing from an earlier parse survives.
        if (jsonObject == null) {
            return;
        }
        // The list is created before the array is looked up, so after a non-null parse
        // templateDataList is empty rather than null when the key is missing or holds no array.
        object.templateDataList = new ArrayList<>();
        JSONArray templateDataListArray = jsonObject.optJSONArray(ORIM.decrypt(new byte[]{}, 244));
        // optJSONArray gives null both for an absent key and for a value that is not an array, and
        // either case skips the loop.
        if (templateDataListArray != null) {
            for (int i = 0; i < templateDataListArray.length(); i++) {
                AdMatrixInfo.TemplateData templateDataObj = new AdMatrixInfo.TemplateData();
                // optJSONObject(i) yields null for an element that is not an object, yet an entry
                // is still appended. For example, an array of three items whose middle one is a
                // number gives a list of three, with the middle TemplateData parsed from null.
                templateDataObj.parseJson(templateDataListArray.optJSONObject(i));
                // Entries keep the array's order, so an index into templateDataList matches the
                // index in the JSON array.
                object.templateDataList.add(templateDataObj);
            }
        }

        // Each section follows the same two steps: assign a fresh instance, then let it parse the
        // sub-object found under its key. optJSONObject returns null when the key is absent or its
        // value is not an object, and how a nested parseJson treats that null depends on each
        // model class. Because the fresh instance is assigned first, the field is never left
        // holding the previous object.
        object.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        object.bottomBannerInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 16)));
        object.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        object.actionBarInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 159)));
        object.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        object.aggregationCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 6)));
        // BaseMatrixTemplate serves as the model type for many unrelated sections here, such as
        // halfCardInfo, complianceCardInfo and the several TK fields. Each one still gets its own
        // instance and its own key.
        object.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.halfCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 142)));
        object.endCardInfo = new AdMatrixInfo.EndCardInfo();
        object.endCardInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 147)));
        object.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        object.interstitialCardInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 171)));
        object.feedInfo = new AdMatrixInfo.FeedInfo();
        object.feedInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 177)));
        object.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        object.feedTKCardInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 150)));
        object.drawTKCardInfo = new AdMatrixInfo.DrawTKInfo();
        object.drawTKCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 181)));
        // Both live-media sections reuse the FeedInfo type that feedInfo uses, each parsed from
        // its own key into a separate instance.
        object.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        object.adUnionFeedLiveMediaInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 194)));
        object.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        object.adUnionFeedLiveTemplateInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 205)));
        // nativeAdInfo uses NativeMatrixAdInfo, and the following sections up to the end mix
        // dedicated types with BaseMatrixTemplate in the same two-step pattern.
        object.nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo();
        object.nativeAdInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 86)));
        object.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.complianceCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 231)));
        object.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.downloadConfirmCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 238)));
        // From splashInfo onward the sections are independent of each other, so their order here
        // affects nothing but the order in which the nested parsers run.
        object.splashInfo = new AdMatrixInfo.SplashInfo();
        object.splashInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 3)));
        object.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        object.neoVideoInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 159)));
        object.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        object.fullScreenInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 17)));
        object.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.middleTKCardInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 201)));
        object.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.actionBarTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 120)));
        object.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.topBarTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 162)));
        object.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        object.splashPlayCardTKInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 212)));
        object.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        object.splashEndCardTKInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 224)));
        object.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        object.topFloorTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 180)));
        object.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        object.activityMiddlePageInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 188)));
        object.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
        object.bannerTKInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 55)));
        object.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.confirmTKInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 241)));
        object.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.playendTKInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 82)));
        object.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.activityTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 156)));
        object.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.neoTKInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 81)));
        // The reward sections each use their own model type: RewardVideoInteractInfo,
        // RewardVideoTaskInfo and RewardWebTaskCloseInfo.
        object.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        object.rewardVideoInteractInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 134)));
        object.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        object.rewardVideoTaskInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 183)));
        object.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        object.rewardWebTaskCloseInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 49)));
        object.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        object.merchantLiveReservationInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 225)));
        object.pushTKInfo = new AdMatrixInfo.PushTKInfo();
        object.pushTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 62)));
        object.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.splashActionBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 208)));
        object.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.videoLiveTKInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 17)));
        object.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        object.preLandingPageTKInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 79)));
        object.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        object.installedActivateInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 166)));
        object.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        object.videoImageTKInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 129)));
        object.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
        object.dynamicAdStyleInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 88)));
        // styleComponentInfo is the last section assigned, so once this line runs, every field
        // this method handles has been replaced.
        object.styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
        object.styleComponentInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 30)));
    }

    /**
     * Writes into the caller's JSONObject when one is given, adding to whatever entries it already
     * holds, and returns that same instance; otherwise it returns a new object.
     */
    private static JSONObject fillJson(AdMatrixInfo.AdDataV2 object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The template list goes through putValue rather than putModel because it is a list of
        // models, not a single JsonModel.
        JsonHelper.putValue(json, ORIM.decrypt(new byte[]{}, 33), object.templateDataList);
        // Each remaining field is written with putModel under a key computed at call time. What
        // putModel does with a null field depends on JsonHelper.
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 56), object.bottomBannerInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 72), object.actionBarInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 99), object.aggregationCardInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 59), object.halfCardInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 14), object.endCardInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 12), object.interstitialCardInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 194), object.feedInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 40), object.feedTKCardInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 244), object.drawTKCardInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 254), object.adUnionFeedLiveMediaInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 80), object.adUnionFeedLiveTemplateInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 218), object.nativeAdInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 217), object.complianceCardInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 159), object.downloadConfirmCardInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 250), object.splashInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 142), object.neoVideoInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 85), object.fullScreenInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 185), object.middleTKCardInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 100), object.actionBarTKInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 147), object.topBarTKInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 79), object.splashPlayCardTKInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 6), object.splashEndCardTKInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 177), object.topFloorTKInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 171), object.activityMiddlePageInfo);
        // bannerTKInfo and the sections after it are written in the same order in which
        // parseFields assigns them.
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 169), object.bannerTKInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 129), object.confirmTKInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 191), object.playendTKInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 4), object.activityTKInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 89), object.neoTKInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 112), object.rewardVideoInteractInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 91), object.rewardVideoTaskInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 51), object.rewardWebTaskCloseInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 236), object.merchantLiveReservationInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 57), object.pushTKInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 137), object.splashActionBarInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 172), object.videoLiveTKInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 186), object.preLandingPageTKInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 61), object.installedActivateInfo);
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 163), object.videoImageTKInfo);
        JsonHelper.putModel(json, ORIM.decrypt(new byte[]{}, 50), object.dynamicAdStyleInfo);
        // styleComponentInfo is the last entry written.
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 8), object.styleComponentInfo);
        // The returned object is the one written to above, either the argument or the one created
        // when the argument was null.
        return json;
    }
}
