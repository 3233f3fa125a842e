package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.task.Plugin2;
import com.kwad.library.solder.lib.task.PluginTask;

// Stand-in for the Kuaishou plugin library's plugin listener: a plugin task's start, load, failure or cancel.
public interface PluginListener<P extends Plugin2, R extends PluginTask<P>> {
    void onStart(R task);

    void onLoaded(R task, P plugin);

    void onFailure(R task, PluginError error);

    void onCanceled(R task);

    /** Hears nothing. */
    class Default<P extends Plugin2, R extends PluginTask<P>> implements PluginListener<P, R> {
        @Override
        public void onStart(R task) {
        }

        @Override
        public void onLoaded(R task, P plugin) {
        }

        @Override
        public void onFailure(R task, PluginError error) {
        }

        @Override
        public void onCanceled(R task) {
        }
    }
}
