/*
 * Contract for a cancellable task with start, stop, message, success and error hooks that reports
 * to a ProgressListener.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.ProgressListener;

public interface ErrorCallback {

    void onMessage(String msg);

    void cancel();

    void init();

    void onStop();

    void setListener(ProgressListener cb);

    void onError(final String error);

    void onStart();

    void onSuccess(final String data);

}
