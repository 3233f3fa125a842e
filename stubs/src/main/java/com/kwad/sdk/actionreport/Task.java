package com.kwad.sdk.actionreport;

import com.kwad.sdk.utils.TaskRunnable;

// Stand-in for the Kuaishou ad SDK's action-report Task: a background task (doTask).
public abstract class Task extends TaskRunnable {
}
