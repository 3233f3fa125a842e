package com.kwad.sdk.components;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's component base: a component the SDK starts with the app's context, in
// the order of its priority, registered under its components type.
public abstract class BaseComponent {
    public abstract int priority();

    public abstract Class getComponentsType();

    public abstract void init(Context context);
}
