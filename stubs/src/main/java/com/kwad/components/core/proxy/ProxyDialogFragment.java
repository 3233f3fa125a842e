package com.kwad.components.core.proxy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// Stand-in for the Kuaishou ad SDK's dialog fragment base: its content is the view its subclass makes.
public abstract class ProxyDialogFragment extends DialogFragment {
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }
}
