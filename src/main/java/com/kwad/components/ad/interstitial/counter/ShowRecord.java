/*
 * Holds a timestamp that stays -1 until set and a count, serialized through the JSON model base;
 * none of its code reads or writes them.
 */
package com.kwad.components.ad.interstitial.counter;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.zc.dc.ORIM;

import java.text.SimpleDateFormat;

@KsJson
public class ShowRecord extends ResponseModel {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(ORIM.decrypt(new byte[]{}, 238));
    public long timestamp = -1L;
    public int count = 0;
}
