package com.kwad.components.core.request;

// Stand-in for the Kuaishou ad SDK's RequestTask: the running ad request, told when its load strategy is chosen
// (nothing in the app asks it afterwards).
public class RequestTask {
    public void onStrategySelected() {
    }
}
