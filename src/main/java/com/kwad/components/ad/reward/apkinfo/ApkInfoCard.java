/*
 * Fills an app-info ad card from an AdTemplate and keeps its install/open button text in step with
 * download status. The constructor looks up the child views and creates the button animator.
 * setApkDownloadHelper registers the card as a download listener, setCallback sets the click
 * target, and bindTemplate fills the views, binds clicks and posts a delayed animation start.
 * release undoes the listener registration, the animator and the pending runnable. The volatile
 * clicked flag is shared: handleClick sets it and the delayed runnable reads it, so a click on the
 * install area before the delay ends stops the animation from starting.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.installanim.InstallButtonAnimator;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.deeplink.DownloadStatusAdapter;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.ClickBinder;
import com.kwad.sdk.widget.KSRatingBar;
import com.kwad.sdk.widget.ViewClickListener;
import com.zc.dc.ORIM;

import java.util.List;

import com.zc.dc.O0000;

public final class ApkInfoCard extends DownloadStatusAdapter implements ViewClickListener {
    private View rootView;
    private Button installActionButton;
    private Button installStartButton;
    private View installContainer;
    private ImageView iconView;
    private TextView appNameView;
    private TextView descView;
    /**
     * Looked up only inside bindTemplate, when its flag is true and the tag list is empty; it
     * stays null on every other path.
     */
    private TextView descView2;
    private KSRatingBar ratingBar;
    private KsAppTagsView tagsView;

    /**
     * Created once by the first bindTemplate and reused after that; each bindTemplate posts it
     * again, and release removes it from the container's queue and clears it.
     */
    private Runnable hideRunnable;
    private ActionCallback callback;
    private AdTemplate mAdTemplate;
    private ApkDownloadHelper mApkDownloadHelper;
    private InstallButtonAnimator animator;
    /**
     * Set to true only by handleClick and never reset here, so after one install-area click no
     * later posted run starts the animation.
     */
    private volatile boolean clicked = false;

    /**
     * initView needs rootView already set, because every lookup goes through it; descView2 is not
     * looked up here.
     */
    public ApkInfoCard(View rootView) {
        this.rootView = rootView;
        initView();
        this.animator = new InstallButtonAnimator(rootView);
    }

    // Only clicks on the install area are forwarded to the callback.
    private void handleClick(View view, boolean fromDesc) {
        // The three ids cover the container and both buttons, so a click on any of them counts the
        // same; actionType is always 1 from this class.
        int id2 = view.getId();
        if (id2 == R.id.ksad_reward_apk_info_install_container ||
            id2 == R.id.ksad_reward_apk_info_install_action ||
            id2 == R.id.ksad_reward_apk_info_install_start) {
            Logger2.d(O0000.O0000(new byte[]{}, 78),
                    O0000.O0000(new byte[]{}, 152));
            this.clicked = true;
            if (this.callback != null) {
                this.callback.onActionClick(fromDesc, 1);
            }
        }
    }

    private void initView() {
        this.installActionButton =
                (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.installStartButton =
                (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.installContainer =
                this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
        this.iconView = (ImageView) this.rootView.findViewById(R.id.ksad_reward_apk_info_icon);
        this.appNameView = (TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_name);
        this.descView = (TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_desc);
        this.ratingBar = (KSRatingBar) this.rootView.findViewById(R.id.ksad_reward_apk_info_score);
        this.tagsView = (KsAppTagsView) this.rootView.findViewById(R.id.ksad_reward_apk_info_tags);
    }

    @Override
    public final void onPrimaryClick(View view) {
        // Primary clicks always reach handleClick with fromDesc true.
        handleClick(view, true);
    }

    @Override
    public final void onSecondaryClick(View view) {
        // Secondary clicks are ignored unless the template enables them, and they pass fromDesc
        // false.
        if (AdInfoHelper2.isSecondaryClickEnabled(this.mAdTemplate)) {
            handleClick(view, false);
        }
    }

    @Override // com.kwad.sdk.core.download.deeplink.DownloadStatusAdapter
    public final void onDownloadFailed() {
        // The fallback text is used only while no template is bound; once one is bound, the ad's
        // action description replaces it.
        String string = O0000.O0000(new byte[]{}, 250);
        if (this.mAdTemplate != null) {
            string =
                    AdInfoHelper.getAdActionDescription(AdTemplateHelper.getAdInfo(this.mAdTemplate));
        }
        this.installStartButton.setText(string);
    }

    @Override // com.kwad.sdk.core.download.deeplink.DownloadStatusAdapter
    public final void onDownloadFinished() {
        // With no template bound, the button is left with empty text.
        String string = "";
        if (this.mAdTemplate != null) {
            string = AdInfoHelper.getInstallAppLabel(this.mAdTemplate);
        }
        this.installStartButton.setText(string);
    }

    /**
     * Does nothing, so the button keeps its previous text until the first non-zero progress or
     * pause callback.
     */
    @Override // com.kwad.sdk.core.download.deeplink.DownloadStatusAdapter
    public final void onDownloadStarted() {
    }

    @Override // com.kwad.sdk.core.download.deeplink.DownloadStatusAdapter
    public final void onIdle() {
        String string = O0000.O0000(new byte[]{}, 105);
        if (this.mAdTemplate != null) {
            string = AdInfoHelper.getAdActionDescription(AdTemplateHelper.getAdInfo(this.mAdTemplate));
        }
        this.installStartButton.setText(string);
    }

    @Override // com.kwad.sdk.core.download.deeplink.DownloadStatusAdapter
    public final void onInstalled() {
        // With a template bound, the button switches to the app's open label once the package is
        // installed.
        String string = ORIM.O0000(new byte[]{}, 10);
        if (this.mAdTemplate != null) {
            string = AdInfoHelper.getOpenAppLabel(
                    AdTemplateHelper.getAdInfo(this.mAdTemplate));
        }
        this.installStartButton.setText(string);
    }

    @Override // com.kwad.sdk.core.download.deeplink.DownloadStatusAdapter
    public final void onPaused(int i) {
        super.onPaused(i);
        // A pause at 0 leaves the text and animation alone; for example, i = 40 cancels the
        // animator and shows the text AdInfoHelper.buildIntegerString builds from 40.
        if (i != 0) {
            this.animator.markCancelled();
            this.installStartButton.setText(AdInfoHelper.buildIntegerString(i));
        }
    }

    @Override // com.kwad.sdk.core.download.deeplink.DownloadStatusAdapter
    public final void onProgressUpdate(int i) {
        // Same zero guard as onPaused, but the text comes from AdInfoHelper.formatIntegerText, so
        // progress and pause can render the same number differently.
        if (i != 0) {
            this.animator.markCancelled();
            this.installStartButton.setText(AdInfoHelper.formatIntegerText(i));
        }
    }

    /**
     * Each step is null-guarded, so release can run before setApkDownloadHelper or bindTemplate;
     * removing the runnable stops a pending animation start firing after teardown.
     */
    public final void release() {
        if (this.mApkDownloadHelper != null) {
            this.mApkDownloadHelper.removeListener(this);
        }
        if (this.animator != null) {
            this.animator.release();
        }
        if (this.installContainer != null && this.hideRunnable != null) {
            this.installContainer.removeCallbacks(this.hideRunnable);
            this.hideRunnable = null;
        }
    }

    /**
     * Cancels any running button animation without releasing the animator, so the card stays
     * usable.
     */
    public final void resetAnimator() {
        this.animator.markCancelled();
    }

    /**
     * Passing null clears the stored helper, so a later release skips removeListener.
     */
    public final void setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
        this.mApkDownloadHelper = apkDownloadHelper;
        if (apkDownloadHelper != null) {
            this.mApkDownloadHelper.addListener(this);
        }
    }

    public final void setCallback(ActionCallback actionCallback) {
        this.callback = actionCallback;
    }

    public final void setDownloadText(String str, int i) {
        // The integer only acts as a gate: a value of 0, or null text, leaves the button
        // unchanged.
        if (this.installStartButton != null && str != null && i != 0) {
            this.installStartButton.setText(str);
        }
    }

    /**
     * mAdTemplate is assigned before the parse check, so a null template clears it and later
     * status callbacks fall back to their default text; the flag decides whether the description
     * moves to descView2 when there are no tags.
     */
    public final void bindTemplate(AdTemplate adTemplate, boolean z) {
        this.mAdTemplate = adTemplate;
        AppInfo appInfoParse = AppInfo.parse(adTemplate);
        if (appInfoParse == null) {
            return;
        }
        KSImageLoader.loadAppIcon(this.iconView,
                AppInfo.getIconUrl(appInfoParse), adTemplate, 12);
        this.appNameView.setText(AppInfo.getAppName(appInfoParse));
        this.descView.setText(AppInfo.getDescription(appInfoParse));
        this.ratingBar.setStar(AppInfo.getRating(appInfoParse));
        // In the matching task mode the button shows the ad's action description and the rating is
        // VISIBLE (0); otherwise it shows fallback text and the rating is GONE (8).
        if (AdTemplateHelper.matchesTaskMode(adTemplate,
                RewardConfig.getTaskMode(AdTemplateHelper.getAdInfo(adTemplate)))) {
            this.installStartButton.setText(AdInfoHelper.getAdActionDescription(AdTemplateHelper.getAdInfo(adTemplate)));
            this.ratingBar.setVisibility(0);
        } else {
            this.installStartButton.setText(O0000.O0000(new byte[]{}, 54));
            this.ratingBar.setVisibility(8);
        }
        // The action button's text comes from AppInfo's format string filled with its task count.
        this.installActionButton.setText(appInfoParse.buildButtonText());
        this.installActionButton.setClickable(true);
        this.installStartButton.setClickable(true);
        this.installContainer.setClickable(true);
        // Each binder routes that view's clicks back to this card's
        // onPrimaryClick/onSecondaryClick through the ViewClickListener interface.
        new ClickBinder(this.installActionButton, this);
        new ClickBinder(this.installStartButton, this);
        new ClickBinder(this.installContainer, this);
        // 标签
        List tags = AppInfo.getTags(appInfoParse);
        // With no tags and the flag set, descView is hidden and the same description goes to
        // descView2 instead.
        if (z && tags.size() == 0) {
            this.descView.setVisibility(8);
            this.descView2 = (TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_desc_2);
            this.descView2.setVisibility(0);
            this.descView2.setText(AppInfo.getDescription(appInfoParse));
        }
        // The tag view is hidden when empty, but setAppTags still runs with the empty list.
        if (tags.size() == 0) {
            this.tagsView.setVisibility(8);
        }
        this.tagsView.setAppTags(tags);
        if (this.hideRunnable == null) {
            this.hideRunnable = new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // The container height is only logged; it plays no part in whether the
                    // animation starts.
                    int height = ApkInfoCard.this.installContainer.getHeight();
                    Logger2.d(O0000.O0000(new byte[]{}, 249),
                            hashCode() + O0000.O0000(new byte[]{}, 26) + height);
                    if (ApkInfoCard.this.clicked) {
                        return;
                    }
                    ApkInfoCard.this.animator.startAnimation();
                }
            };
        }
        // The runnable runs 1600 ms after each bind, which gives the user that long to click
        // before the animation starts.
        this.installContainer.postDelayed(this.hideRunnable, 1600L);
    }

    /**
     * Holds a snapshot of the display values read from a template; product ads take the product
     * name and advertiser portrait, and other ads take the app name and app icon.
     */
    public static final class AppInfo {
        private String appName;
        private String iconUrl;
        private String description;
        private float rating;
        private List<String> tags;
        private String buttonTextFormat;
        /**
         * parse overwrites this on both branches, so 15 stays only for instances built directly
         * through the constructor.
         */
        private int maxCount = 15;

        public AppInfo() {
        }

        /**
         * Returns null only for a null template; otherwise every field is filled from the
         * template's AdInfo.
         */
        public static AppInfo parse(AdTemplate adTemplate) {
            if (adTemplate == null) {
                return null;
            }
            AdInfo adInfoEl = AdTemplateHelper.getAdInfo(adTemplate);
            AppInfo appInfo = new AppInfo();
            if (AdTemplateHelper.isProductAd(adTemplate)) {
                appInfo.appName = AdInfoHelper.getProductName(adInfoEl);
            } else {
                appInfo.appName = AdInfoHelper.getAppName(adInfoEl);
            }
            appInfo.rating = AdInfoHelper.getAppScoreRating(adInfoEl);
            appInfo.description = AdInfoHelper.getAdDescription(adInfoEl);
            if (AdTemplateHelper.isProductAd(adTemplate)) {
                appInfo.iconUrl = AdInfoHelper.getAdvertiserPortraitUrl(adInfoEl);
            } else {
                appInfo.iconUrl = AdInfoHelper.getAppIconUrl(adInfoEl);
            }
            // The same task-mode test as bindTemplate chooses both the count source (RewardConfig
            // or ConfigManager2) and the button format, so count and wording always come from the
            // same branch.
            if (AdTemplateHelper.matchesTaskMode(adTemplate,
                    RewardConfig.getTaskMode(AdTemplateHelper.getAdInfo(adTemplate)))) {
                appInfo.maxCount = RewardConfig.getTaskCount();
                appInfo.buttonTextFormat = ORIM.O0000(new byte[]{}, 179);
            } else {
                appInfo.maxCount = ConfigManager2.getDefaultTaskCount();
                appInfo.buttonTextFormat = ORIM.O0000(new byte[]{}, 105);
            }
            appInfo.tags = AdInfoHelper2.getAppTags(adTemplate);
            return appInfo;
        }

        public static String getIconUrl(AppInfo appInfo) {
            return appInfo.iconUrl;
        }

        public static String getAppName(AppInfo appInfo) {
            return appInfo.appName;
        }

        public static String getDescription(AppInfo appInfo) {
            return appInfo.description;
        }

        public static float getRating(AppInfo appInfo) {
            return appInfo.rating;
        }

        public static List getTags(AppInfo appInfo) {
            return appInfo.tags;
        }

        /**
         * Fills the format's integer placeholder with maxCount; for example, a task count of 3 is
         * substituted as 3.
         */
        public final String buildButtonText() {
            return String.format(this.buttonTextFormat, Integer.valueOf(this.maxCount));
        }
    }

    /**
     * Gets fromDesc true for primary clicks and false for secondary ones; this card always passes
     * actionType 1.
     */
    public interface ActionCallback {

        void onActionClick(boolean fromDesc, int actionType);
    }
}
