package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu SDK's AI-agent page listener (not served); no member is called. */
public interface IMobAIAgentListener {
}
