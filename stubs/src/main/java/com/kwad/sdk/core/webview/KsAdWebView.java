package com.kwad.sdk.core.webview;

import android.content.Context;
import android.webkit.WebView;

// Stand-in for the Kuaishou ad SDK's ad web view and its listeners.
public class KsAdWebView extends WebView {
    public KsAdWebView(Context context) {
        super(context);
    }

    public KsAdWebView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the page and lets the web view go. */
    public void release() {
        stopLoading();
        removeAllViews();
        destroy();
    }

    /** Told whether opening an ad's deep link or download worked. */
    public interface DeepLinkListener {
        void onSuccess();

        void onFailed();
    }

    /** Told of the page's rendering. */
    public interface RenderListener {
    }

    /** May take over a URL the page opens. */
    public interface UrlInterceptor {
        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }

    /** Told when a page starts and finishes loading, and of an HTTP error. */
    public interface PageListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }
}
