/*
 * Shows a coupon dialog once per presenter, anchored at the on-screen centre of the reward page's
 * coupon list, and turns a confirm in that dialog into a click on the caller context. onBind has
 * to run before showDialog, because it copies the ad template out of the caller context.
 * showDialog stops without any effect when the dialog is already shown, the list view is missing,
 * coupons are unavailable or no centre point can be found. Otherwise it posts the show to the
 * anchor view and marks the dialog as shown from inside that posted task.
 */
package com.kwad.components.ad.reward.coupon;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.view.layout.ViewLayoutUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

public final class CouponDialogPresenter extends BasePresenter implements CouponDialogFragment.ConfirmListener {
    private AdTemplate mAdTemplate;
    /**
     * Set only inside the posted task after the dialog is shown; until then a repeat showDialog
     * call is not blocked.
     */
    private boolean couponShown = false;

    /**
     * True only when config enables coupons for this ad, product info exists and its coupon list
     * is non-empty.
     */
    private static boolean isCouponAvailable(AdInfo adInfo) {
        AdProductInfo adProductInfo = AdInfoHelper.getAdProductInfo(adInfo);
        return RewardConfig.isCouponEnabled(adInfo) && adProductInfo != null && !adProductInfo.isCouponListEmpty();
    }

    @Override
    public final void onConfirm() {
        // A confirm in the dialog is reported as a click through the caller context; the numeric
        // arguments are passed as they stand.
        this.callerContext.handleClick(1, getContext(), 29, 1);
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The cast reads the template field from the base caller context.
        this.mAdTemplate = ((com.kwad.sdk.mvp.BaseCallerContext) this.callerContext).mAdTemplate;
    }

    public final void showDialog() {
        Logger2.d(ORIM.O0000(new byte[]{}, 56), O0000.O0000(new byte[]{}, 182) + this.couponShown);
        if (this.couponShown) {
            return;
        }
        AdInfo adInfo = AdTemplateHelper.getAdInfo(this.mAdTemplate);
        ViewGroup viewGroup = (ViewGroup) this.callerContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
        // The anchor starts as the list container and falls back to it when the list has no
        // children.
        View view = viewGroup;
        if (view == null) {
            return;
        }
        // Anchor the dialog at the first coupon item when there is one
        if (viewGroup.getChildCount() > 0) {
            view = viewGroup.getChildAt(0);
        }
        // A null centre makes the method return below without showing anything.
        int[] centerInWindow = ViewLayoutUtils.getCenterInWindow(view);
        if (!isCouponAvailable(adInfo) || centerInWindow == null) {
            return;
        }
        // The dialog is shown later on the view's message queue, which also receives the captured
        // centre coordinates.
        view.post(new TaskRunnable() {
            @Override
            public final void doTask() {
                Logger2.d(ORIM.O0000(new byte[]{}, 160), ORIM.O0000(new byte[]{}, 63) + centerInWindow[0] + O0000.O0000(new byte[]{}, 176) + centerInWindow[1]);
                CouponDialogFragment.show(CouponDialogPresenter.this.getActivity(), CouponDialogPresenter.this.mAdTemplate, CouponDialogPresenter.this, centerInWindow);
                CouponDialogPresenter.this.couponShown = true;
            }
        });
    }
}
