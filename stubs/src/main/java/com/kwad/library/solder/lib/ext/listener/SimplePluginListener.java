package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.ext.PluginError;

// Stand-in for the Kuaishou plugin library's SimplePluginListener: the stages of loading a plugin (start,
// download, use of an installed one, load, failure, cancel); each does nothing until a subclass says otherwise.
public class SimplePluginListener<T, L> {
    public void onStart(T task) {
    }

    public void onDownloadStart(T task) {
    }

    public void onDownloadSuccess(T task) {
    }

    public void onUseInstalled(T task) {
    }

    public void onLoadSuccess(T task, L loader) {
    }

    public void onLoadFail(T task, PluginError error) {
    }

    public void onCancel(T task) {
    }
}
