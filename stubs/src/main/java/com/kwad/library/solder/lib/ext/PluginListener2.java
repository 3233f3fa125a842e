package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.task.Plugin2;
import com.kwad.library.solder.lib.task.PluginTask;

// Stand-in for the Kuaishou plugin library's plugin-context listener: hears each step of a task from the updater
// and the store, and tells the task's own listener of its start, load, failure and cancel.
@SuppressWarnings({"rawtypes", "unchecked"})
public class PluginListener2 {
    private static PluginListener listenerOf(PluginTask task) {
        return task.getListener();
    }

    public void onPrepare(PluginTask task) {
    }

    public void onFinish(PluginTask task) {
    }

    public void onPreLoad(PluginTask task) {
    }

    public void onPostLoad(PluginTask task) {
    }

    public void onStart(PluginTask task) {
        PluginListener l = listenerOf(task);
        if (l != null) {
            l.onStart(task);
        }
    }

    public void onLoaded(PluginTask task, Plugin2 plugin) {
        PluginListener l = listenerOf(task);
        if (l != null) {
            l.onLoaded(task, plugin);
        }
    }

    public void onFailed(PluginTask task, PluginError error) {
        PluginListener l = listenerOf(task);
        if (l != null) {
            l.onFailure(task, error);
        }
    }

    public void onFail(PluginTask task, PluginError error) {
        onFailed(task, error);
    }

    public void onCanceled(PluginTask task) {
        PluginListener l = listenerOf(task);
        if (l != null) {
            l.onCanceled(task);
        }
    }

    public void onCancel(PluginTask task) {
        onCanceled(task);
    }
}
