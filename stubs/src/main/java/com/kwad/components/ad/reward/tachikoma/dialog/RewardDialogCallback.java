package com.kwad.components.ad.reward.tachikoma.dialog;

// Stand-in for the Kuaishou ad SDK's RewardDialogCallback: marks the presenter of a reward template dialog.
public interface RewardDialogCallback {
}
