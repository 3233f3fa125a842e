/*
 * Holds one touch position as x and y, with a tag defaulting to an ORIM-decrypted string.
 */
package com.kwad.sdk.commercial.touch;

import com.zc.dc.ORIM;

public class TouchPoint {
    public String pointTag = ORIM.decrypt(new byte[]{}, 109);
    public double pointX;
    public double pointY;
}
