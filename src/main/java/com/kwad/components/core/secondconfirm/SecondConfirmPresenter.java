/*
 * Binds the message text and the two buttons of the confirm content. onCreate looks the three
 * views up, so it must run before refreshContent, which sets the message by the result's
 * second-confirm type and registers this object as the click listener for both buttons. onClick
 * marks the result handled and dismisses the caller's dialog, then either runs the ad action or
 * only reports the cancel.
 */
package com.kwad.components.core.secondconfirm;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.action.handler.AdActionHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.view.layout.ViewLayoutUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class SecondConfirmPresenter extends ConfirmPresenterBase implements View.OnClickListener {
  private TextView contentView;
  private TextView ensureView;
  private TextView cancelView;


  @Override
  @SuppressLint("")
  public final void refreshContent() {
    super.refreshContent();
    // Type 1 appends the real app name, or its default, to a prefix; type 2 uses one fixed text;
    // any other type leaves whatever text the layout holds.
    switch (callerContext.adResult.getSecondConfirmType()) {
      case 1:
        contentView.setText(StringDecoder.decode(new byte[]{}, 15)
            + AdInfoHelper.getRealAppNameOrDefault(mAdInfo));
        break;
      case 2:
        contentView.setText(ORIM.decrypt(new byte[]{}, 9));
        break;
      default:
        // 其他模式展示 default
        break;
    }

    ViewLayoutUtils.setOnClickListeners(this, ensureView, cancelView);
  }

  @Override
  public final void onClick(View v) {
    // Both steps run for any view this listener receives, so either button closes the dialog
    // before its own branch.
    callerContext.adResult.setSecondConfirmHandled(true);
    callerContext.dialog.dismiss();
    if (v == ensureView) {
      // The ad action runs before its report, and the two buttons report different event codes.
      AdActionHandler.handle(callerContext.adResult);
      AdLogReporter.report(callerContext.adResult.getAdTemplate(), 230);
    } else if (v == cancelView) {
      AdLogReporter.report(callerContext.adResult.getAdTemplate(), 231);
    }
  }


  @Override
  public final void onCreate() {
    super.onCreate();
    contentView = (TextView) findViewById(R.id.ksad_second_confirm_content_view);
    ensureView = (TextView) findViewById(R.id.ksad_second_confirm_ensure);
    cancelView = (TextView) findViewById(R.id.ksad_second_confirm_cancle);
  }
}
