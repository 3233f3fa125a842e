/*
 * Shows a fragment dialog for an AdResultData and tells DialogStateHolder when it is created and
 * dismissed, reporting an ad log event on creation. The static show method is the only code here
 * that sets adResult and mActivity, which onCreateDialog and createContentView dereference. The
 * content is a SecondConfirmContent, and neither an outside touch nor the back key closes the
 * dialog, so it ends only when dismissed from code.
 */
package com.kwad.components.core.secondconfirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.action.handler.AdActionHandler.AdResultData;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.adlog.AdLogReporter;

import com.zc.dc.StringDecoder;

public final class SecondConfirmDialog extends ProxyDialogFragment {

  private Activity mActivity;
  private AdResultData adResult;

  public static void show(Activity activity, AdResultData adResultData) {
    // With a null activity or result nothing is shown, which keeps the later dereferences in
    // onCreateDialog and createContentView from failing.
    if (activity == null || adResultData == null) {
      return;
    }
    SecondConfirmDialog dialog = new SecondConfirmDialog();
    dialog.adResult = adResultData;
    dialog.mActivity = activity;
    dialog.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 222));
  }

  @Override
  @NonNull
  public final Dialog onCreateDialog(Bundle bundle) {
    // Paired with onDismissed in onDismiss, so the holder sees one show and one dismissal per
    // dialog.
    DialogStateHolder.getInstance().onShow();
    AdLogReporter.reportEvent(adResult.getAdTemplate(), 229, null);
    return super.onCreateDialog(bundle);
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    DialogStateHolder.getInstance().onDismissed();
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final void onStart() {
    super.onStart();
  }

  @Override
  public final View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
    // ColorDrawable(0) is fully transparent, leaving only the content view's own drawing visible.
    this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    this.getDialog().setCanceledOnTouchOutside(false); // 点击空白区域和屏幕中小，禁止自动关闭弹窗
    this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 监听点击返回按钮事件，禁止关闭弹窗
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          // Returning true consumes both the down and up events of the back key; every other key
          // returns false and keeps its normal handling.
          return true;
        }
        return false;
      }
    });
    return new SecondConfirmContent(mActivity, this, adResult);
  }
}
