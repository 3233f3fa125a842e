package com.kwad.sdk;

import com.kwad.sdk.core.network.proxy.AlternativeHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;

// Stand-in for the Kuaishou ad SDK's ProxyFactory: the service's HTTP proxy is the OkHttp one.
public final class ProxyFactory {
    public static AdHttpProxy createHttpProxy() {
        return new AlternativeHttpProxy();
    }
}
