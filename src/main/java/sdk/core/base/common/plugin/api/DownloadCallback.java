/*
 * Contract for a cancellable task with start, pause, finish and message hooks, reporting to a
 * DownloadListener.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.DownloadListener;

public interface DownloadCallback {

    void cancel();

    void init();

    void onFinish();

    void onMessage(String info);

    void onPause();

    void onStart();

    void setListener(DownloadListener listener);

}
