package com.kwad.framework.filedownloader;

// Stand-in for the Kuaishou file-downloader framework's download listener m: c() is told when a task ends (its status
// vW() is -3 when it completed), a() when it failed with an error.
public class m {
    public void c(a_2 task) {
    }

    public void a(a_2 task, Throwable error) {
    }
}
