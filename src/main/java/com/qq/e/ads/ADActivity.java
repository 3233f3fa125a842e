/*
 * Activity shell whose real behaviour comes from a delegate that a factory builds from a class
 * name passed in the launching intent's extras. onCreate resolves the delegate first; if it cannot
 * be built, the activity finishes itself. Every later lifecycle callback is forwarded to the
 * delegate when one exists. Content set through any setContentView overload is placed inside a
 * vertical wrapper, below a tagged top container.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qq.e.comm.managers.SDKManager;
import com.qq.e.comm.managers.plugin.ThrowableReporter;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class ADActivity extends Activity {

  public static final String NOTCH_CONTAINER_TAG =
      ORIM.decrypt(new byte[]{}, 157);

  public FrameLayout mContainer;
  public ACTD mDelegate;

  @Override
  public void setContentView(int layoutResID) {
    initContainer();
    LayoutInflater.from(this).inflate(layoutResID, mContainer, true);
  }

  @Override
  public void setContentView(View view) {
    initContainer();
    mContainer.addView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    initContainer();
    mContainer.addView(view, params);
  }

  /**
   * Each call replaces the whole content view with a fresh wrapper and reassigns mContainer, so a
   * second setContentView discards whatever the first one added.
   */
  public final void initContainer() {
    LinearLayout wrapper = new LinearLayout(ADActivity.this);
    wrapper.setLayoutParams(
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    wrapper.setOrientation(LinearLayout.VERTICAL);
    super.setContentView(wrapper);

    FrameLayout notchContainer = new FrameLayout(ADActivity.this);
    notchContainer.setTag(
        StringDecoder.decode(new byte[]{}, 151));
    // WRAP_CONTENT height means this top container takes no room until something is added to it.
    notchContainer.setLayoutParams(
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    wrapper.addView(notchContainer);

    mContainer = new FrameLayout(ADActivity.this);
    // In the vertical wrapper this MATCH_PARENT child fills all the height left below the top
    // container.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    mContainer.setLayoutParams(layoutParams);
    wrapper.addView(mContainer);

  }

  /**
   * Leaves mDelegate null on any early return or exception, which makes onCreate finish the
   * activity.
   */
  public final void loadDelegate() {
    // Declared outside the try so the catch block can put the class name, possibly still null, in
    // its log message.
    String clazzName = null;
    try {
      POFactory pofactory = SDKManager.getInstance().getPOFactoryProvider().getPOFactory();
      if (pofactory == null) {
        return;
      }
      Intent intent = getIntent();
      // Extras are unmarshalled with the factory's class loader, so Parcelable types defined
      // alongside the factory can be read back.
      intent.setExtrasClassLoader(pofactory.getClass().getClassLoader());
      Bundle extras = intent.getExtras();
      if (extras == null) {
        return;
      }
      clazzName =
          extras.getString(
              StringDecoder.decode(new byte[]{}, 107));
      String posID =
          extras.getString(
              ORIM.decrypt(new byte[]{}, 158));
      // A delegate is built only when both the class name and the position ID are non-empty and
      // the SDK is initialized.
      if (TextUtils.isEmpty(clazzName) || TextUtils.isEmpty(posID)) {
        return;
      }
      if (!SDKManager.getInstance().isInitialized()) {
        return;
      }

      mDelegate = pofactory.getActivityDelegate(clazzName, this);
      if (mDelegate == null) {
        GDTLogger.e(
            StringDecoder.decode(new byte[]{}, 120) + clazzName
            + ORIM.decrypt(new byte[]{}, 167));
      }

    } catch (Throwable t) {
      GDTLogger.e(
          StringDecoder.decode(new byte[]{}, 189) + clazzName
              + StringDecoder.decode(new byte[]{}, 169),
          t);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (mDelegate != null) {
      mDelegate.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    if (mDelegate != null) {
      mDelegate.onBackPressed();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (mDelegate != null) {
      mDelegate.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The delegate is resolved before super.onCreate so that onBeforeCreate runs ahead of the
    // activity's own creation.
    loadDelegate();
    if (mDelegate != null) {
      mDelegate.onBeforeCreate(savedInstanceState);
    } else {
      try {
        // finish() only schedules the close, so super.onCreate below still runs, as Android
        // requires of every activity.
        finish();
      } catch (Throwable t) {
        GDTLogger.e(StringDecoder.decode(new byte[]{}, 39), t);
      }
    }
    try {
      // Wrapped so a failure here is reported and logged instead of thrown, and onAfterCreate
      // still runs.
      super.onCreate(savedInstanceState);
    } catch (Throwable t) {
      ThrowableReporter.reportWithMessage(t, StringDecoder.decode(new byte[]{}, 68));
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 108), t);
    }

    if (mDelegate != null) {
      mDelegate.onAfterCreate(savedInstanceState);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mDelegate != null) {
      mDelegate.onDestroy();
    }
  }

  @Override
  public void onPause() {
    // On the way down (pause, stop) the delegate runs before super; on the way up (resume) and in
    // onDestroy, super runs first.
    if (mDelegate != null) {
      mDelegate.onPause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mDelegate != null) {
      mDelegate.onResume();
    }
  }

  @Override
  public void onStop() {
    if (mDelegate != null) {
      mDelegate.onStop();
    }
    super.onStop();
  }
}
