/*
 * Base for an ad load that takes AdParams and reports its outcome through LoadCallback; loaded
 * starts false.
 */
package app.task;

import ad.manager.AdParams;

public abstract class LoadRequest {

    public boolean loaded = false;

    public abstract void load(AdParams adParams, LoadCallback callback);

    public interface LoadCallback {
        void onSuccess();

        void onFailure();
    }
}
