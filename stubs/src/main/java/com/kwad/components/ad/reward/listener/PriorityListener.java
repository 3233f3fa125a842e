package com.kwad.components.ad.reward.listener;

// Stand-in for the Kuaishou ad SDK's PriorityListener: a page part ordered by its priority.
public interface PriorityListener extends Comparable<Object> {
    int getPriority();
}
