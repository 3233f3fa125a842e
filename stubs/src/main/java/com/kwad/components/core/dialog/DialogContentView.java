package com.kwad.components.core.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;

// Stand-in for the Kuaishou ad SDK's content of an ad dialog: the download-tips web card (a web view with a
// background, in the dialog's root container), run by DownloadTipsWebCardPresenter from when the view is attached until it is
// detached; the change listener hears when the card goes.
public class DialogContentView extends FrameLayout {
    private final DownloadTipsWebCardPresenter presenter = new DownloadTipsWebCardPresenter();
    private final Presenter.Params params = new Presenter.Params();
    private ChangeListener changeListener;

    public DialogContentView(Context context, AdDialog dialog, AdDialog.Config config) {
        super(context);
        AdBaseFrameLayout root = new AdBaseFrameLayout(context);
        KsAdWebView webView = new KsAdWebView(context);
        webView.setId(com.pineapple.weather.R.id.ksad_download_tips_web_card_webView);
        webView.setBackground(new ColorDrawable(Color.WHITE)); // the card fades its background out when shown
        root.addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        params.dialog = dialog;
        params.config = config;
        params.mAdTemplate = config.adTemplate;
        params.mRootContainer = root;
        params.mApkDownloadHelper = new ApkDownloadHelper(config.adTemplate);
        presenter.create(this);
    }

    public void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.bind(params);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.unbind();
        presenter.destroy();
        if (changeListener != null) {
            changeListener.onClose();
        }
    }

    /** Told when the dialog's content goes. */
    public static class ChangeListener {
        public void onClose() {
        }
    }
}
