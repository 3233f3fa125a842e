/*
 * Sends process events for an AdTemplate through CommercialReporter, with a fixed category, fixed
 * tags and sample rate 0.001. Each public method builds a CommercialReportInfo with its own event
 * name, obtained from ORIM or StringDecoder, and passes it to report, which binds the template and
 * ReportParams. Failures anywhere, including while the event name is produced, are caught in the
 * public method and forwarded to ServiceProvider, so callers never see an exception.
 * reportInstallFlag is the only method that adds data beyond the name: a success flag.
 */
package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.touch.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * 广告业务流程上报
 */
public final class ProcessReporter {

    /**
     * Sets the template on the event first, so the event and the params describe the same ad.
     * There is no catch here, which is why each public caller has one.
     */
    private static void report(AdTemplate adTemplate, CommercialEvent event) {
        event.setAdTemplate(adTemplate);
        CommercialReporter.report(ReportBuilder.create()
                .setCategory(ORIM.decrypt(new byte[]{}, 138))
                .setSampleRate(0.001)
                .setParams(ReportParams.fromAdTemplate(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 248),
                        StringDecoder.decode(new byte[]{}, 115))
                .setEvent(event));

    }

    /**
     * The event name comes from StringDecoder; the rest of the report is identical across the
     * process methods.
     */
    public static void reportProcessBA(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 241)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The name comes from ORIM. Because the decrypt call sits inside the try, a failing lookup is
     * reported rather than thrown.
     */
    public static void reportProcessBB(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 18)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Only the event name separates this report from the other process methods.
     */
    public static void reportProcessBC(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 74)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The name comes from ORIM; otherwise this matches reportProcessBC.
     */
    public static void reportProcessBD(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 130)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Exceptions thrown by report or setAdTemplate are caught here and not propagated.
     */
    public static void reportProcessBE(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 178)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Takes its name from ORIM and creates a new CommercialReportInfo on every call, so no event
     * object is shared between reports.
     */
    public static void reportProcessBF(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 239)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The event name comes from StringDecoder rather than ORIM.
     */
    public static void reportProcessBG(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 49)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Uses the same StringDecoder source as reportProcessBG, with its own index.
     */
    public static void reportProcessBH(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 149)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The name comes from ORIM; the template and params go through the shared report path.
     */
    public static void reportProcessBI(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 233)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * ORIM-named event; the catch keeps the caller's flow running on failure.
     */
    public static void reportProcessBJ(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 196)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Same shape as the methods above, with an ORIM event name.
     */
    public static void reportProcessBo(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 90)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * ORIM-named event, sent through report at the shared sample rate.
     */
    public static void reportProcessBp(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 171)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * ORIM-named event; failures go to ServiceProvider.
     */
    public static void reportProcessBq(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 11)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);

        }
    }

    /**
     * Its only difference from the neighbouring methods is the ORIM index used for the name.
     */
    public static void reportProcessBr(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 96)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportProcessBs(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 143)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The event name is produced by StringDecoder.
     */
    public static void reportProcessBt(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 23)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportProcessBu(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 157)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Sends an ORIM-named event with no fields beyond the name and the template.
     */
    public static void reportProcessBv(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 208)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportProcessBw(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 6)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * StringDecoder-named event; its category and tags match every other process report.
     */
    public static void reportProcessBx(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 200)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportProcessBy(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 107)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * StringDecoder-named event; this is the last name-only process report before the success-flag
     * variant.
     */
    public static void reportProcessBz(AdTemplate adTemplate) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(StringDecoder.decode(new byte[]{}, 196)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Adds a success flag to the event. isSuccess is passed as given, so both outcomes share one
     * event name and differ only in the flag.
     */
    public static void reportInstallFlag(AdTemplate adTemplate, boolean isSuccess) {
        try {
            report(adTemplate, CommercialReportInfo.create().setEventName(ORIM.decrypt(new byte[]{}, 147))
                    .setSuccess(isSuccess));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
