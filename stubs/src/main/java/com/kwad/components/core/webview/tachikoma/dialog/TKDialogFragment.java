package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.components.core.webview.tachikoma.component.TachiKomaComponents;
import com.kwad.sdk.core.response.model.AdResultData;

// Stand-in for the Kuaishou ad SDK's template dialog: a dialog whose content a template renders. Its
// subclass makes the caller context (createPresenter) and the presenter (createJsHandler), which is created
// over the dialog's view and bound when the dialog shows; closing it is told to the listeners.
public abstract class TKDialogFragment extends DialogFragment {
    public AdResultData mAdResultData;
    public String mTemplateId;
    public String mDialogConfig;
    public String mExtraData;
    public TKDialogCallerContext mCallerContext;
    public TachiKomaComponents mTachiKomaComponents;
    public DialogListener mDialogListener;
    private DialogInterface.OnDismissListener dismissListener;
    private TKDialogPresenter presenter;

    public abstract TKDialogCallerContext createPresenter();

    public abstract TKDialogPresenter createJsHandler();

    /** Hands the dialog's delay to its caller context. */
    public void syncDelayTime() {
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCallerContext = createPresenter();
        mCallerContext.fragment = this;
        syncDelayTime();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        presenter = createJsHandler();
        presenter.create(root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null && presenter.mCallerContext == null) {
            presenter.bind(mCallerContext);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (presenter != null) {
            presenter.unbind();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        if (mDialogListener != null) {
            mDialogListener.onDismiss();
        }
    }

    /** Told when the dialog closes. */
    public interface DialogListener {
        void onDismiss();
    }

    /** What a template dialog shows: the ad answer, its template and the template's data. */
    public static class ShowParams {
        private AdResultData adResultData;
        private String templateId;
        private String templateData;
        private String dialogConfig;
        private String extraData;

        public AdResultData getAdResultData() {
            return adResultData;
        }

        public void setAdResultData(AdResultData data) {
            adResultData = data;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateData(String data) {
            templateData = data;
        }

        public String getDialogConfig() {
            return dialogConfig;
        }

        public String getExtraData() {
            return extraData == null ? templateData : extraData;
        }
    }
}
