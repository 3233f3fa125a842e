package com.kwad.components.core.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// Stand-in for the Kuaishou ad SDK's dialog base: a dialog whose content is the view its subclass makes
// (useContentView) or the layout it names; the subclass hears when the content is made.
public abstract class BaseProxyDialog extends Dialog {
    protected final Context mContext;

    public BaseProxyDialog(Activity activity) {
        super(activity);
        mContext = activity;
    }

    public abstract boolean useContentView();

    public abstract int getLayoutId();

    public abstract ViewGroup createContentView();

    public abstract void onViewCreated(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = useContentView() ? createContentView()
                : LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        setContentView(content);
        onViewCreated(content);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
