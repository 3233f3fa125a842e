/*
 * Opens a URL from the launching intent in a WebView and reports through CallbackHub whether the
 * page confirmed its description was read. The page calls DescriptionBridge.showDescription
 * through a JavaScript interface. The flag is compared to a fixed string, and the result is stored
 * and sent. If the activity pauses without a positive flag, onPause reports false. Without a URL
 * it shows a toast in one of two languages and finishes.
 */
package com.quaneto.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import ad.bridge.CallbackHub;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class WebViewActivity2 extends AppCompatActivity {

    private WebView webView;
    private String url;
    private String logTag = StringDecoder.decode(new byte[]{}, 31);
    /**
     * Becomes true only when the bridge receives the expected flag. onPause reads it to decide
     * whether to report false.
     */
    private boolean descriptionRead = false;

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDisplayZoomControls(false);

        webView.getSettings().setJavaScriptEnabled(true);
        // Registered before loadUrl so that the first page loaded can already reach the bridge.
        webView.addJavascriptInterface(new DescriptionBridge(), StringDecoder.decode(new byte[]{}, 77));

        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW blocks HTTP subresources on HTTPS pages; the API 21 guard
            // matches where this setting exists.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(true);
        }

        if (url != null) {
            webView.loadUrl(url);
        } else {
            Toast.makeText(
                    this,
                    getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 16)) ?
                            ORIM.decrypt(new byte[]{}, 121) : ORIM.decrypt(new byte[]{}, 73),
                    Toast.LENGTH_SHORT
            ).show();
            finish();
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is kept inside this WebView by loading it here and returning true.
                view.loadUrl(url); // Load the URL in the same WebView
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished page, including pages reached by links, so this extra
                // load is issued again each time.
                view.loadUrl(ORIM.decrypt(new byte[]{}, 41));
                super.onPageFinished(view, url);
            }
        });
    }

    private void bindViews() {
        webView = findViewById(R.id.zgi);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lx3);
        bindViews();

        // May be null if the extra is absent; configureWebView handles that case.
        url = getIntent().getStringExtra(ORIM.decrypt(new byte[]{}, 113));

        // Needs webView bound and url read first, which is why it follows both.
        configureWebView();
        this.descriptionRead = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause without a positive flag sends false again, so a result can be reported
        // several times.
        if (!this.descriptionRead) {
            CallbackHub.getInstance().notifyResult(false);
        }
    }

    public final class DescriptionBridge {
        @JavascriptInterface
        public void showDescription(String flag) {
            AppLog2.debugText(logTag, StringDecoder.decode(new byte[]{}, 140) + url + ORIM.decrypt(new byte[]{}, 166) + flag);
            // Any value other than the expected string stores false, so a later negative call
            // undoes an earlier positive one. The current value is reported on every call.
            descriptionRead = flag.equals(StringDecoder.decode(new byte[]{}, 152));
            CallbackHub.getInstance().notifyResult(descriptionRead);
        }
    }
}
