/*
 * Contract reporting integer progress, messages, a stop, and a result kind with a path.
 */
package sdk.core.base.common.plugin.api;

public interface ProgressCallback {

    void onMessage(String info);

    void init();

    void onStop();

    void onProgress(int progress);

    void onResult(int kind, String path);

}
