package com.kwad.sdk.mvp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.sdk.context.ContextHelper;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's presenter: a tree of presenters over one root view. create() finds
// the views (onCreate), bind() hands each its caller context (onBind), unbind() and destroy() undo them; a
// child added later joins the stage its parent is at.
public class Presenter {
    private final List<Presenter> children = new ArrayList<>();
    private View root;
    private Object boundContext;
    private boolean created;

    public final void create(View rootView) {
        root = rootView;
        created = true;
        onCreate();
        for (Presenter child : children) {
            child.create(rootView);
        }
    }

    public final void bind(Object callerContext) {
        boundContext = callerContext;
        attachContext(callerContext);
        onBind();
        for (Presenter child : new ArrayList<>(children)) {
            child.bind(callerContext);
        }
    }

    public final void unbind() {
        for (Presenter child : children) {
            child.unbind();
        }
        onUnbind();
    }

    public final void destroy() {
        for (Presenter child : children) {
            child.destroy();
        }
        onDestroy();
    }

    /** Sets the family's typed caller-context fields before onBind. */
    protected void attachContext(Object callerContext) {
    }

    public void addPresenter(Presenter child) {
        children.add(child);
        if (created) {
            child.create(root);
        }
        if (boundContext != null) {
            child.bind(boundContext);
        }
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    public View getRootView() {
        return root;
    }

    public final View findViewById(int id) {
        return root == null ? null : root.findViewById(id);
    }

    public Context getContext() {
        return root == null ? null : root.getContext();
    }

    public Activity getActivity() {
        return ContextHelper.getActivity(getContext());
    }
}
