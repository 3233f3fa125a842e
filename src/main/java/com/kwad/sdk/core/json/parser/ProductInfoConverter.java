/*
 * Converts between an AdProductInfo model and a JSONObject for the JsonParser interface. Reading
 * copies the string fields with optString and turns the literal text "null" into an empty string.
 * It builds a new coupon list from a JSON array and hands the nested coupon and seckill objects to
 * their own parseJson. Writing skips null or empty strings, writes the coupon list and the seckill
 * model without checks, and returns the object it filled. Both entry points cast the model, so
 * another JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductInfoConverter
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel json, JSONObject jsonObject) {
        readProductInfo((AdProductInfo) json, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jsonObject) {
        return writeProductInfo((AdProductInfo) json, jsonObject);
    }

    /**
     * Returning on null keeps every earlier value, including couponList and seckillInfo, which are
     * replaced only further down.
     */
    private static void readProductInfo(AdProductInfo jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsonModel.icon = jsonObject.optString(StringDecoder.decode(new byte[]{}, 10));
        if (JSONObject.NULL.toString().equals(jsonModel.icon)) {
            jsonModel.icon = "";
        }
        jsonModel.name = jsonObject.optString(StringDecoder.decode(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(jsonModel.name)) {
            jsonModel.name = "";
        }
        jsonModel.price = jsonObject.optString(StringDecoder.decode(new byte[]{}, 138));
        if (JSONObject.NULL.toString().equals(jsonModel.price)) {
            jsonModel.price = "";
        }
        jsonModel.originPrice = jsonObject.optString(ORIM.decrypt(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(jsonModel.originPrice)) {
            jsonModel.originPrice = "";
        }
        // The list is replaced even when the array key is missing, so after a non-null parse
        // couponList is non-null but may be empty.
        jsonModel.couponList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray(ORIM.decrypt(new byte[]{}, 82));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                // optJSONObject gives null for an element that is not an object, yet one
                // CouponInfo is still added for each index. A three-element array therefore always
                // yields three coupons.
                couponInfo.parseJson(jsonArray.optJSONObject(i));
                jsonModel.couponList.add(couponInfo);
            }
        }
        jsonModel.volume = jsonObject.optString(ORIM.decrypt(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(jsonModel.volume)) {
            jsonModel.volume = "";
        }
        jsonModel.rating = jsonObject.optString(StringDecoder.decode(new byte[]{}, 165));
        if (JSONObject.NULL.toString().equals(jsonModel.rating)) {
            jsonModel.rating = "";
        }
        // seckillInfo is recreated on every non-null parse, and its parseJson receives the nested
        // object, which is null when the key is absent.
        jsonModel.seckillInfo = new AdProductInfo.SpikeInfo();
        jsonModel.seckillInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 252)));
    }

    private static JSONObject writeProductInfo(AdProductInfo jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String icon = jsonModel.icon;
        // A null or empty string is omitted. The same rule holds for name, price, originPrice,
        // volume and rating below.
        if (null == icon || icon.equals("")) {
        } else {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 1), jsonModel.icon);
        }
        String name = jsonModel.name;
        if (null == name || name.equals("")) {
        } else {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 21), jsonModel.name);
        }
        String price = jsonModel.price;
        if (null == price || price.equals("")) {
        } else {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 236), jsonModel.price);
        }
        String originPrice = jsonModel.originPrice;
        if (null == originPrice || originPrice.equals("")) {
        } else {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 182), jsonModel.originPrice);
        }
        // Unlike the string fields, the coupon list is written with no null or empty check.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 205), jsonModel.couponList);
        String volume = jsonModel.volume;
        if (null == volume || volume.equals("")) {
        } else {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 70), jsonModel.volume);
        }
        String rating = jsonModel.rating;
        if (null == rating || rating.equals("")) {
        } else {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 169), jsonModel.rating);
        }
        // The nested seckill model goes through putJsonModel instead of putValue, the same helper
        // these converters use for every nested model.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 24), jsonModel.seckillInfo);
        return jsonObject;
    }
}
