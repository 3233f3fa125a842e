package com.talmetec;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.zc.dc.ORIM;

import app.asset.loader.AppLog2;
import app.asset.loader.HandlerUtils;
import com.zc.dc.StringDecoder;

public class FinishDelayActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shrink the window to a single pixel in the top-left corner.
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.height = 1;
        wl.width = 1;
        window.setAttributes(wl);

        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 143),
                ORIM.decrypt(new byte[]{}, 204));

        // Close the activity again after a short delay.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                FinishDelayActivity.this.finish();
            }
        }, 500);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 194),
                ORIM.decrypt(new byte[]{}, 19));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 59),
                StringDecoder.decode(new byte[]{}, 129));
    }
}
