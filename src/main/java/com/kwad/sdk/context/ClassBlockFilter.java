/*
 * Decides whether a Context counts as blocked, using rules loaded once from app config on a
 * background task. loadConfigAsync installs an empty FilterConfig and then fills it from one JSON
 * section. isBlocked reads that shared static config and returns true only when the context's
 * class name matches a listed class and some frame on the current call stack matches a class and
 * method rule.
 */
package com.kwad.sdk.context;

import android.content.Context;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.functions.Function;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.CheckUtils;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.utils.TaskExecutor;
import com.zc.dc.ORIM;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class ClassBlockFilter {
    /**
     * Set by the first loadConfigAsync call and never cleared, so loading is tried at most once
     * per process, even if it fails.
     */
    private static final AtomicBoolean INITIALIZED = new AtomicBoolean(false);

    private static FilterConfig config;

    public static void loadConfigAsync() {
        if (INITIALIZED.getAndSet(true)) {
            return;
        }
        TaskExecutor.execute(new TaskRunnable() {
            @Override
            public void doTask() {
                // Installing an empty config before the fetch lets isBlocked see a non-null config
                // with empty lists, and so return false, while loading runs or after it fails.
                setConfig(new FilterConfig());
                try {
                    JSONObject config = ServiceProvider.get(ConfigService2.class).getAppConfigData(null, new Function() {
                        @Override
                        public Object apply(Object obj) {
                            JSONObject jsonObject = (JSONObject) obj;
                            if (jsonObject != null) {
                                // Only a nested section of the app config is passed on for
                                // parsing; if the config is absent, null is returned.
                                return jsonObject.optJSONObject(ORIM.O0000(new byte[]{}, 114));
                            }
                            return null;
                        }
                    });
                    // Fills the already installed config in place; exceptions are swallowed, so a
                    // failed fetch leaves the empty default.
                    getConfig().parseJson(config);
                } catch (Throwable e) {
                }
            }
        });
    }

    public static FilterConfig getConfig() {
        return config;
    }

    public static FilterConfig setConfig(FilterConfig config) {
        ClassBlockFilter.config = config;
        return config;
    }

    /**
     * Example: with classNames [A] and one rule (B, run), a context of class A called from inside
     * B.run gives true. The same context called elsewhere gives false, as does any context while
     * either list is empty.
     */
    public static boolean isBlocked(Context ctx) {
        if (config == null) {
            return false;
        }
        if (CheckUtils.isEmpty(config.classNames) || CheckUtils.isEmpty(config.methodRules)) {
            return false;
        }
        // The class-name check runs before the stack is captured.
        if (!isContextBlocked(ctx, config)) {
            return false;
        }
        // 检查当前调用栈中是否有匹配规则的方法
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : elements) {
            if (isStackBlocked(element, config)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isContextBlocked(Context ctx, FilterConfig config) {
        String className = ctx.getClass().getName();
        // Loops over a copy of the list, so a concurrent change to config.classNames cannot
        // disturb the iteration.
        for (String className0 : new CopyOnWriteArrayList<>(config.classNames)) {
            if (CheckUtils.matches(className0, className)) {
                Logger2.d(ORIM.O0000(new byte[]{}, 134), ORIM.O0000(new byte[]{}, 22));
                return true;
            }
        }
        return false;
    }

    private static boolean isStackBlocked(StackTraceElement element, FilterConfig config) {
        String callClassName = element.getClassName();
        String callMethodName = element.getMethodName();
        for (FilterConfig.MethodRule rule : new CopyOnWriteArrayList<>(config.methodRules)) {
            String className = rule.className;
            String methodName = rule.methodName;
            // A rule matches only when its class pattern and its method pattern both match the
            // same frame.
            if (CheckUtils.matches(className, callClassName) && CheckUtils.matches(methodName, callMethodName)) {
                Logger2.d(O0000.O0000(new byte[]{}, 151), ORIM.O0000(new byte[]{}, 248));
                return true;
            }
        }
        return false;
    }

    @KsJson
    public static class FilterConfig extends ResponseModel {
        public List<String> classNames;
        public List<MethodRule> methodRules;

        @KsJson
        public static class MethodRule extends ResponseModel {
            public String className;
            public String methodName;
        }
    }
}
