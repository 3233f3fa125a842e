package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        parseIpLists((HttpDnsInfo) jsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        return buildIpLists((HttpDnsInfo) jsonModel, paramJSONObject);
    }

    private static void parseIpLists(HttpDnsInfo paramHttpDnsInfo, JSONObject paramJSONObject) {


        if (paramJSONObject == null) {
            return;
        }

        // The list is replaced with a new one on every parse, so any earlier entries are dropped.
        // After parsing, the list is empty rather than null when the array is missing or is not an
        // array.
        paramHttpDnsInfo.recommendList = new ArrayList();
        JSONArray localJSONArray1 = paramJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 75));
        if (localJSONArray1 != null) {
            // Every index adds one entry, so an array of 3 items always gives 3 IpInfo objects.
            // optJSONObject returns null for an element that is not an object, and that null is
            // passed on to IpInfo.parseJson.
            for (int i1 = 0; i1 < localJSONArray1.length(); ++i1) {
                HttpDnsInfo.IpInfo localIpInfo1 = new HttpDnsInfo.IpInfo();
                localIpInfo1.parseJson(localJSONArray1.optJSONObject(i1));
                paramHttpDnsInfo.recommendList.add(localIpInfo1);
            }
        }

        paramHttpDnsInfo.backUpList = new ArrayList();
        JSONArray localJSONArray2 = paramJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 97));
        if (localJSONArray2 != null) {
            for (int i2 = 0; i2 < localJSONArray2.length(); ++i2) {
                HttpDnsInfo.IpInfo localIpInfo2 = new HttpDnsInfo.IpInfo();
                localIpInfo2.parseJson(localJSONArray2.optJSONObject(i2));
                paramHttpDnsInfo.backUpList.add(localIpInfo2);
            }
        }

        paramHttpDnsInfo.otherList = new ArrayList();
        JSONArray localJSONArray3 = paramJSONObject.optJSONArray(ORIM.decrypt(new byte[]{}, 15));
        if (localJSONArray3 != null) {
            for (int i3 = 0; i3 < localJSONArray3.length(); ++i3) {
                HttpDnsInfo.IpInfo localIpInfo3 = new HttpDnsInfo.IpInfo();
                localIpInfo3.parseJson(localJSONArray3.optJSONObject(i3));
                paramHttpDnsInfo.otherList.add(localIpInfo3);
            }
        }


    }

    private static JSONObject buildIpLists(HttpDnsInfo paramHttpDnsInfo, JSONObject paramJSONObject) {


        // If no target is given, a new object is created and filled. Otherwise the caller's object
        // is filled and returned.
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }

        // Unlike the string and number fields in the sibling parsers, the lists are written with
        // no null or empty check. How an empty or null list shows up is left to
        // JsonUtils.putValue.
        JsonUtils.putValue(paramJSONObject, ORIM.decrypt(new byte[]{}, 250), paramHttpDnsInfo.recommendList);

        JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 144), paramHttpDnsInfo.backUpList);

        JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 133), paramHttpDnsInfo.otherList);


        return paramJSONObject;
    }
}
