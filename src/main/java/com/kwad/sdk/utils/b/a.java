/*
 * Data holder marked for KsJson with three int fields that default to -1; toString joins the three
 * values with decoded separators and a closing brace.
 */
package com.kwad.sdk.utils.b;

import com.ksad.json.annotation.KsJson;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

@KsJson
public class a extends com.kwad.sdk.commercial.c.a {
  public int aZY = -1;
  public int aZZ = -1;
  public int baa = -1;

  @Override
  public String toString() {
    return new StringBuilder(ORIM.decrypt(new byte[]{}, 199)).append(this.aZY).append(StringDecoder.decode(new byte[]{}, 209)).append(this.aZZ).append(StringDecoder.decode(new byte[]{}, 56)).append(this.baa).append('}').toString();
  }
}
