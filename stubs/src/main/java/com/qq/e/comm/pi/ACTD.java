package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/** Stand-in for GDT's activity delegate (not served): the plugin's screen behind ADActivity. */
public interface ACTD {
    void onBeforeCreate(Bundle savedInstanceState);

    void onAfterCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);
}
