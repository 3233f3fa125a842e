package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.offline.api.tk.TkComponents;
import com.kwad.sdk.components.ComponentsManager;

// Stand-in for the Kuaishou ad SDK's template renderer: templates render through the template engine, an
// offline component; without it every render fails with TK_FILE_LOAD_ERROR.
public class TKRenderer {
    public static boolean isAvailable() {
        return ComponentsManager.get(TkComponents.class) != null;
    }
}
