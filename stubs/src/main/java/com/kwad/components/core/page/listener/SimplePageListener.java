package com.kwad.components.core.page.listener;

import com.kwad.components.core.proxy.PageProxy;

// Stand-in for the Kuaishou ad SDK's SimplePageListener: a PageListener whose callbacks do nothing.
public class SimplePageListener implements PageListener {
    @Override
    public void onPagePause(PageProxy page) {
    }

    @Override
    public void onPageResume(PageProxy page) {
    }
}
