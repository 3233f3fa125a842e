package com.kwad.components.core.page.listener;

import com.kwad.components.core.proxy.PageProxy;

// Stand-in for the Kuaishou ad SDK's PageListener: told when an SDK page pauses and resumes.
public interface PageListener {
    void onPagePause(PageProxy page);

    void onPageResume(PageProxy page);
}
