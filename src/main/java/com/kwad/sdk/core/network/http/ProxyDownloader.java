/*
 * Sends downloads through an AdHttpProxy picked on the first call and kept in a static field,
 * turning any exception into a false result plus a message. The pick follows ConfigService2's
 * custom-proxy flag: when it is true ProxyFactory supplies the proxy, otherwise DefaultHttpProxy
 * is used. The flag is read on each call, but after the first call it no longer changes which
 * proxy is used.
 */
package com.kwad.sdk.core.network.http;

import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.ProxyFactory;
import com.kwad.framework.debug.DebugFlags;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.AlternativeHttpProxy;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;
import com.zc.dc.ORIM;

import java.io.OutputStream;

import com.zc.dc.StringDecoder;

public final class ProxyDownloader {

  public static final class DownloadResult {
    public String msg;
  }

  /**
   * Set lazily by download and never reset in this class.
   */
  private static AdHttpProxy httpProxy;

  /**
   * Returns false when no ConfigService2 is registered.
   */
  private static boolean useServiceProxy() {
    final ConfigService2 configService = ServiceProvider.get(ConfigService2.class);
    return configService != null ? configService.useCustomHttpProxy() : false;
  }

  /**
   * Downloads the url into the output stream through the configured {@link AdHttpProxy}.
   * On failure the error message is stored in {@code downloadResult} and false is returned.
   */
  public static boolean download(String url, final OutputStream outputStream,
                                 final DownloadResult downloadResult,
                                 long maxSize, boolean enablePartialResponse,
                                 final AdHttpResponseListener adHttpResponseListener) {
    boolean useServiceProxy = useServiceProxy();
    if (httpProxy == null) {
      Logger2.d(StringDecoder.decode(new byte[]{}, 224), new StringBuilder(ORIM.decode(new byte[]{}, 211)).append(useServiceProxy).toString());
      httpProxy = useServiceProxy ? ProxyFactory.createHttpProxy() : new DefaultHttpProxy();
    }

    // Only logs which proxy type is active; it has no effect on the download.
    if (DebugFlags.isDebug) {
      if (httpProxy instanceof AlternativeHttpProxy) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 123));
      } else {
        Logger2.d(ORIM.decode(new byte[]{}, 9), ORIM.decode(new byte[]{}, 93));
      }
    }

    try {
      Logger2.d(StringDecoder.decode(new byte[]{}, 78), new StringBuilder(StringDecoder.decode(new byte[]{}, 46)).append(maxSize).append(StringDecoder.decode(new byte[]{}, 38)).append(url).toString());
      // The proxy's return value is ignored; success here means only that no exception was thrown.
      httpProxy.downloadUrlToStream(url, outputStream, maxSize, enablePartialResponse, adHttpResponseListener);
      return true;
    } catch (Exception e) {
      Logger2.d(ORIM.decode(new byte[]{}, 102), app.base.common.core.support.log.Logger2.stackTraceOf(e));
      // downloadResult is only touched on failure, so it must be non-null then; the message itself
      // may be null.
      downloadResult.msg = e.getMessage();
      return false;
    }
  }


}
