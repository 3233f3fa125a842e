/*
 * Runs a splash-ad screen that combines a shake gesture, a slide gesture and a tappable button. J
 * passes this presenter to DN.a, reads the slide threshold from the ad's slide info and installs a
 * touch listener on the slide path view. initView inflates or finds the combo layout and records
 * the button's screen rectangle in a posted task. Slide, release, shake and click events each lead
 * to a call on DN carrying a numeric code. Screen positions captured by two posted tasks are
 * shared through fields, and the viewReady and pathReady flags gate their use.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.d_2;
import com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.ad.splashscreen.widget.KsSlideArrowView;
import com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.c_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.a;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.utils.bw;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

public final class ShakeComboPresenter extends i implements View.OnClickListener, com.kwad.components.ad.splashscreen.g, com.kwad.sdk.core.f.b {
    private KsSplashSlidePathView mSlideTouchView;
    private AdInfo mAdInfo;
    private KsSlidePopUpView mSlidePopUpView;
    private TextView mUpSquareTitleView;
    private TextView mUpSquareDescView;
    private KsShakeView mShakeAlphaLayer;
    private KsButtonBorderSpreadView mKsButtonBorderSpreadView;
    private KsSlideArrowView mKsSlideArrowViewUp;
    private KsSlideArrowView mKsSlideArrowViewDown;
    private ImageView mKsShakeComboButtonImageView;
    /**
     * Root of the inflated combo layout; lD switches its visibility on, and getSafeContext falls
     * back to its context.
     */
    private View mComboRootView;

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    /**
     * Passes this presenter to DN.b as the counterpart of the DN.a(this) call in J, then calls mN
     * on the shake icon; each step is skipped when its target is null.
     */
    @Override
    public final void onUnbind() {
        super.onUnbind();

        com.kwad.sdk.core.log.Logger2.d(ORIM.O0000(new byte[]{}, 55),
                O0000.O0000(new byte[]{}, 185));
        if (DN != null) {
            DN.b(this);
        }
        if (mShakeAlphaLayer != null) {
            mShakeAlphaLayer.mN();
        }
    }

    @Override
    public final void S(int visibility) {
    }

    private Vibrator vibrator;
    private com.kwad.sdk.core.f.d shakeSensor;
    private d_2 comboHelper;

    /**
     * Set at the start of J; the task posted to the root view subtracts it from the clock when
     * that task runs.
     */
    private long mStartTime;

    /**
     * Returns before touching any view when DN or the root view is null, so in that case the slide
     * listener is never installed.
     */
    @Override
    public final void J() {
        mStartTime = SystemClock.elapsedRealtime();
        super.J();
        KsSplashSlidePathView pathView;
        if (DN == null) {
            return;
        }

        View rootView = getRootView();
        if (rootView == null) {
            return;
        }

        // Stores the elapsed milliseconds between the start of J and the moment the posted task
        // runs on the UI thread; elapsedRealtime is unaffected by wall-clock changes, and DN is
        // checked again inside the task.
        rootView.post(new TaskRunnable() {
            @Override
            public void doTask() {
                if (DN != null) {
                    DN.Dp = SystemClock.elapsedRealtime() - mStartTime;
                }
            }
        });
        DN.a(this);
        mAdInfo = com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(((a) DN).mAdTemplate);

        // A null link anywhere in the adMatrixInfo chain throws here; the catch logs it, and the
        // slide view is left without a listener.
        try {
            slideInfo = mAdInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
            convertDistance = slideInfo.convertDistance;

            // Inflating a ViewStub removes it from the hierarchy, so a later lookup misses the
            // stub and falls back to finding the view by its root id.
            ViewStub stub = (ViewStub) findViewById(R.id.ksad_splash_slideTouchView);
            if (stub != null) {
                mSlideTouchView = (KsSplashSlidePathView) stub.inflate();
            } else {
                mSlideTouchView = (KsSplashSlidePathView) findViewById(R.id.ksad_splash_slideview_root);
            }
            pathView = mSlideTouchView;
            if (pathView != null) {
                pathView.setOnSlideTouchListener(new KsSplashSlidePathView.a() {
                    @Override
                    public void a(float startX, float startY, float endX, float endY) {
                        // Straight-line length of the gesture in pixels; for example, a drag from
                        // (0, 0) to (300, 400) gives 500 px, which px2dip converts before it is
                        // compared with convertDistance.
                        double distance = Math.sqrt(Math.pow(endX - startX, 2) + Math.pow(endY - startY, 2));
                        final float distanceDip = com.kwad.sdk.view.layout.ViewLayoutUtils.px2dip(getSafeContext(), (float) distance);
                        if (distanceDip < convertDistance) {
                            return;
                        }
                        if (DN != null) {
                            // Sends the slide style and the distance, truncated by the int cast,
                            // so 149.9 is reported as 149.
                            DN.a(1, getSafeContext(), 153, 2, new com.kwad.components.ad.splashscreen.h.a() {
                                @Override
                                public void b(@NonNull com.kwad.sdk.core.adlog.c.b builder) {
                                    builder.cU(slideInfo.style);
                                    builder.cV((int) distanceDip);
                                }
                            });
                        }
                    }

                    @Override
                    public void c(MotionEvent ev) {
                        // A touch released over the combo button counts as a click on it
                        if (pathReady && viewReady) {
                            // The release point is in the path view's own coordinates, and adding
                            // slideX/slideY moves it to the screen coordinates used by the button
                            // bounds; for example, a touch at (20, 30) in a view at screen (0,
                            // 800) becomes (20, 830). Until both posted tasks have run, this hit
                            // test is skipped.
                            float rawX = ev.getX() + slideX;
                            float rawY = ev.getY() + slideY;
                            if (rawX >= viewLeft && rawX <= viewLeft + viewWidth && rawY >= viewTop && rawY <= viewTop + viewHeight) {
                                reportSlide();
                                return;
                            }
                        }
                        // A release that misses the button, or that comes before the positions are
                        // recorded, is still reported when h.n returns true for this ad.
                        if (com.kwad.components.ad.splashscreen.h.n(mAdInfo)) {
                            reportSlide();
                        }
                    }
                });

                // Deferred with post so the screen offset is read on a later UI-thread turn rather
                // than during J; viewReady keeps c from using the zero defaults before then.
                pathView.post(new TaskRunnable() {
                    @Override
                    public void doTask() {
                        int[] location = new int[2];
                        mSlideTouchView.getLocationOnScreen(location);
                        slideX = location[0];
                        slideY = location[1];
                        viewReady = true;
                    }
                });
            }
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e);
        }
    }

    /**
     * The vibrator is looked up only when a context is available. The button image and arrow views
     * are dereferenced without null checks, so the combo layout has to contain them.
     */
    @Override
    public final void initView() {
        Context context = getSafeContext();
        if (context != null) {
            vibrator = (Vibrator) context.getSystemService(ORIM.O0000(new byte[]{}, 31));
        }
        ViewStub stub = (ViewStub) findViewById(R.id.ksad_shake_combo_layout);
        if (stub != null) {
            mComboRootView = stub.inflate();
        } else {
            mComboRootView = findViewById(R.id.ksad_shake_combo_root);
        }

        mSlidePopUpView = (KsSlidePopUpView) findViewById(R.id.ksad_shake_combo_slide_popup_view);
        mUpSquareTitleView = (TextView) findViewById(R.id.ksad_shake_combo_shake_main_text);
        mUpSquareDescView = (TextView) findViewById(R.id.ksad_shake_combo_sub_text);
        mShakeAlphaLayer = (KsShakeView) findViewById(R.id.ksad_shake_combo_shake_icon);
        mKsSlideArrowViewUp = (KsSlideArrowView) findViewById(R.id.ksad_shake_combo_slide_arrow_top);
        mKsSlideArrowViewDown = (KsSlideArrowView) findViewById(R.id.ksad_shake_combo_slide_arrow_bottom);
        mKsButtonBorderSpreadView = (KsButtonBorderSpreadView) findViewById(R.id.ksad_shake_combo_button_spread);
        mKsShakeComboButtonImageView = (ImageView) findViewById(R.id.ksad_shake_combo_button_background);

        // Records the button's screen rectangle on a later UI-thread turn; c compares release
        // points against it only after pathReady is set.
        mKsShakeComboButtonImageView.post(new TaskRunnable() {
            @Override
            public void doTask() {
                int[] location = new int[2];
                mKsShakeComboButtonImageView.getLocationOnScreen(location);
                viewLeft = location[0];
                viewTop = location[1];
                viewWidth = mKsShakeComboButtonImageView.getWidth();
                viewHeight = mKsShakeComboButtonImageView.getHeight();

                pathReady = true;
            }
        });

        // Both arrows receive the same delay value, and fc staggers their start further.
        mKsSlideArrowViewUp.setAnimationDelayTime(500);
        mKsSlideArrowViewDown.setAnimationDelayTime(500);
    }

    /**
     * Screen offset of the slide path view, filled by the task posted in J.
     */
    private float slideX;
    private float slideY;
    /**
     * Screen rectangle of the combo button, filled by the task posted in initView.
     */
    private float viewLeft;
    private float viewTop;
    private float viewWidth;
    private float viewHeight;

    /**
     * Becomes true only after slideX and slideY are stored.
     */
    private boolean viewReady = false;

    /**
     * Becomes true only after the button rectangle is stored.
     */
    private boolean pathReady = false;

    private AdMatrixInfo.SplashSlideInfo slideInfo;

    /**
     * Minimum slide length compared against the px2dip result; a shorter slide produces no report.
     */
    private double convertDistance;

    /**
     * Creates comboHelper from the template, the ad info and DN's download helper, then fills the
     * title from the ad's action description and the sub text from comboHelper.kP; i may later
     * replace that sub text.
     */
    @Override
    public final void lC() {
        AdTemplate adTemplate = ((a) DN).mAdTemplate;
        AdInfo adInfo = com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(adTemplate);
        comboHelper = d_2.a(adTemplate, adInfo, DN.mApkDownloadHelper, 9);
        if (mUpSquareTitleView != null) {
            mUpSquareTitleView.setText(com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAdActionDescription(adInfo));
        }
        if (mUpSquareDescView != null) {
            mUpSquareDescView.setText(comboHelper.kP());
        }
    }

    /**
     * Shows the combo layout and passes 199 to both c_2.b and the tachikoma instance; nothing is
     * shown or sent when the layout or DN is null.
     */
    @Override
    public final void lD() {
        if (mComboRootView != null && DN != null) {
            mComboRootView.setVisibility(View.VISIBLE);
            c_2.b(((a) DN).mAdTemplate, 199, null);
            com.kwad.components.core.webview.tachikoma.e.a.uV().aT(199);
        }
    }

    /**
     * Creates the sensor with the ad's shake acceleration on the first call and only updates the
     * threshold on later calls, so shakeSensor.a(this) runs once per presenter.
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
        if (mShakeAlphaLayer != null) {
            mShakeAlphaLayer.setOnClickListener(this);
        }
    }

    @Override
    public final void bt() {
        c_2.ca(((a) DN).mAdTemplate);
    }

    /**
     * Starts the entrance effects in a staggered order: the shake icon and popup on the next UI
     * turn, the border spread after 300 ms, the bottom arrow after 800 ms and the top arrow after
     * 1000 ms.
     */
    @Override
    public final void fc() {
        mShakeAlphaLayer.post(new TaskRunnable() {
            @Override
            public void doTask() {
                mShakeAlphaLayer.mM();
            }
        });

        mSlidePopUpView.post(new TaskRunnable() {
            @Override
            public void doTask() {
                mSlidePopUpView.mO();
            }
        });

        mKsButtonBorderSpreadView.postDelayed(new TaskRunnable() {
            @Override
            public void doTask() {
                mKsButtonBorderSpreadView.fc();
            }
        }, 300);

        mKsSlideArrowViewUp.postDelayed(new TaskRunnable() {
            @Override
            public void doTask() {
                mKsSlideArrowViewUp.fc();
            }
        }, 1000);

        mKsSlideArrowViewDown.postDelayed(new TaskRunnable() {
            @Override
            public void doTask() {
                mKsSlideArrowViewDown.fc();
            }
        }, 800);
    }

    /**
     * A showTime of 2 shows the text as given; any other value puts a fixed prefix before it.
     */
    @Override
    public final void i(final int showTime, String inputText) {
        if (mUpSquareDescView != null) {
            String outputText = showTime == 2 ? inputText : (ORIM.O0000(new byte[]{}, 241) + inputText);
            mUpSquareDescView.setText(outputText);
        }
    }

    /**
     * kV and lG both call bd on the sensor while lF calls bc; each does nothing until lE has
     * created the sensor.
     */
    @Override
    public final void kV() {
        if (shakeSensor != null) {
            shakeSensor.bd(getSafeContext());
        }
    }

    @Override
    public final void lF() {
        if (shakeSensor != null) {
            shakeSensor.bc(getSafeContext());
        }
    }

    @Override
    public final void lG() {
        if (shakeSensor != null) {
            shakeSensor.bd(getSafeContext());
        }
    }

    /**
     * Acts only when DN.Da.vy() is true and no AdDialog is showing. Vibration and lG run
     * immediately, while the report carrying the shake force waits until the icon animation ends,
     * after which mM runs on the icon again.
     */
    @Override
    public final void a(final double force) {
        boolean isShowing = com.kwad.components.core.dialog.AdDialog.isCurrentShowing();
        if (DN.Da.vy() && !isShowing) {
            mShakeAlphaLayer.b(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (DN != null) {
                        DN.a(1, getSafeContext(), 157, 2, new com.kwad.components.ad.splashscreen.h.a() {
                            @Override
                            public void b(@NonNull com.kwad.sdk.core.adlog.c.b builder) {
                                builder.l(force);
                            }
                        });
                    }
                    mShakeAlphaLayer.mM();
                }
            });
            bw.a(getSafeContext(), vibrator);
            lG();
        }
    }

    /**
     * Registered on the shake icon in lE, so only that view reaches here.
     */
    @Override
    public final void onClick(View v) {
        if (DN != null) {
            DN.c(1, getSafeContext(), 158, 1);
        }
    }

    /**
     * Falls back to the combo root's context when getContext throws or returns null, and returns
     * null only when both sources fail; initView checks for that before use.
     */
    @Nullable
    public final Context getSafeContext() {
        Context context = null;
        try {
            context = getContext();
        } catch (Throwable throwable) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(throwable);
        }
        if (context == null && mComboRootView != null) {
            context = mComboRootView.getContext();
        }
        return context;
    }

    /**
     * Shared by both release paths in c, so a release over the button and a release accepted by
     * h.n send the same report.
     */
    private void reportSlide() {
        if (DN != null) {
            DN.c(1, getSafeContext(), 53, 2);
        }
    }

}
