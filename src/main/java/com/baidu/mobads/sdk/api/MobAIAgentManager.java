/*
 * Collects the required and optional values of an agent configuration into a map, reporting the
 * result through an init listener. A later start call passes that map and any registered agent
 * listener to a newly created bi, which only happens once construction has set isInit.
 */
package com.baidu.mobads.sdk.api;

import com.zc.dc.ByteStringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.internal.bi;
import com.zc.dc.StringDecoder;

import java.util.HashMap;

public class MobAIAgentManager {
    private IMobAIAgentListener aIAgentListener;
    private bi agentProd;
    private HashMap<String, String> params;
    private boolean isInit = false;

    public MobAIAgentManager(IMobAIAgentInitListener listener, BaiduMobAIAgentConfig agentConfig) {
        String agentBundle, title, scene, type, content, appUrl, tagId;
        agentBundle = agentConfig.getAppSid();
        // Required values are checked in this order, and the first empty one ends construction
        // with isInit still false and params null. The check only stops construction when a
        // listener is given; with a null listener, empty values are stored and init completes.
        if (TextUtils.isEmpty(agentBundle) && listener != null) {
            listener.onFailed(StringDecoder.decode(new byte[]{}, 54));
            return;
        }
        title = agentConfig.getTaId();

        if (TextUtils.isEmpty(title) && listener != null) {
            listener.onFailed(StringDecoder.decode(new byte[]{}, 51));
            return;
        }
        scene = agentConfig.getComponentId();
        if (TextUtils.isEmpty(scene) && listener != null) {
            listener.onFailed(ByteStringDecoder.decode(new byte[]{}, 29));
            return;
        }
        type = agentConfig.getSecurityKey();
        if (TextUtils.isEmpty(type) && listener != null) {
            listener.onFailed(ByteStringDecoder.decode(new byte[]{}, 224));
            return;
        }
        appUrl = agentConfig.getAccessKey();
        if (TextUtils.isEmpty(appUrl) && listener != null) {
            listener.onFailed(ByteStringDecoder.decode(new byte[]{}, 118));
            return;
        }
        // The query and tag id are optional and stored even when empty or null.
        content = agentConfig.getQuery();
        tagId = agentConfig.getTagId();

        params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 182), agentBundle);
        params.put(StringDecoder.decode(new byte[]{}, 212), title);
        params.put(ByteStringDecoder.decode(new byte[]{}, 13), tagId);
        params.put(ByteStringDecoder.decode(new byte[]{}, 139), content);
        params.put(StringDecoder.decode(new byte[]{}, 54), scene);
        params.put(ByteStringDecoder.decode(new byte[]{}, 122), appUrl);
        params.put(StringDecoder.decode(new byte[]{}, 166), type);
        if (listener != null) {
            listener.onSuccess();
        }
        isInit = true;
    }

    public void setAIAgentListener(IMobAIAgentListener aIAgentListener) {
        this.aIAgentListener = aIAgentListener;
    }

    /**
     * Does nothing unless the constructor completed. Each call builds a fresh bi, so the listener
     * must be set beforehand; later setAIAgentListener calls do not reach an already-started
     * instance.
     */
    public void startAIAgentActivity(Context context) {
        if (!isInit) return;
        agentProd = new bi(context);
        agentProd.a(aIAgentListener);
        agentProd.h(params.get(StringDecoder.decode(new byte[]{}, 192)));
        agentProd.a(params);
        agentProd.a();

    }

    public interface IMobAIAgentInitListener {
        void onSuccess();

        void onFailed(String errorMsg);
    }

}
