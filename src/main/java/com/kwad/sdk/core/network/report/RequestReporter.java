/*
 * Times the stages of one network request on the elapsed-realtime clock and sends the result to a
 * ReportService. Callers drive it through the Reporter methods: start records the start time, the
 * mark and calc methods turn timestamps kept in fields into stage costs, and setters copy request
 * details into one TimingReportInfo. A stage only computes when the timestamps it needs are set,
 * with -1 meaning unset, so calls must follow the start, begin, mid, end order. report ends the
 * flow: excluded URLs are dropped, non-200 responses go out as a reduced ReportInfo, and
 * successful ones only when the total cost is in range.
 */
package com.kwad.sdk.core.network.report;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.commercial.touch.CommercialEvent;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ReportInfo;
import com.kwad.sdk.core.network.TimingReportInfo;
import com.kwad.sdk.core.network.ReportService;
import com.kwad.sdk.ip.direct.HttpDnsIpManager;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.ORIM;

import java.util.Random;

import com.zc.dc.O0000;

public final class RequestReporter implements Reporter {

    // 是否输出调试日志
    private static boolean logEnabled = true;
    /**
     * Shared by all instances; each construction replaces it with a new value in [0, 1).
     */
    public static double randomSample = 1.0D;
    private static volatile boolean ready;
    private static String prefix = "";
    /**
     * Timestamps from SystemClock.elapsedRealtime; -1 marks a stage not yet reached, and
     * isValidTime checks for exactly that value.
     */
    private long beginTime = -1L;
    private long midTime = -1L;
    private long finishTime = -1L;
    /**
     * The single record every setter and stage writes into; on success report sends this object
     * itself.
     */
    private TimingReportInfo reportInfo = new TimingReportInfo();

    public RequestReporter() {
        randomSample = new Random().nextDouble();
    }

    // 记录网络请求开始时间
    private RequestReporter markStart() {
        reportInfo.startTime = SystemClock.elapsedRealtime();
        return this;
    }

    /**
     * Stores the mid timestamp that both calcMidCost and markEnd need, so without it neither
     * computes.
     */
    private RequestReporter markMid() {
        midTime = SystemClock.elapsedRealtime();
        logDebug(O0000.O0000(new byte[]{}, 123) + midTime);
        return this;
    }

    /**
     * Needs beginTime, which only calcTotalCost sets, as well as midTime; e.g. begin 1300 and mid
     * 1500 give midCost 200.
     */
    private RequestReporter calcMidCost() {
        if (isValidTime(beginTime) && isValidTime(midTime)) {
            reportInfo.midCost = midTime - beginTime;
            logDebug(O0000.O0000(new byte[]{}, 160) + reportInfo.midCost);
        }
        return this;
    }

    /**
     * Sets beginTime to now and the cost since start; e.g. startTime 1000 and now 1300 give
     * beginCost 300, and with firstCost 120 firstToBeginCost is 180.
     */
    private RequestReporter calcTotalCost() {
        if (isValidTime(reportInfo.startTime)) {
            beginTime = SystemClock.elapsedRealtime();
            reportInfo.beginCost = beginTime - reportInfo.startTime;

            // firstCost comes from calcFirstCost; if it was never measured, firstToBeginCost is
            // left untouched.
            if (isValidTime(reportInfo.firstCost)) {
                reportInfo.firstToBeginCost = reportInfo.beginCost - reportInfo.firstCost;
            }

            logDebug(O0000.O0000(new byte[]{}, 202) + reportInfo.beginCost);
            logDebug(O0000.O0000(new byte[]{}, 120) + reportInfo.firstToBeginCost);
        }
        return this;
    }

    /**
     * Only runs after markMid; e.g. midTime 2000 and now 2600 give midToEndCost 600, and
     * finishTime becomes 2600 for calcEndCost.
     */
    private RequestReporter markEnd() {
        if (isValidTime(midTime)) {
            finishTime = SystemClock.elapsedRealtime();
            reportInfo.midToEndCost = finishTime - midTime;
            logDebug(O0000.O0000(new byte[]{}, 102) + reportInfo.midToEndCost);
        }
        return this;
    }

    private RequestReporter calcEndCost() {
        if (isValidTime(finishTime)) {
            reportInfo.afterEndCost = SystemClock.elapsedRealtime() - finishTime;

            // Runs after afterEndCost is set so the 50 ms check sees the new value.
            resetInvalidCost();

            logDebug(O0000.O0000(new byte[]{}, 16) + reportInfo.afterEndCost);
        }
        return this;
    }

