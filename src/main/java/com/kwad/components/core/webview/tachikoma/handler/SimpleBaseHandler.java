/*
 * A BaseHandler whose only addition is a fixed key. getKey is final, so subclasses cannot change
 * it.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.zc.dc.ORIM;

public class SimpleBaseHandler extends BaseHandler {
    @Override
    @NonNull
    public final String getKey() {
        return ORIM.decrypt(new byte[]{}, 5);
    }
}
