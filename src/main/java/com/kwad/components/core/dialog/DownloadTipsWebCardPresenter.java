/*
 * Shows a download-tips web page inside an ad dialog and decides when that card hides or the
 * dialog closes. On bind it copies the dialog, config, ad template and download helper from
 * params, builds a WebCardContext, binds a fresh JsBridge and loads the config URL. It also starts
 * a 1500 ms timeout. Page callbacks decide what happens next: status 1 cancels the timeout, while
 * any other status, a layout message or the timeout hides the card and shows fallback tips. The
 * shared downloaded flag controls whether hiding reports a close and requests the dialog's
 * dismissal.
 */
package com.kwad.components.core.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.settings.ComponentSettings;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsAdClickHandler;
import com.kwad.components.core.webview.jshandler.JsAdInfoHandler;
import com.kwad.components.core.webview.jshandler.JsCardCloseHandler;
import com.kwad.components.core.webview.jshandler.JsCardVisibilityHandler;
import com.kwad.components.core.webview.jshandler.JsDownloadHandler;
import com.kwad.components.core.webview.jshandler.JsDownloadProgressHandler;
import com.kwad.components.core.webview.jshandler.JsInstallHandler;
import com.kwad.components.core.webview.jshandler.JsLayoutHandler;
import com.kwad.components.core.webview.jshandler.JsNavigationHandler;
import com.kwad.components.core.webview.jshandler.JsPageStateHandler;
import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.components.core.webview.jshandler.JsTranslationHandler;
import com.kwad.components.core.webview.jshandler.JsWebViewHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.listener.InstallCallback;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.data.card.CardDataResponse;
import com.kwad.sdk.core.webview.bridge.listener.CardDataListener;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.TipsTextUtils;
import com.kwad.sdk.utils.ToastUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * 下载提示WebCard控制类
 */
public final class DownloadTipsWebCardPresenter extends Presenter implements View.OnClickListener {

    /**
     * Null-checked before each use except in the install callback.
     */
    @Nullable
    public AdDialog tipsDialog;
    /**
     * Its url is loaded in showCard and also passed to JsStatusHandler.
     */
    public AdDialog.Config webCard;
    private AdTemplate mAdTemplate;
    private ApkDownloadHelper mApkDownloadHelper;

    //webView
    private KsAdWebView webView;
    private JsBridge jsBridge;

    //webCardContext
    private WebCardContext webCardContext;

    /**
     * Kept as a field so hideCard can notify the page before and after it turns invisible.
     */
    private JsCardVisibilityHandler cardVisibilityHandler;

    //runnable
    private Runnable timeoutRunnable;
    /**
     * Set once the download handler delivers card data and never reset here.
     */
    private boolean downloaded = false;

