/*
 * Abstract callbacks for load start, success, completion with an AdHost, and a failure that
 * carries four strings; it also holds the LoadRequest being tracked.
 */
package app.task;

import ad.manager.AdHost;
import ad.manager.AdRequest;

public abstract class ExtendedTaskListener extends TaskController {

    /**
     * Public and not set by the constructor, so it is null until a caller assigns it.
     */
    public LoadRequest request;

    public ExtendedTaskListener() {
    }

    public abstract void onLoadStart();

    public abstract void onLoadSuccess(AdRequest adRequest);

    public abstract void onLoadComplete(AdRequest adRequest, AdHost adInfo);

    public abstract void onLoadFailed(String first, String second, String third, String fourth);
}
