/*
 * Block-monitoring reporter that hands BaseReport the caller's context and appId together with a
 * fixed name and report type.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.report.BaseReport;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class BlockReporter extends BaseReport {
    /**
     * Computed once when the class loads and shared by every instance.
     */
    private static String reportType = ORIM.decrypt(new byte[]{}, 136);

    /**
     * 构造器
     */
    public BlockReporter(@Nullable Context context, int appId) {
        super(context, StringDecoder.decode(new byte[]{}, 18), appId, reportType);
    }

}
