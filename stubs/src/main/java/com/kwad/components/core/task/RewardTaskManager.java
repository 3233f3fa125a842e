package com.kwad.components.core.task;

// Stand-in for the Kuaishou ad SDK's RewardTaskManager: the state of a reward's deep task (opening or
// installing the ad's app) while the reward page runs: the page type it was left on, whether its check is
// pending and the task's status (0 none, 1 started, 2 installed, 3 done).
public final class RewardTaskManager {
    private static final RewardTaskManager INSTANCE = new RewardTaskManager();
    private boolean checkPending;
    private int taskStatus;
    private int pageType;

    public static RewardTaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isCheckPending() {
        return checkPending;
    }

    public synchronized void setCheckPending(boolean pending) {
        checkPending = pending;
    }

    public synchronized int getTaskStatus() {
        return taskStatus;
    }

    public synchronized void setTaskStatus(int status) {
        taskStatus = status;
    }

    public synchronized boolean isTaskStarted() {
        return taskStatus != 0;
    }

    public synchronized boolean isTaskCompleted() {
        return taskStatus == 3;
    }

    public synchronized int getPageType() {
        return pageType;
    }

    public synchronized void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public synchronized void clear() {
        checkPending = false;
        taskStatus = 0;
        pageType = 0;
    }
}
