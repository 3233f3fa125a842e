package app.task;

import ad.manager.AdHost;
import ad.manager.AdRequest;

public abstract class TaskStateHandler extends TaskController {

    public abstract void onLoadStart(AdRequest adRequest);

    public abstract void onLoadSuccess(AdRequest adRequest, AdHost adInfo);

    public abstract void onLoadFailed(AdRequest adRequest);
}
