/*
 * A minimal TaskController subclass that requires only start, success and failure callbacks, each
 * taking an AdRequest.
 */
package app.task;

import ad.manager.AdRequest;

public abstract class SimpleTaskListener extends TaskController {

    public abstract void onLoadStart(AdRequest adRequest);

    public abstract void onLoadSuccess(AdRequest adRequest);

    public abstract void onLoadFailed(AdRequest adRequest);
}
