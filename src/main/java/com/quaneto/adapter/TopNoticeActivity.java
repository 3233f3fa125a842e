/*
 * Shows a message from a string extra of the starting intent as a non-modal banner pinned to the
 * top of the screen. onCreate sets the window flags and position before super.onCreate and
 * setContentView, sizing the banner by the orientation from WeatherCardManager: full width at
 * orientation 0, otherwise pushed down by the status bar height. Tapping the close view or
 * touching outside the window finishes the activity.
 */
package com.quaneto.adapter;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import app.ui.toast.DensityUtil;
import app.asset.loader.AppLog2;
import app.asset.loader.PreferenceUtil;
import app.links.config.WeatherCardManager;
import com.zc.dc.StringDecoder;

public class TopNoticeActivity extends Activity {

    public String message;
    public TextView tvContent;

    /**
     * Looks up a dimension resource by name and returns 0 if none is found, or 30dp converted to
     * pixels if the lookup throws.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            int resourceId = getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 116), ORIM.decrypt(new byte[]{}, 209));
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            return statusBarHeight;
        } catch (Exception e) {
            return DensityUtil.dp2px(this, 30.0f);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        int targetSdkVersion = this.getApplicationInfo().targetSdkVersion;
        int orientation = WeatherCardManager.getInstance().getOrientation();
        // The requested orientation is left unset on API 26-27 when targeting API 28 or higher
        if (targetSdkVersion >= 28 && Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 42), ORIM.decrypt(new byte[]{}, 21));
        } else {
            this.setRequestedOrientation(orientation);
        }

        // FLAG_NOT_TOUCH_MODAL and FLAG_WATCH_OUTSIDE_TOUCH
        this.getWindow().setFlags(32, 32);
        // With these flags, touches outside the window go to the windows behind, while the outside
        // touch is still reported so onTouchEvent can close the banner.
        this.getWindow().setFlags(262144, 262144);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        int top = 0;
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // 48 is Gravity.TOP, so params.y below is an offset from the top edge.
        params.gravity = 48;
        params.horizontalMargin = 0f;
        // At orientation 0 the banner fills the width (-1 is MATCH_PARENT) with no offset; other
        // values set y to the status bar height so the banner sits below the bar.
        if (orientation == 0) {
            params.width = -1;
            params.verticalMargin = 0f;
        } else {
            top = this.getStatusBarHeight();
        }

        params.y = top;
        window.setAttributes(params);
        // Window attributes are applied before super.onCreate and setContentView so the first
        // layout already uses them.
        super.onCreate(bundle);
        this.setContentView(R.layout.dpg);
        this.findViewById(R.id.eq5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopNoticeActivity.this.finish();
            }
        });
        this.message = this.getIntent().getStringExtra(ORIM.decrypt(new byte[]{}, 212));
        TextView textView = (TextView) this.findViewById(R.id.grr);
        this.tvContent = textView;
        if (orientation == 0) {
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 179), ORIM.decrypt(new byte[]{}, 98));
            // Orientation 0 uses a compact style: 10sp text (unit 2 is sp), left gravity (3), and
            // full-width params with 10dp side margins and a 2dp top margin.
            this.tvContent.setTextSize(2, 10f);
            this.tvContent.setGravity(3);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(-1, -2);
            params1.leftMargin = DensityUtil.dp2px(this, 10f);
            params1.rightMargin = DensityUtil.dp2px(this, 10f);
            params1.topMargin = DensityUtil.dp2px(this, 2f);
            this.tvContent.setLayoutParams(params1);
        }

        this.tvContent.setText(this.message);
        // Stores true under a preference key once the text is shown.
        PreferenceUtil.putBoolean4(ORIM.decrypt(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 219), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // MotionEvent.ACTION_OUTSIDE: a touch outside the window closes it
        if (4 == event.getAction()) {
            this.finish();
            return true;
        }

        return super.onTouchEvent(event);
    }
}
