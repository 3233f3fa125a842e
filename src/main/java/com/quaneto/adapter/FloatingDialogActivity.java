/*
 * Shows a dialog-style screen, centred, full width and as tall as its content, that closes only
 * through its own button. Back presses are ignored. Orientation and window setup come from the
 * shared WeatherCardManager and are applied before the layout is inflated.
 */
package com.quaneto.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.pineapple.weather.R;

import app.links.config.WeatherCardManager;

public class FloatingDialogActivity extends FragmentActivity implements View.OnClickListener {

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //设置横竖屏参数，API 26 除外
        if (Build.VERSION.SDK_INT != 26) {
            // getPageCount is passed straight in as the orientation constant, which is why the
            // lint check is suppressed.
            setRequestedOrientation(WeatherCardManager.getInstance().getPageCount());
        }
        // Runs before super.onCreate and setContentView.
        WeatherCardManager.getInstance().applyTo(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rmb);
        findViewById(R.id.mme).setOnClickListener(this);

        // Window size and gravity are set after the content view is in place.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.mme) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false skips the default Activity handling, which would finish the activity on
        // a touch outside the window.
        return false;
    }
}