    // 状态为 1 且结束后的耗时不足 50ms 时，置为 -1
    private void resetInvalidCost() {
        // With status 1, an after-end gap of e.g. 30 ms becomes -1, while 50 ms or more is kept.
        if (reportInfo != null
                && reportInfo.status == 1
                && !isLongEnough(reportInfo.afterEndCost)) {
            reportInfo.afterEndCost = -1L;
        }
    }


    private RequestReporter fillNetworkInfo() {
        // Latencies from HttpDnsIpManager are narrowed to int by cast.
        reportInfo.recommendAvgLatency = (int) HttpDnsIpManager.getRecommendAvgLatency();
        reportInfo.backupAvgLatency = (int) HttpDnsIpManager.getBackUpAvgLatency();
        reportInfo.otherBestLatency = (int) HttpDnsIpManager.getOtherBestLatency();
        return this;
    }

    private void reportFailure() {
        // Only error message, host, http code, ip, url and cancel flag are copied, so no timing
        // fields go out on the failure path.
        final ReportInfo reportInfo = toBaseInfo(this.reportInfo);
        final ReportService reportService = ServiceProvider.get(ReportService.class);
        // If ServiceProvider has no ReportService, nothing is sent but the log line still runs.
        if (reportService != null) {
            reportService.report(reportInfo);
        }

        Logger2.d(ORIM.O0000(new byte[]{}, 61), O0000.O0000(new byte[]{}, 215) + reportInfo.toJson().toString());
    }

    private RequestReporter setTotalCost(long totalCost) {
        reportInfo.totalCost = totalCost;
        logDebug(ORIM.O0000(new byte[]{}, 176) + totalCost);
        return this;
    }

    private RequestReporter setDuration(long duration) {
        reportInfo.duration = duration;
        logDebug(O0000.O0000(new byte[]{}, 68) + duration);
        return this;
    }

    private static boolean isValidTime(final long value) {
        return value != -1L;
    }

    private static boolean isExcludedUrl(@NonNull final ReportInfo reportInfo) {
        // An empty URL counts as excluded, so report sends nothing unless setUrlValue was called
        // with a value; matching uses the lowercased URL against three fixed substrings.
        if (TextUtils.isEmpty(reportInfo.url)) {
            return true;
        }

        final String url = reportInfo.url.toLowerCase();
        return url.contains(ORIM.O0000(new byte[]{}, 165))
                || url.contains(ORIM.O0000(new byte[]{}, 143))
                || url.contains(O0000.O0000(new byte[]{}, 45));
    }

    private RequestReporter setHttpCode(final int value) {
        reportInfo.httpCode = value;
        logDebug(ORIM.O0000(new byte[]{}, 120) + value);
        return this;
    }

    private RequestReporter setStatus(int status) {
        reportInfo.status = status;
        logDebug(O0000.O0000(new byte[]{}, 27) + status);
        return this;
    }

    private RequestReporter setResult(int result) {
        reportInfo.result = result;
        logDebug(O0000.O0000(new byte[]{}, 34) + result);
        return this;
    }

    private static boolean isLongEnough(final long duration) {
        return duration >= 50L;
    }

    private static void logDebug(String s) {
        if (logEnabled) {
            Logger2.d(ORIM.O0000(new byte[]{}, 38), s);
        }
    }

    private RequestReporter setUrl(final String value) {
        // Empty input is ignored and leaves any earlier URL in place.
        if (TextUtils.isEmpty(value)) {
            return this;
        }

        reportInfo.url = value;

        // The full value is stored; only the log line is cut to the part before a fixed separator
        // when the URL contains a fixed marker.
        String temp = value;
        if (value.contains(ORIM.O0000(new byte[]{}, 107))) {
            final String[] array = value.split(O0000.O0000(new byte[]{}, 191));
            if (array.length > 0) {
                temp = array[0];
            }
        }
        if (!TextUtils.isEmpty(temp)) {
            logDebug(ORIM.O0000(new byte[]{}, 106) + temp);
        }
        return this;
    }

    private RequestReporter setHost(final String url) {
        // Parse failures are caught and logged, so a bad URL leaves host as it was instead of
        // breaking the call chain.
        try {
            final Uri uri = Uri.parse(url);
            reportInfo.host = uri.getHost();
            logDebug(O0000.O0000(new byte[]{}, 230) + reportInfo.host);
        } catch (Exception e) {
            Logger2.e(O0000.O0000(new byte[]{}, 74),
                    app.base.common.core.support.log.Logger2.stackTraceOf(e));
        }
        return this;
    }

    private RequestReporter setErrorMsg(final String errorMsg) {
        ((CommercialEvent) reportInfo).errorMsg = errorMsg;
        logDebug(errorMsg);
        return this;
    }