    /**
     * Shared by the timeout, the status listener and the layout listener.
     */
    private void hideCard() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 159), ORIM.decode(new byte[]{}, 197) + downloaded);
        // The card is set INVISIBLE below, so a second call returns here and skips the duplicate
        // close report and visibility callbacks.
        if (webView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (cardVisibilityHandler != null) {
            cardVisibilityHandler.beforeInvisible();
        }
        webView.setVisibility(View.INVISIBLE);
        if (cardVisibilityHandler != null) {
            cardVisibilityHandler.afterInvisible();
        }
        // A close is reported only after a download started. Hiding before that leaves the dialog
        // open with a dismiss request of false.
        if (downloaded) {
            AdLogReporter.reportClose(mAdTemplate);
        }

        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.setDismissRequested(downloaded);
        }
    }

    /**
     * Must run before showCard, because every handler registered in registerHandlers captures this
     * context.
     */
    private void initWebCardContext() {
        webCardContext = new WebCardContext();
        webCardContext.setAdTemplate(params.mAdTemplate);
        webCardContext.rootContainer = params.mRootContainer;
        webCardContext.adBaseFrameLayout = params.mRootContainer;
        webCardContext.webView = webView;
    }

    /**
     * Any earlier bridge is destroyed first, so a rebind never leaves two bridges attached to one
     * WebView.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initJsBridge() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 99));
        releaseJsBridge();
        jsBridge = new JsBridge(webView);
        registerHandlers(jsBridge);
        webView.addJavascriptInterface(jsBridge, StringDecoder.decode(new byte[]{}, 233));
    }

    private void releaseJsBridge() {
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
    }

    /**
     * The timeout is posted right after loadUrl. The page then has 1500 ms to report status 1
     * before the card is hidden and fallback tips are shown.
     */
    private void showCard() {
        initJsBridge();
        webView.loadUrl(webCard.url);
        // 页面状态未在超时时间内返回成功则隐藏卡片
        webView.postDelayed(getTimeoutRunnable(), 1500);
        // Clearing the background colour and its alpha lets only the page content show over the
        // dialog.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Lazily creates a single instance, so the object that cancelTimeout removes is the same one
     * showCard posted.
     */
    private Runnable getTimeoutRunnable() {
        if (timeoutRunnable == null) {
            timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    hideCard();
                    if (getContext() != null) {
                        ToastUtils.show(getContext(), TipsTextUtils.getFallbackTips(getContext()));
                    }
                }
            };
        }
        return timeoutRunnable;
    }

    /**
     * Does nothing if no timeout was ever created, for example when showCard never ran.
     */
    private void cancelTimeout() {
        if (timeoutRunnable != null) {
            webView.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * Called from onDestroy, after onUnbind has already cancelled any pending timeout.
     */
    private void release() {
        webView.setVisibility(View.GONE);
        webView.release();
        releaseJsBridge();
    }

    /**
     * Relies on onCreate having found the WebView, because the context and showCard both use it.
     */
    @Override
    public void onBind() {
        super.onBind();
        tipsDialog = params.dialog;
        webCard = params.config;
        mAdTemplate = params.mAdTemplate;
        // A tap on the root container outside the card reaches onClick below.
        params.mRootContainer.setOnClickListener(this);
        mApkDownloadHelper = params.mApkDownloadHelper;
        initWebCardContext();
        showCard();
    }

    /**
     * Reports a close whether or not a download started, unlike hideCard.
     */
    @Override
    public void onClick(View view) {
        AdLogReporter.reportClose(mAdTemplate);
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        webView = (KsAdWebView) findViewById(R.id.ksad_download_tips_web_card_webView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * Stops a pending timeout from hiding the card or toasting after the presenter is unbound.
     */
    @Override
    public void onUnbind() {
        super.onUnbind();
        cancelTimeout();
    }

    /**
     * The last two handlers go through registerExtraHandler and all others through
     * registerHandler.
     */
    private void registerHandlers(JsBridge jsBridge) {
        jsBridge.registerHandler(new JsDownloadHandler(webCardContext, mApkDownloadHelper, downloadListener));
        jsBridge.registerHandler(new JsDownloadProgressHandler(webCardContext, mApkDownloadHelper, downloadListener, 1));
        jsBridge.registerHandler(new JsCardCloseHandler(webCardContext));
        jsBridge.registerHandler(new JsAdInfoHandler(webCardContext));
        jsBridge.registerHandler(new JsPageStateHandler(webCardContext));
        jsBridge.registerHandler(new JsTranslationHandler(webCardContext, translationListener));
        jsBridge.registerHandler(new JsStatusHandler(statusListener, webCard.url));

        // Stored in a field as well as registered, so hideCard can call it directly.
        cardVisibilityHandler = new JsCardVisibilityHandler();
        jsBridge.registerHandler(cardVisibilityHandler);
        jsBridge.registerHandler(new JsInstallHandler(webCardContext, mApkDownloadHelper, new InstallCallback() {
            @Override
            public void onInstalled() {
                super.onInstalled();
                final AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
                final String appPackageName = AdInfoHelper.getAppPackageName(adInfo);
                // The dialog closes only if all five checks pass, including the app really being
                // installed and the dismiss type being exactly 1.
                if (AdInfoHelper.isAutoDismissOnInstall(adInfo) && AdInfoHelper.isInstallCheckNeeded(adInfo) && PackageUtils.isAppInstalled(getContext(), appPackageName) && ComponentSettings.getInstance().isAutoDismissSwitchOn() && AdInfoHelper.getInstallDismissType(adInfo) == 1) {
                    tipsDialog.dismiss();
                }
            }
        }));

        jsBridge.registerHandler(new JsLayoutHandler(layoutListener));
        jsBridge.registerHandler(new JsWebViewHandler(webCardContext));
        jsBridge.registerExtraHandler(new JsAdClickHandler(webCardContext));
        jsBridge.registerExtraHandler(new JsNavigationHandler(webCardContext));
    }

    /**
     * Marks the download as started on its first card-data callback, which changes what hideCard
     * does afterwards.
     */
    private CardDataListener downloadListener = new CardDataListener() {
        @Override
        public void onCardData(CardDataResponse response) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 123), ORIM.decode(new byte[]{}, 23) + downloaded);
            downloaded = true;
        }
    };

    private JsTranslationHandler.TranslationListener translationListener = new JsTranslationHandler.TranslationListener() {
        @Override
        public void onTranslation(JsTranslationHandler.TranslationInfo translationInfo) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 196) + translationInfo);
            // Shifts the card down by the sum of the two values; height 100 and bottomMargin 20
            // move it 120 pixels.
            webView.setTranslationY(translationInfo.height + translationInfo.bottomMargin);
        }
    };

    /**
     * Any layout message from the page hides the card; the params are not read.
     */
    private JsLayoutHandler.LayoutListener layoutListener = new JsLayoutHandler.LayoutListener() {
        @Override
        public void onLayout(JsLayoutHandler.WebViewTypeParams params) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 69));
            hideCard();
        }
    };

    private JsStatusHandler.StatusListener statusListener = new JsStatusHandler.StatusListener() {
        @Override
        public void onStatus(JsStatusHandler.JsResultStatus jsResultStatus) {
            Logger2.i(ORIM.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 235) + jsResultStatus);
            // Status 1 means the page loaded in time, so only the timeout is cancelled. Any other
            // value hides the card at once and shows the same fallback tips as the timeout.
            if (jsResultStatus.status == 1) {
                cancelTimeout();
                return;
            }
            hideCard();
            if (getContext() != null) {
                ToastUtils.show(getContext(), TipsTextUtils.getFallbackTips(getContext()));
            }
        }
    };
}
