/*
 * Loads native ads by one of two paths: a network request built from a scene and sent through
 * KsAdLoadManager, or a JSON response string supplied by the caller and parsed here. Both paths
 * wrap each non-null AdTemplate in a NativeAdImpl and deliver the list to the NativeAdListener
 * through IoUtils.runOnUiThread. Failures go to the listener's onError, also on the UI thread,
 * except for a JSON parse failure, which is reported on the calling thread.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.plugin.api.ad.AdComponent;
import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.builder.AdRequestBuilder;
import com.kwad.components.core.animation.LoadSwitchManager;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.utils.IoUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {
    public static void loadNativeAd(KsScene ksScene, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        // The converted scene is shared by the request and by every template returned on success.
        final SceneImpl covert = SceneImpl.covert(ksScene);
        SceneReporter.reportScene(covert);
        // The switch state is read before the ad style is changed and is passed unchanged to the
        // request builder.
        boolean switchOn = LoadSwitchManager.getInstance().isSwitchOn(covert, ORIM.decrypt(new byte[]{}, 128));
        // Ad style 10000 is written onto the shared scene object before ImpInfo is built from it.
        covert.setAdStyle(10000);
        KsAdLoadManager.getInstance().loadAd(new AdRequestBuilder().setImpInfo(new ImpInfo(covert)).setSwitchOn(switchOn).setListener(new RequestListener() {
            @Override
            public final void onSuccess(@NonNull AdResultData adResultData) {
                final ArrayList arrayList = new ArrayList();
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                // The reported count is the size of the full list, so null entries are counted
                // even though they are skipped below.
                SceneReporter.reportSceneWithCount(covert, adTemplateList.size());
                for (AdTemplate adTemplate : adTemplateList) {
                    if (adTemplate != null) {
                        // Each template gets a back-reference to the requesting scene; the
                        // string-based path does not do this.
                        adTemplate.mAdScene = covert;
                        arrayList.add(new NativeAdImpl(adTemplate));
                    }
                }
                IoUtils.runOnUiThread(new TaskRunnable() {
                    @Override
                    public final void doTask() {
                        // The ads are registered with the load manager before the listener
                        // receives them.
                        KsAdLoadManager.getInstance().addLoadedAds(arrayList);
                        nativeAdListener.onNativeAdLoad(arrayList);
                    }
                });
                // This processing runs after the UI callback has been posted, so delivery does not
                // wait for it, and every exception is swallowed so one bad template cannot surface
                // an error after success was reported.
                try {
                    for (AdTemplate adTemplate2 : adResultData.getAdTemplateList()) {
                        if (adTemplate2 != null) {
                            AdTemplateHelper.processTemplate(adTemplate2);
                            try {
                                if (ComponentsManager.get(AdComponent.class) != null) {
                                    ComponentsManager.get(AdComponent.class);
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                } catch (Exception unused2) {
                }
            }

            @Override
            public final void onError(final int i, final String str) {
                IoUtils.runOnUiThread(new TaskRunnable() {
                    @Override
                    public final void doTask() {
                        Logger2.d(StringDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 34) + String.format(ORIM.decrypt(new byte[]{}, 135), Integer.valueOf(i), str));
                        nativeAdListener.onError(i, str);
                    }
                });
            }
        }).build());
    }

    /**
     * Builds ads from a response string the caller already has, with no network request.
     */
    public static void loadNativeAd(String str, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        // When the switch is on and the mode is 1, the method returns without calling the listener
        // at all.
        if (LoadSwitchManager.getInstance().isSwitchOn(null, StringDecoder.decode(new byte[]{}, 107)) && LoadSwitchManager.getInstance().getSwitchMode() == 1) {
            return;
        }
        // A null or empty string ends in a DATA_EMPTY error.
        if (TextUtils.isEmpty(str)) {
            IoUtils.runOnUiThread(new TaskRunnable() {
                @Override
                public final void doTask() {
                    Logger2.e(ORIM.decrypt(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 181));
                    nativeAdListener.onError(NetworkError.DATA_EMPTY.errorCode, NetworkError.DATA_EMPTY.msg);
                }
            });
            return;
        }
        try {
            final JSONObject jSONObject = new JSONObject(str);
            final AdResultData adResultData = new AdResultData();
            adResultData.parseJson(jSONObject);
            // Any result other than 1 is forwarded as the error code, together with the parsed
            // error message.
            if (adResultData.result != 1) {
                IoUtils.runOnUiThread(new TaskRunnable() {
                    @Override
                    public final void doTask() {
                        Logger2.e(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 237) + String.format(ORIM.decrypt(new byte[]{}, 220), Integer.valueOf(adResultData.result), adResultData.errorMsg));
                        nativeAdListener.onError(adResultData.result, adResultData.errorMsg);
                    }
                });
            } else if (!adResultData.isAdResultDataEmpty()) {
                // Unlike the scene path, these ads get no scene reference and are not registered
                // with the load manager.
                final ArrayList arrayList = new ArrayList();
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        arrayList.add(new NativeAdImpl(adTemplate));
                    }
                }
                IoUtils.runOnUiThread(new TaskRunnable() {
                    @Override
                    public final void doTask() {
                        nativeAdListener.onNativeAdLoad(arrayList);
                    }
                });
            } else {
                IoUtils.runOnUiThread(new TaskRunnable() {
                    @Override
                    public final void doTask() {
                        KsLoadManager.NativeAdListener nativeAdListener2 = nativeAdListener;
                        NetworkError networkError = NetworkError.DATA_EMPTY;
                        // A non-empty testErrorMsg replaces the standard DATA_EMPTY message.
                        nativeAdListener2.onError(networkError.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? networkError.msg : adResultData.testErrorMsg);
                    }
                });
            }
        } catch (JSONException e) {
            // Only JSONException is caught here, and the listener is called directly on the
            // current thread rather than posted to the UI thread.
            Logger2.printStackTrace(e);
            NetworkError networkError = NetworkError.PARSE_ERROR;
            nativeAdListener.onError(networkError.errorCode, networkError.msg);
        }
    }
}