    /**
     * Besides the given ip, also records the current HttpDns IP as ipFrom and the latency figures,
     * so these are only filled when this is called.
     */
    private RequestReporter setIp(final String value) {
        reportInfo.ip = value;
        logDebug(ORIM.O0000(new byte[]{}, 176) + value);
        setIpFrom(HttpDnsIpManager.getCurrentIp());
        fillNetworkInfo();
        return this;
    }

    private RequestReporter setCdn(final String value) {
        reportInfo.cdn = value;
        logDebug(ORIM.O0000(new byte[]{}, 27) + value);
        return this;
    }

    private RequestReporter setIpFrom(final String value) {
        reportInfo.ipFrom = value;
        return this;
    }

    @Override
    public final Reporter start() {
        return markStart();
    }

    @Override
    public final Reporter markMidTimer() {
        return markMid();
    }

    @Override
    public final Reporter calcMidTimer() {
        return calcMidCost();
    }

    @Override
    public final Reporter calcTotalTimer() {
        return calcTotalCost();
    }

    @Override
    public final Reporter calcFirstCost() {
        // Relies on start having run; e.g. startTime 1000 and now 1120 give firstCost 120, which
        // calcTotalCost later subtracts.
        if (isValidTime(reportInfo.startTime)) {
            reportInfo.firstCost = SystemClock.elapsedRealtime() - reportInfo.startTime;
            logDebug(O0000.O0000(new byte[]{}, 153) + reportInfo.firstCost);
        }
        return this;
    }

    @Override
    public final Reporter markEndTimer() {
        return markEnd();
    }

    @Override
    public final Reporter calcEndTimer() {
        return calcEndCost();
    }

    @Override
    public final Reporter setDurationValue(long duration) {
        return setDuration(duration);
    }

    @Override
    public final Reporter setHttpStatus(int httpStatus) {
        return setHttpCode(httpStatus);
    }

    @Override
    public final Reporter setStatusOk(int httpStatus) {
        // Records status 1 whatever is passed; status 1 is what lets resetInvalidCost discard
        // short after-end gaps.
        return setStatus(1);
    }

    @Override
    public final Reporter setResultCode(int status) {
        return setResult(status);
    }

    @Override
    public final Reporter setCancelled(int cancelled) {
        reportInfo.cancelled = cancelled;
        // Any nonzero value sets cancelFlag to 1; zero leaves cancelFlag as it was, so the flag is
        // never cleared here.
        if (cancelled != 0) {
            reportInfo.cancelFlag = 1;
        }
        return this;
    }

    @Override
    public final Reporter setUrlValue(String url) {
        return setUrl(url);
    }

    @Override
    public final Reporter setHostValue(String host) {
        return setHost(host);
    }

    @Override
    public final Reporter setErrorValue(String value) {
        return setErrorMsg(value);
    }

    @Override
    public final Reporter setIpValue(String value) {
        return setIp(value);
    }

    @Override
    public final Reporter setCdnInfo(String cdn) {
        return setCdn(cdn);
    }

    @Override
    public final void report() {
        // Call last, after the timers and setters, since it reads the URL, http code and startTime
        // they fill.
        if (isExcludedUrl(reportInfo)) {
            return;
        }

        // Any code other than 200 takes the failure path, which skips the total-cost range check
        // below.
        if (reportInfo.httpCode != 200) {
            reportFailure();
            return;
        }

        final long report_time = SystemClock.elapsedRealtime();
        long totalCost;
        // E.g. startTime 1000 and report at 1800 give totalCost 800, which is sent; without start
        // the value is -1 and nothing is sent.
        if (isValidTime(reportInfo.startTime)) {
            totalCost = report_time - reportInfo.startTime;
        } else {
            totalCost = -1L;
        }
        setTotalCost(totalCost);

        // 异常值，不处理
        if (totalCost > 30000 || totalCost <= -1L) {
            return;
        }

        final ReportService reportService = ServiceProvider.get(ReportService.class);
        if (reportService != null) {
            reportService.report(reportInfo);
        }

        logDebug(O0000.O0000(new byte[]{}, 17) + reportInfo.toString());
    }

    private static ReportInfo toBaseInfo(final TimingReportInfo from) {
        // Builds a new ReportInfo, so the failure path sends a copy rather than the timing record.
        final ReportInfo result = new ReportInfo();
        result.errorMsg = from.errorMsg;
        result.host = from.host;
        result.httpCode = from.httpCode;
        result.ip = from.ip;
        result.url = from.url;
        result.cancelFlag = from.cancelFlag;
        return result;
    }
}
