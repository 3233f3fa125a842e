/*
 * Shows at most one ad dialog at a time. A static reference records the current dialog,
 * showIfPossible refuses while that dialog is showing, and both dismissing and detaching from the
 * window clear the reference. Callers fill a Builder, build a Config and pass it to
 * showIfPossible, which opens the dialog on the context's activity. The dialog builds a
 * DialogContentView from the same Config and dismisses itself when that view reports a close.
 * Showing the dialog reports an ad action, and back presses are reported against the config's ad
 * template.
 */
package com.kwad.components.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.DebugConfig;
import com.kwad.components.core.proxy.BaseProxyDialog;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.view.layout.ViewLayoutUtils;
import com.kwad.sdk.widget.popup.PopupController;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class AdDialog extends BaseProxyDialog {

    /**
     * All instances share it; any instance's dismiss or detach clears it, even when it points at
     * another dialog.
     */
    @Nullable
    private static AdDialog current;

    @NonNull
    private final Config config;
    private DialogContentView contentView;
    /**
     * Set by setDismissRequested just before dismissing, so after a dismiss made that way
     * getDismissRequested reads true.
     */
    private boolean dismissRequested = false;

    public static final class Builder {
        private AdTemplate adTemplate;

        @Nullable
        private DialogInterface.OnDismissListener dismissListener;

        @Nullable
        private DialogInterface.OnShowListener showListener;
        private String url;

        public final Builder setUrl(String str) {
            this.url = str;
            return this;
        }

        public final Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public final Config build() {
            // The check runs only in debug builds, where a missing template or empty url throws;
            // otherwise a Config is built from whatever was set.
            if (!DebugConfig.isDebug || (this.adTemplate != null && !TextUtils.isEmpty(this.url))) {
                return new Config(this);
            }
            throw new IllegalArgumentException(StringDecoder.decrypt(new byte[0], 213));
        }

        public final Builder setShowListener(@Nullable DialogInterface.OnShowListener onShowListener) {
            this.showListener = onShowListener;
            return this;
        }

        public final Builder setDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
            this.dismissListener = onDismissListener;
            return this;
        }
    }

    public static final class Config {
        public final AdTemplate adTemplate;
        @Nullable
        public DialogInterface.OnDismissListener dismissListener;
        @Nullable
        public DialogInterface.OnShowListener showListener;
        public String url;

        private Config(Builder builder) {
            this.adTemplate = builder.adTemplate;
            this.url = builder.url;
            this.showListener = builder.showListener;
            this.dismissListener = builder.dismissListener;
        }
    }

    /**
     * Returns false while the current dialog is showing, for a null context, or when no unfinished
     * activity is found. Otherwise it closes the PopupController's popup, shows a new dialog,
     * reports action 86 and returns true. Any throwable is logged and gives false.
     */
    public static boolean showIfPossible(Context context, Config config) {
        AdDialog adDialog = current;
        if (adDialog != null && adDialog.isShowing()) {
            return false;
        }
        if (context == null) {
            return false;
        }
        Activity activity = ContextHelper.getActivity(context);
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        PopupController.getInstance().dismiss();
        try {
            current = new AdDialog(activity, config);
            current.show();
            AdLogReporter.reportAdAction(config.adTemplate, 86, null);
            return true;
        } catch (Throwable th) {
            Logger2.printStackTrace(th);
            return false;
        }
    }

    public static boolean isCurrentShowing() {
        AdDialog adDialog = current;
        if (adDialog != null) {
            return adDialog.isShowing();
        }
        return false;
    }

    /**
     * The flag is stored before dismissing, so it is already set when dismissal runs.
     */
    public final void setDismissRequested(boolean requested) {
        this.dismissRequested = requested;
        dismiss();
    }

    @Override
    public final boolean useContentView() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    private AdDialog(Activity activity, @NonNull Config config) {
        super(activity);
        this.config = config;
        // A full-screen activity passes window flag 1024 on to the dialog's window.
        if (ViewLayoutUtils.isFullScreen(activity)) {
            getWindow().addFlags(1024);
        }
        setOnShowListener(config.showListener);
        setOnDismissListener(config.dismissListener);
    }

    @Override
    public final ViewGroup createContentView() {
        // onViewCreated dereferences contentView, so it depends on this having run first.
        this.contentView = new DialogContentView(this.mContext, this, this.config);
        return this.contentView;
    }

    @Override
    public final void onViewCreated(View view) {
        this.contentView.setChangeListener(new DialogContentView.ChangeListener() {
            @Override
            public final void onClose() {
                AdDialog.this.dismiss();
            }
        });
    }

    @Override
    public final boolean isShowing() {
        return super.isShowing();
    }

    public final boolean getDismissRequested() {
        return this.dismissRequested;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Cleared after every dismiss so showIfPossible can open a new dialog.
        current = null;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdLogReporter.reportBackPressed(this.config.adTemplate);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Also cleared here, for a window that is removed without dismiss being called.
        current = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        AdDialog adDialog = current;
        if (adDialog != null) {
            // Acts on the recorded current dialog, not necessarily this one.
            adDialog.setTitle((CharSequence) null);
        }
    }

    @Override
    public final void show() {
        try {
            super.show();
            try {
                // Switch the system UI flags only when the looked-up dimension resource is positive
                int identifier = (getContext() == null || getContext().getResources() == null) ? 0 : getContext().getResources().getIdentifier(ORIM.decrypt(new byte[0], 32), ORIM.decrypt(new byte[0], 178), StringDecoder.decrypt(new byte[0], 16));
                if (identifier > 0) {
                    // The resource id is replaced by its pixel size, so the next check needs a
                    // resource that was found and whose dimension is positive.
                    identifier = getContext().getResources().getDimensionPixelSize(identifier);
                }
                if (identifier > 0) {
                    // API 19 and later get a different visibility bitmask from older versions.
                    int i = Build.VERSION.SDK_INT >= 19 ? 5382 : 1287;
                    getWindow().getDecorView().setSystemUiVisibility(i);
                }
            } catch (Throwable th) {
                Logger2.printStackTraceOnly(th);
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }
}
