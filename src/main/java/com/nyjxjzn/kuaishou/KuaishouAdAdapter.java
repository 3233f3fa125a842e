package com.nyjxjzn.kuaishou;

/**
 * The app's adapter of the Kuaishou ad SDK: its log tag, under which the Kuaishou ad agents log.
 */
public final class KuaishouAdAdapter {
    public static final String TAG = KuaishouAdAdapter.class.getSimpleName();

    private KuaishouAdAdapter() {
    }
}
