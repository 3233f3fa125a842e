package com.kwad.components.core.overlay;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.core.overlay.dialog.OverlayManager;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's ad overlay: covers the page with the ad's title; a tap takes it away.
// While it is attached OverlayManager counts it as showing.
public class OverlayView extends FrameLayout {
    public OverlayView(Context context, AdTemplate adTemplate, final Dismissible dismissible) {
        super(context);
        setBackgroundColor(0x99000000);
        TextView title = new TextView(context);
        title.setText(AdTemplateHelper.getAdInfo(adTemplate).title);
        title.setTextColor(0xFFFFFFFF);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> dismissible.dismiss());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        OverlayManager.getInstance().onOverlayShown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OverlayManager.getInstance().onOverlayClosed();
    }
}
