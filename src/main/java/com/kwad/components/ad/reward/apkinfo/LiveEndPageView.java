/*
 * Shows the end-of-live page inside a rewarded ad, in a landscape or portrait variant picked from
 * the current screen orientation. attachView inflates the matching stub through the base class,
 * then initView binds the view fields and registers this object as the click listener for the two
 * bottom buttons. bindData fills the author icon and title. bindEndInfo and showRemainCount fill
 * the live statistics and a bottom title that highlights parts of its text. Those binders use the
 * view fields, so attachView must run before them.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class LiveEndPageView extends BaseLiveEndPage implements View.OnClickListener {
    /**
     * Supplies the Context used to read orientation, the rewardPending flag that picks the
     * bottom-title text, and the handleAdClick entry point for button clicks.
     */
    private AdRewardCallerContext presenter;
    /**
     * These view fields stay null until attachView has run initView, and they keep null if
     * layoutRoot was null at that point.
     */
    private ImageView authorIcon;
    private TextView authorNameText;
    private TextView durationText;
    private TextView likeCountText;
    private TextView watchCountText;
    private TextView bottomTitleText;
    private TextView actionButton;
    private TextView desButton;

    public LiveEndPageView(AdRewardCallerContext presenter) {
        this.presenter = presenter;
    }

    /**
     * Both branches look up the same eight views from either the landscape or the portrait ids, so
     * later binders never need to know the orientation.
     */
    private void initView() {
        if (layoutRoot == null) {
            return;
        }
        boolean isLandscape = presenter.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            authorIcon = layoutRoot.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            authorNameText = layoutRoot.findViewById(R.id.ksad_author_name_txt_landscape);
            watchCountText = layoutRoot.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            likeCountText = layoutRoot.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            durationText = layoutRoot.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            bottomTitleText = layoutRoot.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            actionButton = layoutRoot.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            desButton = layoutRoot.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            authorIcon = layoutRoot.findViewById(R.id.ksad_live_end_page_author_icon);
            authorNameText = layoutRoot.findViewById(R.id.ksad_author_name_txt);
            watchCountText = layoutRoot.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            likeCountText = layoutRoot.findViewById(R.id.ksad_live_end_detail_like_person_count);
            durationText = layoutRoot.findViewById(R.id.ksad_live_end_detail_watch_time);
            bottomTitleText = layoutRoot.findViewById(R.id.ksad_live_end_bottom_title);
            actionButton = layoutRoot.findViewById(R.id.ksad_live_end_bottom_action_btn);
            desButton = layoutRoot.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }
        // Both buttons share this class as their listener, and onClick tells them apart by
        // identity.
        actionButton.setOnClickListener(this);
        desButton.setOnClickListener(this);
    }

    /**
     * The ad's app icon is loaded as a circle, with the bundled default avatar as the placeholder.
     * The ad title becomes the author name.
     */
    private void bindAuthor(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        Drawable drawable = authorIcon.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIcon, AdInfoHelper.getAppIconUrl(adInfo), drawable);
        String adRewardTaskText = AdInfoHelper.getAdTitle(adInfo);
        authorNameText.setText(adRewardTaskText);
    }

    /**
     * Splits a millisecond duration into clock fields. For 3,725,000 ms: hours = 1 (modulo 24),
     * minute = 62 % 60 = 2, second = 3725 % 60 = 5, so the three-field format is used. For 125,000
     * ms, hours is 0 and only minute 2 and second 5 are formatted.
     */
    private static String formatDuration(long duration) {
        long hours = (duration / (1000 * 60 * 60) % 24);
        long minute = duration / (1000 * 60) % 60;
        long second = duration / (1000) % 60;
        String formatDuration;
        if (hours > 0) {
            formatDuration = String.format(ORIM.decrypt(new byte[]{}, 174),
                    hours, minute, second);
        } else {
            formatDuration = String.format(ORIM.decrypt(new byte[]{}, 50),
                    minute, second);
        }
        return formatDuration;
    }

    /**
     * Does nothing before the views are bound, because it checks bottomTitleText for null. A
     * positive count gives formatted text while a reward is pending and fixed text otherwise. Zero
     * or a negative count gives a third fixed text.
     */
    public final void showRemainCount(int remainCount) {
        if (bottomTitleText != null) {
            if (remainCount > 0) {
                if (presenter.rewardPending) {
                    String remainTaskText = String.format(ORIM.decrypt(new byte[]{}, 46), remainCount);
                    SpannableString remainTaskSpanStr = new SpannableString(remainTaskText);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getHostView().getResources().getColor(R.color.ksad_reward_main_color));
                    // The first highlight's bounds come from searching one decoded string inside
                    // another, offset by 3 and by 1. They do not depend on remainCount.
                    int startIndex = StringDecoder.decode(new byte[]{}, 202).indexOf(ORIM.decrypt(new byte[]{}, 124)) + 3;
                    int endIndex = StringDecoder.decode(new byte[]{}, 246).indexOf(ORIM.decrypt(new byte[]{}, 167)) + 1;
                    remainTaskSpanStr.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    ForegroundColorSpan seconedForegroundColorSpan = new ForegroundColorSpan(getHostView().getResources().getColor(R.color.ksad_reward_main_color));
                    int totalLen = remainTaskText.length();
                    int secondEndIndex = totalLen;
                    // The second highlight covers the last two characters. For a 12-character
                    // text, that is the range 10 to 12, so the text must be at least two
                    // characters long.
                    int secondStartIndex = totalLen - 2;
                    remainTaskSpanStr.setSpan(seconedForegroundColorSpan, secondStartIndex, secondEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    bottomTitleText.setText(remainTaskSpanStr);
                }  
                else {
                    bottomTitleText.setText(ORIM.decrypt(new byte[]{},
                            221));
                }
            } else {
                bottomTitleText.setText(ORIM.decrypt(new byte[]{}, 203));
            }
        }
    }

    /**
     * bindAuthor dereferences authorIcon and authorNameText without checks, so attachView must
     * already have been called.
     */
    @Override
    public final void bindData(AdRenderParams params) {
        super.bindData(params);
        bindAuthor(params.getAdTemplate());
    }

    /**
     * The stub id and its layout-root id are chosen together from the orientation. This keeps them
     * matched with the ids that initView then looks up.
     */
    public final void attachView(ViewGroup rootView) {
        boolean isLandscape = presenter.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            super.inflateStub(rootView,
                    R.id.ksad_reward_origin_live_end_page_stub_landscape,
                    R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.inflateStub(rootView,
                    R.id.ksad_reward_origin_live_end_page_stub,
                    R.id.ksad_live_end_page_layout_root);
        }
        initView();
    }

    @Override
    public final void onClick(View view) {
        // Both buttons log click source 24. They differ only in the second code passed to
        // handleAdClick: 0x26 for the action button and 0x25 for the description button. Clicks
        // from any other view are ignored.
        AdLogParamsBuilder adLogParamsBuilder = new AdLogParamsBuilder();
        adLogParamsBuilder.setClickSource(24);

        if (view.equals(actionButton)) {
            presenter.handleAdClick(2, view.getContext(), 0x26, 1, 0, false, adLogParamsBuilder);
        } else if (view.equals(desButton)) {
            presenter.handleAdClick(2, view.getContext(), 0x25, 1, 0, false, adLogParamsBuilder);
        }
    }

    /**
     * Dereferences the statistic and title views without null checks, so it needs a prior
     * attachView that found a non-null layoutRoot.
     */
    public final void bindEndInfo(AdRewardCallerContext callerContext, AdLiveEndResultData.AdLivePushEndInfo endInfo, long totalDuration) {
        likeCountText.setText(endInfo.mDisplayLikeUserCount);
        durationText.setText(formatDuration(endInfo.mLiveDuration));
        watchCountText.setText(endInfo.mDisplayWatchingUserCount);
        if (callerContext.rewardPending) {
            long rewardTime = AdInfoHelper.getRewardTime(AdTemplateHelper.getAdInfo(callerContext.mAdTemplate));

            // Clamps at zero and truncates toward zero. For rewardTime 30,000 and totalDuration
            // 12,500, the result is 17,500 / 1000 = 17. Once totalDuration passes 30,000, the
            // result is 0.
            int remainWatchTime = (int) (Math.max(rewardTime - totalDuration, 0L) / 1000L);
            String remainTaskText = String.format(ORIM.decrypt(new byte[]{},
                    162), remainWatchTime);
            SpannableString remainTaskSpanStr = new SpannableString(remainTaskText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getHostView().getResources().getColor(R.color.ksad_reward_main_color));
            // As in showRemainCount, the first span is placed from offsets in decoded strings
            // rather than in remainTaskText. The second span again covers the final two
            // characters.
            int startIndex = ORIM.decrypt(new byte[]{}, 84).indexOf(ORIM.decrypt(new byte[]{}, 181)) + 3;
            int endIndex = ORIM.decrypt(new byte[]{}, 113).indexOf(ORIM.decrypt(new byte[]{}, 191)) + 1;
            remainTaskSpanStr.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            ForegroundColorSpan secondForegroundColorSpan = new ForegroundColorSpan(getHostView().getResources().getColor(R.color.ksad_reward_main_color));
            int seconedTotalLen = remainTaskText.length();
            int secondEndIndex = seconedTotalLen;
            int secondStartIndex = seconedTotalLen - 2;
            remainTaskSpanStr.setSpan(secondForegroundColorSpan, secondStartIndex, secondEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            bottomTitleText.setText(remainTaskSpanStr);
        } else {
            // When no reward is pending, the title is plain text with no highlight.
            bottomTitleText.setText(StringDecoder.decode(new byte[]{}, 164));
        }
    }
}
