package com.kwad.components.ad.widget.tailframe.appbar;

import android.animation.AnimatorListenerAdapter;

// Stand-in for the Kuaishou ad SDK's SimpleAnimatorListener: an animator listener whose callbacks do nothing.
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
