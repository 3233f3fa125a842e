package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.task.Plugin2;
import com.kwad.library.solder.lib.task.PluginTask;

// Stand-in for the Kuaishou plugin library's task listener: tells two listeners (the caller's and a default) of
// each event.
public class TaskListener<P extends Plugin2, R extends PluginTask<P>> implements PluginListener<P, R> {
    private final PluginListener<P, R> first;
    private final PluginListener<P, R> second;

    public TaskListener(PluginListener<P, R> first, PluginListener<P, R> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onStart(R task) {
        if (first != null) first.onStart(task);
        if (second != null) second.onStart(task);
    }

    @Override
    public void onLoaded(R task, P plugin) {
        if (first != null) first.onLoaded(task, plugin);
        if (second != null) second.onLoaded(task, plugin);
    }

    @Override
    public void onFailure(R task, PluginError error) {
        if (first != null) first.onFailure(task, error);
        if (second != null) second.onFailure(task, error);
    }

    @Override
    public void onCanceled(R task) {
        if (first != null) first.onCanceled(task);
        if (second != null) second.onCanceled(task);
    }
}
