/*
 * Copies an AdInfo.AdvertiserInfo to and from JSON: a long user id, seven text fields, a followed
 * flag and an int fan count. parseJson and toJson cast the model and call the private fill and
 * build helpers, whose keys all come from StringDecoder.decode or ORIM.decrypt calls. Reading maps
 * absent keys to 0, false or an empty string. Writing skips every field still at one of those
 * defaults, so a model read from sparse JSON writes back only the fields that held real values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdvertiserInfoParser
  implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // A model of any other type fails this cast with ClassCastException.
    fillAdvertiserInfo((AdInfo.AdvertiserInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildAdvertiserJson((AdInfo.AdvertiserInfo)paramJsonModel, paramJSONObject);
  }

  private static void fillAdvertiserInfo(AdInfo.AdvertiserInfo paramAdvertiserInfo, JSONObject paramJSONObject)
  {
    // With no source, the model keeps all its current values.
    if (paramJSONObject == null) {
      return;
    }
    // optLong gives 0 when the key is missing or its value cannot be read as a number.
    paramAdvertiserInfo.userId = paramJSONObject.optLong(ORIM.decrypt(new byte[]{}, 55));
    paramAdvertiserInfo.userName = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 143));
    // optString returns the text of JSONObject.NULL for a JSON null, so that text is replaced with
    // an empty string and a null looks like a missing key. The same step follows every string
    // field below.
    if (JSONObject.NULL.toString().equals(paramAdvertiserInfo.userName)) {
      paramAdvertiserInfo.userName = "";
    }
    paramAdvertiserInfo.rawUserName = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 64));
    if (JSONObject.NULL.toString().equals(paramAdvertiserInfo.rawUserName)) {
      paramAdvertiserInfo.rawUserName = "";
    }
    paramAdvertiserInfo.userGender = paramJSONObject.optString(ORIM.decrypt(new byte[]{}, 24));
    if (JSONObject.NULL.toString().equals(paramAdvertiserInfo.userGender)) {
      paramAdvertiserInfo.userGender = "";
    }
    paramAdvertiserInfo.portraitUrl = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 5));
    if (JSONObject.NULL.toString().equals(paramAdvertiserInfo.portraitUrl)) {
      paramAdvertiserInfo.portraitUrl = "";
    }
    paramAdvertiserInfo.adAuthorText = paramJSONObject.optString(ORIM.decrypt(new byte[]{}, 125));
    if (JSONObject.NULL.toString().equals(paramAdvertiserInfo.adAuthorText)) {
      paramAdvertiserInfo.adAuthorText = "";
    }
    paramAdvertiserInfo.authorIconGuide = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 3));
    if (JSONObject.NULL.toString().equals(paramAdvertiserInfo.authorIconGuide)) {
      paramAdvertiserInfo.authorIconGuide = "";
    }
    // followed defaults to false and fansCount to 0 when their keys are absent.
    paramAdvertiserInfo.followed = paramJSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 43));
    paramAdvertiserInfo.fansCount = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 4));
    paramAdvertiserInfo.brief = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 109));
    if (JSONObject.NULL.toString().equals(paramAdvertiserInfo.brief)) {
      paramAdvertiserInfo.brief = "";
    }
  }
  
  private static JSONObject buildAdvertiserJson(AdInfo.AdvertiserInfo paramAdvertiserInfo, JSONObject paramJSONObject)
  {
    // A given object is filled in place and returned, so keys already in it survive unless
    // overwritten; a null argument gets a new object.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A userId of 0 is treated as unset and left out.
    if (paramAdvertiserInfo.userId != 0L) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 7), paramAdvertiserInfo.userId);
    }
    String userName = paramAdvertiserInfo.userName;
    // The null check covers string fields set outside parseJson, which may be null; both null and
    // empty strings are omitted. The same rule applies to each text field below.
    if ((userName != null) && (!userName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 94), paramAdvertiserInfo.userName);
    }
    String rawUserName = paramAdvertiserInfo.rawUserName;
    if ((rawUserName != null) && (!rawUserName.equals(""))) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 182), paramAdvertiserInfo.rawUserName);
    }
    String userGender = paramAdvertiserInfo.userGender;
    if ((userGender != null) && (!userGender.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 254), paramAdvertiserInfo.userGender);
    }
    String portraitUrl = paramAdvertiserInfo.portraitUrl;
    if ((portraitUrl != null) && (!portraitUrl.equals(""))) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 141), paramAdvertiserInfo.portraitUrl);
    }
    String adAuthorText = paramAdvertiserInfo.adAuthorText;
    if ((adAuthorText != null) && (!adAuthorText.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 31), paramAdvertiserInfo.adAuthorText);
    }
    String authorIconGuide = paramAdvertiserInfo.authorIconGuide;
    if ((authorIconGuide != null) && (!authorIconGuide.equals(""))) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 243), paramAdvertiserInfo.authorIconGuide);
    }
    // Only a true flag is written, since false is what a missing key reads back as.
    if (paramAdvertiserInfo.followed) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 35), paramAdvertiserInfo.followed);
    }
    // A fansCount of 0 is omitted the same way; a negative count is still written.
    if (paramAdvertiserInfo.fansCount != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 210), paramAdvertiserInfo.fansCount);
    }
    String brief = paramAdvertiserInfo.brief;
    if ((brief != null) && (!brief.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 10), paramAdvertiserInfo.brief);
    }
    return localJSONObject;
  }
}
