/*
 * Routes WebView navigation and page events for an ad web view according to a ClientConfig. When a
 * URL is about to load, nothing proceeds unless the config exists and its timeout window holds.
 * Inside that window the config's URL interceptor decides first, then handleCustomUrl, and only
 * then the base client. handleCustomUrl either lets the page load, starts a view intent, or calls
 * downloadApp to launch a deep link with listener callbacks and ad-log reports. Page start, finish
 * and override stages are recorded with LoadReporter under mUniqueId and forwarded to the config's
 * page listener. setClientConfig must supply a non-null config, and destroy releases it.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.download.deeplink.DeepLinkLauncher;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache2.LoadReporter;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class AdWebViewClient extends BaseWebViewClient {
    private ClientConfig clientConfig;

    private boolean handleCustomUrl(String url) {
        try {
            // URLs with either of these first two prefixes skip every branch below, return false,
            // and so load normally in the WebView.
            if (!url.startsWith(StringDecoder.decode(new byte[]{}, 45)) && !url.startsWith(StringDecoder.decode(new byte[]{}, 27))) {
                if (!url.startsWith(StringDecoder.decode(new byte[]{}, 160)) && !url.startsWith(StringDecoder.decode(new byte[]{}, 244))) {
                    if (this.clientConfig != null) {
                        if (this.clientConfig.isDownloadEnabled()) {
                            // Because downloadEnabled defaults to true, any URL outside both
                            // prefix pairs is handed to downloadApp when a config is present. The
                            // URL is consumed even if the launch fails.
                            downloadApp(this.clientConfig, url);
                            return true;
                        }

                        // With downloads off, a URL that isAppScheme recognises is still consumed,
                        // but nothing is launched.
                        if (isAppScheme(url)) {
                            return true;
                        }
                    }
                } else {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 33), Uri.parse(url));
                    if (this.clientConfig != null) {
                        // The intent is consumed even without a config, in which case nothing is
                        // started. An exception from startActivity reaches the catch below, and
                        // the method then returns false.
                        this.clientConfig.getContext().startActivity(intent);
                    }

                    return true;
                }
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }

        return false;
    }

    private static boolean isAppScheme(String url) {
        // A null or empty URL is never an app scheme. Otherwise any one of the four prefixes is
        // enough.
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (!url.startsWith(ORIM.decrypt(new byte[]{}, 120)) && !url.startsWith(ORIM.decrypt(new byte[]{}, 184)) && !url.startsWith(StringDecoder.decode(new byte[]{}, 234))) {
            return url.startsWith(StringDecoder.decode(new byte[]{}, 240));
        } else {
            return true;
        }
    }

    public final void setUniqueId(String uniqueId) {
        this.mUniqueId = uniqueId;
    }

    public final void destroy() {
        if (this.clientConfig != null) {
            this.clientConfig.release();
            this.clientConfig = null;
        }
    }

    public final ClientConfig getClientConfig() {
        return this.clientConfig;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LoadReporter.recordStage(this.mUniqueId, StringDecoder.decode(new byte[]{}, 155));
        if (this.clientConfig != null && this.clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageFinished();
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LoadReporter.recordStage(this.mUniqueId, StringDecoder.decode(new byte[]{}, 136));
        if (this.clientConfig != null && this.clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageStart();
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger2.d(StringDecoder.decode(new byte[]{}, 64), new StringBuilder(StringDecoder.decode(new byte[]{}, 247)).append(errorCode).toString());
        if (this.clientConfig != null && this.clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onReceivedHttpError(errorCode, description, failingUrl);
        }

        LoadReporter.reportLoadFailed(failingUrl, description);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        boolean crashed = false;
        // RenderProcessGoneDetail.didCrash exists only from API 26. Returning true tells the
        // framework that the app has handled the lost renderer.
        if (Build.VERSION.SDK_INT >= 26 && detail != null && detail.didCrash()) {
            crashed = true;
        }

        if (crashed) {
            return true;
        } else {
            return super.onRenderProcessGone(view, detail);
        }
    }

    /**
     * The hybrid-load flag is copied once here, so changing it on the config later has no effect
     * on this client. A null config throws a NullPointerException.
     */
    public final void setClientConfig(ClientConfig config) {
        this.clientConfig = config;
        this.setNeedHybridLoad(config.isNeedHybridLoad());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger2.w(StringDecoder.decode(new byte[]{}, 77), new StringBuilder(StringDecoder.decode(new byte[]{}, 2)).append(url).toString());
        LoadReporter.recordStage(this.mUniqueId, ORIM.decrypt(new byte[]{}, 195));
        // With no config, or once the timeout window has passed, the method returns true. The
        // WebView then blocks the navigation instead of loading it.
        if (this.clientConfig != null && this.clientConfig.isWithinTimeout()) {
            if (this.clientConfig.getUrlInterceptor() != null && this.clientConfig.getUrlInterceptor().shouldOverrideUrlLoading(webView, url)) {
                return true;
            } else {
                // A URL that neither the interceptor nor handleCustomUrl consumes is passed to the
                // base client, which gives the final answer.
                return !this.handleCustomUrl(url) ? super.shouldOverrideUrlLoading(webView, url) : true;
            }
        }
        return true;
    }

    /**
     * ClientConfig holds the settings, ad template, context and listeners that AdWebViewClient
     * reads on each navigation and page event. Its setters return this so that calls can be
     * chained.
     */
    public static final class ClientConfig {
        private int adType;
        private AdTemplate mAdTemplate;
        private Context mContext;
        private boolean preloaded;
        private boolean showLoading = true;
        private boolean downloadEnabled = true;
        private boolean reportFlag;
        private boolean timeoutEnabled = false;
        private long timeoutMillis = 600L;
        private long lastLoadTime = 0L;
        private boolean needHybridLoad = true;
        private KsAdWebView.DeepLinkListener downloadListener;
        private KsAdWebView.RenderListener renderListener;
        private KsAdWebView.UrlInterceptor urlInterceptor;
        private KsAdWebView.PageListener pageListener;

        public ClientConfig(Context context) {
            this.mContext = context;
        }

        private boolean isTimeoutEnabled() {
            return this.timeoutEnabled;
        }

        public final KsAdWebView.UrlInterceptor getUrlInterceptor() {
            return this.urlInterceptor;
        }

        public final boolean isDownloadEnabled() {
            return this.downloadEnabled;
        }

        public final boolean isNeedHybridLoad() {
            return this.needHybridLoad;
        }

        public final boolean isShowLoading() {
            return this.showLoading;
        }

        public final boolean isPreloaded() {
            return this.preloaded;
        }

        // With the timeout enabled, only a load started within timeoutMillis counts.
        public final boolean isWithinTimeout() {
            if (this.isTimeoutEnabled()) {
                long now = System.currentTimeMillis();
                long loadTime = this.lastLoadTime;
                // For example, with timeoutMillis 600 and lastLoadTime 1000, a check at now 1500
                // gives 500, which is within the limit. At now 1700 the gap is 700, which fails.
                // If lastLoadTime was never set, it stays 0 and every check fails.
                return loadTime > 0L && now - loadTime <= this.timeoutMillis;
            } else {
                return true;
            }
        }

        public final boolean isVideoTemplate() {
            if (this.mAdTemplate == null) {
                return false;
            } else {
                return AdInfoHelper.isKsUaPatternEnabled(AdTemplateHelper.getAdInfo(this.mAdTemplate));
            }
        }

        public final boolean isPhotoTemplate() {
            if (this.mAdTemplate == null) {
                return false;
            } else {
                return AdInfoHelper.isUnionMark(AdTemplateHelper.getAdInfo(this.mAdTemplate));
            }
        }

        public final AdWebViewClient.ClientConfig setUrlInterceptor(KsAdWebView.UrlInterceptor urlInterceptor) {
            this.urlInterceptor = urlInterceptor;
            return this;
        }

        public final void setLastLoadTime(long time) {
            this.lastLoadTime = time;
        }

        public final AdWebViewClient.ClientConfig setPageListener(KsAdWebView.PageListener pageListener) {
            this.pageListener = pageListener;
            return this;
        }

        public final AdWebViewClient.ClientConfig setDownloadEnabled(boolean enabled) {
            this.downloadEnabled = enabled;
            return this;
        }

        public final AdWebViewClient.ClientConfig setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }

        public final AdWebViewClient.ClientConfig markPreloaded(boolean preloaded) {
            this.preloaded = preloaded;
            return this;
        }

        public final AdWebViewClient.ClientConfig enableTimeout(boolean enable) {
            this.timeoutEnabled = enable;
            return this;
        }

        public final AdWebViewClient.ClientConfig enableReportFlag(boolean enable) {
            this.reportFlag = enable;
            return this;
        }

        public final AdWebViewClient.ClientConfig setRenderListener(KsAdWebView.RenderListener listener) {
            this.renderListener = listener;
            return this;
        }

        public final AdWebViewClient.ClientConfig setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public final AdWebViewClient.ClientConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public final AdTemplate getAdTemplate() {
            return this.mAdTemplate;
        }

        public final Context getContext() {
            return this.mContext;
        }

        public final KsAdWebView.PageListener getPageListener() {
            return this.pageListener;
        }

        public final KsAdWebView.DeepLinkListener getDownloadListener() {
            return this.downloadListener;
        }

        public final AdLogInfo buildAdLogInfo() {
            // The boolean reportFlag is sent as 1 or 0.
            return AdLogInfo.create().setAdType(this.adType).setReportFlag(this.reportFlag ? 1 : 0);
        }

        public final KsAdWebView.RenderListener getRenderListener() {
            return this.renderListener;
        }

        /**
         * Only references are cleared. The flags and timeout settings stay as they were. After
         * this call getContext returns null, and the outer client's destroy drops the whole
         * config.
         */
        public final void release() {
            this.downloadListener = null;
            this.urlInterceptor = null;
            this.renderListener = null;
            this.pageListener = null;
            this.mContext = null;
            this.mAdTemplate = null;
        }

        public final AdWebViewClient.ClientConfig setDownloadListener(KsAdWebView.DeepLinkListener downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }
    }

    /**
     * launchResult 1 counts as success: the listener's onSuccess runs and a success is reported.
     * Any other value calls onFailed, but only -1 also reports a failure, so a result such as 0
     * reaches the listener without any log. The raw result is returned to the caller.
     */
    public static int downloadApp(@NonNull AdWebViewClient.ClientConfig clientConfig, String url) {
        int launchResult = DeepLinkLauncher.launch(clientConfig.getContext(), url);
        if (launchResult == 1) {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onSuccess();
            }

            AdLogReporter.reportDeepLinkSuccess(clientConfig.getAdTemplate(), "", 2, null);
        } else {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onFailed();
            }

            if (launchResult == -1) {
                AdLogReporter.reportDeepLinkFailure(clientConfig.getAdTemplate(), "", 2, null);
            }
        }

        return launchResult;
    }
}
