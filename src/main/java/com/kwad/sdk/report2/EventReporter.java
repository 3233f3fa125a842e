/*
 * Sends a NameInfoList as a general commercial log event with a fixed category and tag pair at a
 * sample rate of 1.0.
 */
package com.kwad.sdk.report2;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.report.model.NameInfoList;
import com.kwai.adclient.kscommerciallogger.model.LogType;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

public class EventReporter {

    public static final String TAG = O0000.O0000(new byte[]{}, 66) + EventReporter.class.getSimpleName();

    public static void report(NameInfoList info) {
        CommercialReporter.report(ReportBuilder.create().setCategory(ORIM.O0000(new byte[]{}, 60)).setSampleRate(1.0).setTags(O0000.O0000(new byte[]{}, 165), ORIM.O0000(new byte[]{}, 51)).setMessage(info).setType(LogType.GENERAL));
    }
}
