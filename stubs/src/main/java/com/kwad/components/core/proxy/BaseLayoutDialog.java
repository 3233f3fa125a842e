package com.kwad.components.core.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

// Stand-in for the Kuaishou ad SDK's layout dialog: shows the layout a subclass names and lets it bind
// the views.
public abstract class BaseLayoutDialog extends Dialog {
    protected final Context mContext;

    protected BaseLayoutDialog(Activity activity) {
        super(activity);
        this.mContext = activity;
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        setContentView(view);
        initView(view);
    }
}
