/*
 * Shows a reward dialog on top of the TK dialog base and tracks at most one shown instance through
 * a static weak reference. `create` copies the show parameters onto a new fragment and puts the
 * template id in its arguments. Each `show` overload refuses to run when the activity is null or
 * finishing, or when a tracked dialog still exists. Otherwise it shows through the activity's
 * fragment manager and records the dialog. The delay is kept on the fragment and pushed into the
 * caller context both in `setDelayTime` and in `syncDelayTime`, and `onDestroy` clears the
 * tracking so a later `show` can proceed.
 */
package com.kwad.components.ad.reward.tachikoma.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardCallerContext;

import java.lang.ref.WeakReference;

import com.zc.dc.O0000;

public final class RewardDialogFragment extends com.kwad.components.core.webview.tachikoma.dialog.TKDialogFragment {
    /**
     * Any non-null referent counts as showing for `isDialogShowing`; only `onDestroy` resets it,
     * so a dialog that is never destroyed blocks every later `show`.
     */
    private static WeakReference<RewardDialogFragment> sCurrentDialog;
    private AdRewardCallerContext mRewardComponent;
    /**
     * Stays 0 unless `setDelayTime` is called; this is the value `syncDelayTime` copies into the
     * caller context.
     */
    private long mDelayTime = 0;

    public static RewardDialogFragment create(
            AdRewardCallerContext adRewardComponent, com.kwad.components.core.webview.tachikoma.dialog.TKDialogFragment.ShowParams rgSuccessData) {
        RewardDialogFragment dialog = new RewardDialogFragment();
        dialog.mRewardComponent = adRewardComponent;
        dialog.mAdResultData = rgSuccessData.getAdResultData();
        dialog.mTemplateId =rgSuccessData.getTemplateId();
        dialog.mDialogConfig = rgSuccessData.getDialogConfig();
        dialog.mExtraData = rgSuccessData.getExtraData();
        Bundle bundle = new Bundle();
        // The template id goes into the argument bundle under a string key, so the fragment keeps
        // it with its arguments.
        bundle.putString(O0000.O0000(new byte[]{}, 53), rgSuccessData.getTemplateId());
        dialog.setArguments(bundle);
        return dialog;
    }

    private static boolean isDialogShowing() {
        return sCurrentDialog != null && sCurrentDialog.get() != null;
    }

    private void setDelayTime(long delayTime) {
        this.mDelayTime = delayTime;
        // The caller context may still be null when this runs; the stored `mDelayTime` is
        // reapplied later by `syncDelayTime`.
        if (this.mCallerContext != null) {
            this.mCallerContext.delayTime = this.mDelayTime;
        }
    }

    @Override
    public final com.kwad.components.core.webview.tachikoma.dialog.TKDialogCallerContext createPresenter() {
        // `RewardDialogPresenter.createRenderer` casts the caller context to
        // `RewardDialogCallerContext`, so this factory and that presenter must stay paired.
        return new com.kwad.components.ad.reward.tachikoma.dialog.RewardDialogCallerContext(mRewardComponent);
    }

    @Override
    public final com.kwad.components.core.webview.tachikoma.dialog.TKDialogPresenter createJsHandler() {
        return new RewardDialogPresenter();
    }

    @Override
    public final void syncDelayTime() {
        super.syncDelayTime();
        // Runs after the base sync, so this fragment's delay overwrites any delay the base set.
        this.mCallerContext.delayTime = this.mDelayTime;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mRewardComponent = null;
        // Clearing the static reference lets the next `show` pass the `isDialogShowing` check.
        sCurrentDialog = null;
    }

    @Nullable
    public static RewardDialogFragment show(RewardDialogFragment rewardDialogFragment, Activity activity, long delay,
            com.kwad.components.core.webview.tachikoma.component.TachiKomaComponents tachiKomaComponents, com.kwad.components.core.webview.tachikoma.dialog.TKDialogFragment.DialogListener dismissListener) {
        // Callers get null when nothing was shown and must handle that case.
        if (activity == null || activity.isFinishing() || isDialogShowing()) {
            return null;
        }
        rewardDialogFragment.mTachiKomaComponents = tachiKomaComponents;
        rewardDialogFragment.mDialogListener = dismissListener;
        rewardDialogFragment.show(activity.getFragmentManager(), O0000.O0000(new byte[]{}, 254));
        // Only a positive delay is applied, so passing 0 keeps whatever delay the fragment already
        // had; the other overload applies the delay unconditionally.
        if (delay > 0) {
            rewardDialogFragment.setDelayTime(delay);
        }
        // The reference is recorded after `show`, so the single-dialog guard covers the dialog
        // from this point on.
        sCurrentDialog = new WeakReference<>(rewardDialogFragment);
        return rewardDialogFragment;
    }

    @Nullable
    public static RewardDialogFragment show(
            AdRewardCallerContext adRewardComponent, Activity activity, long delay, DialogInterface.OnDismissListener dismissListener, com.kwad.components.core.webview.tachikoma.component.TachiKomaComponents tachiKomaComponents) {
        if (activity == null || activity.isFinishing() || isDialogShowing()) {
            return null;
        }
        com.kwad.components.core.webview.tachikoma.dialog.TKDialogFragment.ShowParams rgSuccessData = new com.kwad.components.core.webview.tachikoma.dialog.TKDialogFragment.ShowParams();
        rgSuccessData.setAdResultData(adRewardComponent.mAdResultData);
        // The template data comes from the reward context's ad template and is passed to `create`
        // together with its ad result data.
        rgSuccessData.setTemplateData(com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getTemplateData(adRewardComponent.mAdTemplate));
        RewardDialogFragment dialog = create(adRewardComponent, rgSuccessData);
        dialog.mTachiKomaComponents = tachiKomaComponents;
        dialog.setOnDismissListener(dismissListener);
        dialog.setDelayTime(delay);
        dialog.show(activity.getFragmentManager(), O0000.O0000(new byte[]{}, 10));
        sCurrentDialog = new WeakReference<>(dialog);
        return dialog;
    }
}
