/*
 * Runs a splash-ad screen whose interaction is a shake, with a tap on the shake icon as an
 * alternative. initView inflates or finds the shake layout and sets this presenter as the icon's
 * click listener. lC builds comboHelper, caches the ad's shake-enabled flag in clickable,
 * constructs com.kwad.sdk.widget.h with the icon and this presenter, and passes itself to DN.a;
 * onUnbind passes it to DN.b. lE sets up the shake sensor with the ad's acceleration threshold.
 * Shake, tap and view callbacks each lead to a call on DN with a numeric code, and the tap paths
 * depend on the shake-enabled flag.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ad.splashscreen.d_2;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.c_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.a;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.utils.bw;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

public final class ShakePresenter extends i implements View.OnClickListener,
        com.kwad.components.ad.splashscreen.g, com.kwad.sdk.core.f.b, com.kwad.sdk.widget.d {
    private ViewGroup shakeLayout;
    private KsShakeView shakeView;
    private TextView subText;

    private long mStartTime;
    private Vibrator vibrator;

    private com.kwad.sdk.core.f.d shakeSensor;
    private d_2 comboHelper;
    /**
     * Cached in lC from isShakeEnabled; b reads this cached value, while onClick and a(View) query
     * the ad again.
     */
    private boolean clickable;

    /**
     * Ignores calls until lC has set clickable to true, and sends the report using the clicked
     * view's own context.
     */
    @Override
    public final void b(View view) {
        com.kwad.sdk.core.log.Logger2.d(ORIM.O0000(new byte[]{}, 230),
                new StringBuilder(ORIM.O0000(new byte[]{}, 159)).append(clickable).toString());
        if (!clickable) {
            return;
        }
        if (DN != null) {
            DN.c(1, view.getContext(), 153, 1);
        }
    }

    @Override
    public final void S(int visibility) {
    }

    /**
     * Starts the timing finished by the posted task, which stores on DN.Dp the milliseconds
     * between here and when the task runs. subText and shakeView are looked up inside shakeLayout,
     * so that layout has to be found.
     */
    @Override
    public final void initView() {
        mStartTime = SystemClock.elapsedRealtime();
        getRootView().post(new TaskRunnable() {
            @Override
            public void doTask() {
                DN.Dp = SystemClock.elapsedRealtime() - mStartTime;
            }
        });
        Context context = getContext();
        if (context != null) {
            vibrator = (Vibrator) context.getSystemService(O0000.O0000(new byte[]{}, 177));
        }
        ViewStub stub = (ViewStub) findViewById(R.id.ksad_shake_layout);
        if (stub != null) {
            shakeLayout = (ViewGroup) stub.inflate();
        } else {
            shakeLayout = (ViewGroup) findViewById(R.id.ksad_shake_root);
        }
        subText = (TextView) shakeLayout.findViewById(R.id.ksad_shake_action);
        shakeView = (KsShakeView) shakeLayout.findViewById(R.id.ksad_shake_view);
        shakeView.setOnClickListener(this);
    }

    /**
     * Reads shakeView without a null check before the guarded text updates, so initView has to run
     * first.
     */
    @Override
    public final void lC() {
        AdTemplate adTemplate = ((a) DN).mAdTemplate;
        AdInfo adInfo = com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(adTemplate);
        comboHelper = d_2.a(adTemplate, adInfo, DN.mApkDownloadHelper, 2);

        clickable = com.kwad.sdk.core.response.adinfo.AdInfoHelper.isShakeEnabled(com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(adTemplate));

        // Receives the icon and this presenter as a widget.d.
        new com.kwad.sdk.widget.h(shakeView.getContext(), shakeView, this);

        DN.a(this);

        if (subText != null) {
            subText.setText(comboHelper.kP());
        }
        if (shakeView != null) {
            shakeView.Y(comboHelper.kQ());
        }
    }

    /**
     * Posted so mM runs on a later UI-thread turn.
     */
    @Override
    public final void fc() {
        shakeView.post(new TaskRunnable() {
            @Override
            public void doTask() {
                shakeView.mM();
            }
        });
    }

    /**
     * Shows the shake layout and passes 185 to both c_2.b and the tachikoma instance, but only
     * when the layout and DN are present.
     */
    @Override
    public final void lD() {
        if (shakeLayout != null && DN != null) {
            shakeLayout.setVisibility(View.VISIBLE);
            c_2.b(((a) DN).mAdTemplate, 185, null);
            com.kwad.components.core.webview.tachikoma.e.a.uV().aT(185);
        }
    }

    /**
     * The first call creates the sensor and attaches this listener; later calls only update the
     * threshold, so repeated calls do not attach it again.
     */
    @Override
    public final void lE() {
        float shakeDegree = com.kwad.sdk.core.response.adinfo.AdInfoHelper.getShakeAcceleration(com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(((a) DN).mAdTemplate));
        if (shakeSensor == null) {
            shakeSensor = new com.kwad.sdk.core.f.d(shakeDegree);
            shakeSensor.a(this);
        } else {
            shakeSensor.g(shakeDegree);
        }
    }

    @Override
    public final void bt() {
        c_2.ca(((a) DN).mAdTemplate);
    }

    /**
     * A showTime of 2 shows the text unchanged; any other value puts a fixed prefix before it.
     */
    @Override
    public final void i(final int showTime, String inputText) {
        if (subText != null) {
            String outputText = showTime == 2 ? inputText : (ORIM.O0000(new byte[]{}, 201) + inputText);
            subText.setText(outputText);
        }
    }

    /**
     * kV and lG call bd while lF calls bc; each is a no-op before lE creates the sensor.
     */
    @Override
    public final void kV() {
        if (shakeSensor != null) {
            shakeSensor.bd(getContext());
        }
    }

    @Override
    public final void lF() {
        if (shakeSensor != null) {
            shakeSensor.bc(getContext());
        }
    }

    @Override
    public final void lG() {
        if (shakeSensor != null) {
            shakeSensor.bd(getContext());
        }
    }

    /**
     * Only a click on shakeView counts, and only while the ad's shake flag is enabled at click
     * time.
     */
    @Override
    public final void onClick(View view) {
        com.kwad.sdk.core.log.Logger2.d(ORIM.O0000(new byte[]{}, 120),
                new StringBuilder(O0000.O0000(new byte[]{}, 173)).append(view).toString());

        if (view.equals(shakeView)) {
            if (DN != null
                    && DN.mAdTemplate != null
                    && com.kwad.sdk.core.response.adinfo.AdInfoHelper.isShakeEnabled(com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(DN.mAdTemplate))) {
                DN.c(1, getContext(), 158, 1);
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        com.kwad.sdk.core.log.Logger2.d(O0000.O0000(new byte[]{}, 51),
                ORIM.O0000(new byte[]{}, 174));
        if (DN != null) {
            DN.b(this);
        }
        if (shakeView != null) {
            shakeView.mN();
        }
    }

    /**
     * Skipped while an AdDialog is showing or DN.Da.vy() is false. The report carrying the force
     * is sent only after the shake animation ends, while vibration and lG run immediately.
     */
    @Override
    public final void a(final double force) {
        boolean isShowing = com.kwad.components.core.dialog.AdDialog.isCurrentShowing();
        if (DN.Da.vy() && !isShowing) {
            shakeView.b(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (DN != null) {
                        DN.a(1, getContext(), 157, 2, new com.kwad.components.ad.splashscreen.h.a() {
                            @Override
                            public void b(@NonNull com.kwad.sdk.core.adlog.c.b builder) {
                                builder.l(force);
                            }
                        });
                    }
                    shakeView.mM();
                }
            });
            bw.a(getContext(), vibrator);
            lG();
        }
    }

    /**
     * Unlike b, checks the ad's shake flag afresh instead of the cached clickable value.
     */
    @Override
    public final void a(View view) {
        com.kwad.sdk.core.log.Logger2.d(ORIM.O0000(new byte[]{}, 124),
                new StringBuilder(ORIM.O0000(new byte[]{}, 2)).append(view).toString());
        if (!com.kwad.sdk.core.response.adinfo.AdInfoHelper.isShakeEnabled(com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(((a) DN).mAdTemplate))) {
            return;
        }
        if (DN != null) {
            DN.c(1, getContext(), 158, 1);
        }
    }

}
