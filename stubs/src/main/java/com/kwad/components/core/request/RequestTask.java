package com.kwad.components.core.request;

// Stand-in for the Kuaishou ad SDK's RequestTask: the running ad request, told when its load strategy is chosen.
public class RequestTask {
    private boolean strategySelected;

    public void onStrategySelected() {
        strategySelected = true;
    }

    public boolean isStrategySelected() {
        return strategySelected;
    }
}
