package com.baidu.mobads.sdk.internal;

import android.content.Context;

import com.baidu.mobads.sdk.api.IMobAIAgentListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Baidu SDK's AI-agent page product (not served): it keeps what the manager hands it; the agent
 * service is not rebuilt, so starting it opens no page.
 */
public class bi {
    final Context context;
    IMobAIAgentListener listener;
    String agentId;
    final Map<String, String> params = new HashMap<>();

    public bi(Context context) {
        this.context = context;
    }

    public void a(IMobAIAgentListener listener) {
        this.listener = listener;
    }

    public void h(String agentId) {
        this.agentId = agentId;
    }

    public void a(HashMap<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public void a() {
    }
}
