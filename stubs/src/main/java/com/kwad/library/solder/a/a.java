package com.kwad.library.solder.a;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.b.a_2;
import com.kwad.library.solder.api.SolderApi;
import com.kwad.library.solder.lib.c.b;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.b.c;

// Stand-in for the Kuaishou plugin library's API under its short name a: the loaded plugin of a name (g:
// none is loaded) and loading a library plugin (a), which fails as SolderApi's loads do: as a download
// (state 1) without a download URL, else as a load.
public final class a {
    public static a_2 g(Context context, String pluginName) {
        return null;
    }

    public static void a(Context context, b info, c listener) {
        com.kwad.library.solder.lib.b.c task = new com.kwad.library.solder.lib.b.c(info);
        if (TextUtils.isEmpty(info.aoN)) {
            task.setState(1);
            listener.a(task, new PluginError("no download url for " + info.aoM, SolderApi.ERROR_NO_URL));
        } else {
            task.setState(3);
            listener.a(task, new PluginError("offline component not available: " + info.aoM,
                    SolderApi.ERROR_NOT_AVAILABLE));
        }
    }
}
