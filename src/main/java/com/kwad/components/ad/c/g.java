/*
 * Loads a banner ad. It checks an SDK readiness flag, prepares the scene and sends a request
 * through KsAdLoadManager, whose callback filters the returned templates and wraps the result data
 * in an h. When a.bd holds for the ad info of the h's template, the ad is delivered at once;
 * otherwise delivery waits for video pre-caching. Errors reach the caller's listener on the UI
 * thread, and successful loads are posted to the UI thread. The scene of the latest load that
 * passes the readiness check is kept in a static field.
 */
package com.kwad.components.ad.c;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.c.a.b;
import com.kwad.components.core.request.j;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.animation.n;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.scene.d;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.core.response.adinfo.a;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.l_2;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.kwad.sdk.utils.k;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.StringDecoder;

public final class g
{
    /**
     * Static, so each load that passes the readiness check replaces the previous scene.
     */
    public static KsScene sCurrentScene;

    /**
     * Raw-typed entry point to filterAdTemplates, called from the request callback.
     */
    public static List filterTemplates(SceneImpl scene, List templates) {
        return filterAdTemplates(scene, templates);
    }

    public static void loadBannerAd(KsScene scene, @NonNull final KsLoadManager.BannerAdListener listener)
    {
        // When the check fails, the listener gets the aBE error on the UI thread and no request is
        // sent.
        if (!l_2.Br().AA()) {
            c.e(ORIM.decrypt(new byte[]{}, 17), ORIM.decrypt(new byte[]{}, 128));
            bw.runOnUiThread(new bg()
            {
                @Override
                public final void doTask() {
                    listener.onError(com.kwad.sdk.core.network.e.aBE.errorCode, com.kwad.sdk.core.network.e.aBE.msg + ORIM.decrypt(new byte[]{}, 112));
                }
            });
            return;
        }

        // The ad count comes from e.Fp() and replaces any count the caller set on the scene.
        scene.setAdNum(com.kwad.sdk.core.config.e.Fp());
        g.sCurrentScene = scene;

        // The callbacks capture this SceneImpl, so returned templates that have no scene are given
        // this one.
        final SceneImpl sceneImpl = SceneImpl.covert(scene);
        d.c(sceneImpl);
        // The result of n.sA().b for this scene is passed to the request builder through aL.
        final boolean checked = n.sA().b(sceneImpl, StringDecoder.decode(new byte[]{}, 171));
        sceneImpl.setAdStyle(5);

        KsAdLoadManager.d().a(new com.kwad.components.core.request.model.a.a_2().e(new ImpInfo(sceneImpl)).aL(checked).a(new j()
        {
            @Override
            @WorkerThread
            public final void x() {
            }
        }).a(new com.kwad.components.core.request.d()
        {
            @Override
            public final void a(@NonNull AdResultData data, boolean z) {
                List<AdTemplate> adTemplateList = data.getAdTemplateList();
                List filtered = g.filterTemplates(sceneImpl, adTemplateList);
                // When no template passes the filter, aBE's code is reported. The message is
                // data.testErrorMsg when that is non-empty, otherwise aBE's text. This onError is
                // the callback's own method, so it also switches to the UI thread.
                if (filtered.isEmpty()) {
                    onError(com.kwad.sdk.core.network.e.aBE.errorCode, TextUtils.isEmpty(data.testErrorMsg) ? com.kwad.sdk.core.network.e.aBE.msg : data.testErrorMsg);
                    k.ap(ORIM.decrypt(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 147));
                    return;
                }

                AdVideoPreCacheConfig obtainVideoPreCacheConfig = AdResultData.obtainVideoPreCacheConfig(data, com.kwad.sdk.core.config.e.Bd());
                AdTemplate adTemplate = (AdTemplate) filtered.get(0);
                new h(data);
                d.a(sceneImpl, filtered.size());
                // The banner wraps the whole result data, not just the filtered list. Its own
                // template is the one the a.bd check below reads.
                h bannerAdImpl = new h(data);
                KsBannerAd bannerAd = bannerAdImpl;
                com.kwad.sdk.core.config.e.Fl();
                AdTemplate template = bannerAdImpl.getAdTemplate();
                // When a.bd holds, the banner is delivered now. Otherwise a.a pre-caches the
                // template's video using the config obtained above before delivery.
                if (a.bd(com.kwad.sdk.core.response.b.e.el(template))) {
                    deliverBannerAd(adTemplate, listener, bannerAdImpl);
                } else {
                    // Deliver the ad once video pre-caching has finished either way
                    com.kwad.components.ad.c.a.a.a(template, obtainVideoPreCacheConfig, new b()
                    {
                        @Override
                        public final void v() {
                            c.d(StringDecoder.decode(new byte[]{}, 207), ORIM.decrypt(new byte[]{}, 14));
                            deliverBannerAd(adTemplate, listener, bannerAd);
                        }

                        @Override
                        public final void w() {
                            deliverBannerAd(adTemplate, listener, bannerAd);
                        }
                    });
                }
                // Runs right after delivery is scheduled, possibly before a deferred delivery has
                // happened.
                c.d(ORIM.decrypt(new byte[]{}, 76), ORIM.decrypt(new byte[]{}, 67));
            }

            @Override
            public final void onError(final int code, final String msg) {
                if (code != com.kwad.sdk.core.network.e.aBE.errorCode) {
                    com.kwad.sdk.core.network.e error = com.kwad.sdk.core.network.e.aBz;
                }
                // Each error, whether from the request or from an empty filter result, is logged
                // with its code and message and then passed unchanged to the listener.
                bw.runOnUiThread(new bg()
                {
                    @Override
                    public final void doTask() {
                        c.d(StringDecoder.decode(new byte[]{}, 176), new StringBuilder(StringDecoder.decode(new byte[]{}, 25)).append(String.format(ORIM.decrypt(new byte[]{}, 65), Integer.valueOf(code), msg)).toString());
                        listener.onError(code, msg);
                    }
                });
            }
        }).rJ());
    }

    @NonNull
    private static List<AdTemplate> filterAdTemplates(SceneImpl mAdScene, List<AdTemplate> list) {
        List<AdTemplate> arrayList = new ArrayList<>();
        if (list.isEmpty()) {
            return arrayList;
        }
        for (AdTemplate adTemplate : list) {
            if (adTemplate != null) {
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = mAdScene;
                }
                AdInfo adInfo = com.kwad.sdk.core.response.b.e.el(adTemplate);
                if (1 == a.be(adInfo)) {
                    arrayList.add(adTemplate);
                } else if (a.bd(adInfo)) {
                    arrayList.add(adTemplate);
                }
            }
        }
        return arrayList;
    }

    /**
     * The immediate path and both pre-cache callbacks end here. postBannerLoad then invokes the
     * listener on the UI thread.
     */
    public static void deliverBannerAd(AdTemplate adTemplate, KsLoadManager.BannerAdListener bannerAdListener, KsBannerAd ksBannerAd) {
        postBannerLoad(bannerAdListener, ksBannerAd);
    }

    private static void postBannerLoad(final KsLoadManager.BannerAdListener listener, final KsBannerAd ad) {
        // Uses postOnUiThread, unlike the error paths, which use runOnUiThread, so the load
        // callback is queued on the UI thread.
        bw.postOnUiThread(new bg()
        {
            @Override
            public final void doTask() {
                k.ap(ORIM.decrypt(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 166));
                listener.onBannerAdLoad(ad);
            }
        });
    }
}
