package com.kwad.library.plugincontext;

import com.kwad.sdk.context.ContextDelegate;

// Stand-in for the Kuaishou ad SDK's plugin context: a plugin's context, delegating to the host's.
public interface PluginContextSource extends ContextDelegate {
}
