package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import com.zc.dc.StringDecoder;

public class DevTools {

    public String demoGameUrl;

    // Returns the pending demo URL once, then clears it
    public String getDemoGameUrl() {
        String copy = demoGameUrl;
        demoGameUrl = null;
        return copy;
    }

    // The URL is only stored when running inside the expected host package
    public void testDemoGame(Context ctx, String demoUrl) {
        if (TextUtils.isEmpty(demoUrl)) return;
        String pkgname = ctx.getPackageName();
        if (!pkgname.equals(StringDecoder.decode(new byte[]{}, 189)))
            return;
        demoGameUrl = demoUrl;
    }
}
