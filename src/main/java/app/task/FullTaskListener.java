/*
 * A TaskController subclass whose six ad load callbacks, from cancel through failure, are all
 * abstract, so every concrete listener must implement each one.
 */
package app.task;

import ad.manager.AdRequest;

public abstract class FullTaskListener extends TaskController {

    public abstract void onLoadCancel(AdRequest adRequest);

    public abstract void onLoadReady(AdRequest adRequest);

    public abstract void onLoadStart(AdRequest adRequest);

    public abstract void onLoadSuccess(AdRequest adRequest);

    public abstract void onLoadPause(AdRequest adRequest);

    public abstract void onLoadFailed(AdRequest adRequest);
}
