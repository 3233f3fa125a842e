/*
 * Reads one section of the app config and parses it into ReportConfig. When its enabled field is
 * 1, it uses the class and method names from that config to reflectively load a class, call a
 * static factory on it, and read a version and an app id from the returned object. The result goes
 * to CommercialReporter as the message of a sampled report. A missing section, a parse error, a
 * disabled flag or a class that cannot be loaded ends the run without a report. scheduleReport
 * runs all of this on TaskExecutor, while reportNow runs it on the calling thread.
 */
package com.kwad.sdk.configreport;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.touch.CommercialEvent;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.functions.Transformer;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ReflectUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public class CommercialConfigReporter {
    private static void reportConfig() {
        // The transformer takes one nested object out of the config data, and a null result ends
        // the report.
        JSONObject configJson = ConfigManager2.getInstance().getAppConfigData(null, new Transformer() {
            private JSONObject extractAppConfig(JSONObject response) {
                return response.optJSONObject(StringDecoder.decode(new byte[]{}, 49));
            }

            @Override // com.kwad.sdk.functions.Transformer
            public final Object apply(Object o) {
                return extractAppConfig((JSONObject) o);
            }
        });
        if (configJson == null) {
            return;
        }
        ReportConfig config = new ReportConfig();
        try {
            // Any Throwable from parsing is caught, so a malformed config skips the report instead
            // of failing.
            config.parseJson(configJson);
        } catch (Throwable th) {
            return;
        }
        // Only the exact value 1 enables reporting; any other value, including 0, stops here.
        if (config.enabled != 1) {
            return;
        }
        // The class lookup goes through the app context's class loader, so classes packaged in the
        // host app can be found.
        ClassLoader loader = ServiceProvider.getContext().getClassLoader();
        ReportInfo reportInfo = buildReportInfo(loader, config);
        if (reportInfo != null) {
            CommercialReporter.report(ReportBuilder.newBuilder().setCategory(StringDecoder.decode(new byte[]{}, 216)).setSampleRate(0.01d).setTag(StringDecoder.decode(new byte[]{}, 102), ORIM.decrypt(new byte[]{}, 148)).setMessage(reportInfo).setLogType(com.kwai.adclient.kscommerciallogger.model.a.bbG));
        }
    }

    /** Reads the version and app id of the SDK named by the config through reflection. */
    @Nullable
    private static ReportInfo buildReportInfo(ClassLoader loader, ReportConfig config) {
        // Returns null, and so sends no report, when the configured class cannot be loaded.
        Class<?> sdkClass = ReflectUtils.loadClass(config.sdkClassName, loader);
        if (sdkClass == null) {
            return null;
        }
        ReportInfo result = new ReportInfo();
        // Records 1 when the separately configured class exists and 0 when it does not, without
        // loading anything from it.
        result.flag = ReflectUtils.classExists(config.flagClassName) ? 1 : 0;
        Object sdkInstance = ReflectUtils.callStaticMethod(sdkClass, config.factoryMethodName);
        // Both values are read from the object that the configured static factory returns, and
        // each result is cast to String.
        result.sdkVersion = (String) ReflectUtils.callMethod(sdkInstance, config.versionMethodName);
        result.appId = (String) ReflectUtils.callMethod(sdkInstance, config.appIdMethodName);
        return result;
    }

    @KsJson
    public static class ReportConfig extends CommercialEvent {
        /**
         * Every name field here is filled from the config JSON and used as it stands in the
         * reflective calls of buildReportInfo.
         */
        public String appIdMethodName;
        public int enabled;
        public String factoryMethodName;
        public String flagClassName;
        public String sdkClassName;
        public String versionMethodName;
    }

    @KsJson
    public static class ReportInfo extends CommercialEvent {
        public String appId;
        public int flag;
        public String sdkVersion;
    }

    public static void scheduleReport() {
        // The whole report, including the reflection, runs on the executor rather than on the
        // calling thread.
        TaskExecutor.execute(new TaskRunnable() {
            @Override // com.kwad.sdk.utils.TaskRunnable
            public final void doTask() {
                CommercialConfigReporter.reportNow();
            }
        });
    }

    public static void reportNow() {
        reportConfig();
    }
}
