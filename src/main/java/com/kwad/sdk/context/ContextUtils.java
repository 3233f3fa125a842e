/*
 * Unwraps ResContext wrappers to reach the underlying context and its Application, and passes
 * wrapping and destroy calls on to Wrapper. getAppContext builds on unwrapContextIfNeed, which
 * removes one wrapper silently and reports a single exception if further nested wrappers remain.
 */
package com.kwad.sdk.context;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ExceptionReporter;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

public final class ContextUtils {

    /**
     * 检查上下文是否为ResContext
     * 
     * @param ctx 上下文
     * @return 是否为ResContext
     */
    public static boolean isResContext(Context ctx) {
        return ctx instanceof ResContext;
    }

    
    /**
     * 获取委托的上下文
     * 
     * @param ctx 上下文
     * @return 委托的上下文
     */
    public static Context getDelegate(Context ctx) {
        // The cast is unchecked, so callers test isResContext first.
        return ((ResContext) ctx).getDelegatedContext();
    }

    
    public static Context getAppContext(Context context) {

        Context app = unwrapContextIfNeed(context).getApplicationContext();
        // 若解包后的getApplicationContext()不是Application，则最多再向上查找10次
        if (app instanceof Application) {
            return app;
        }

        // Up to ten more getApplicationContext calls are tried, unwrapping any ResContext between
        // them. After ten misses, the last context found is returned even though it is not an
        // Application.
        for (int i = 0; i < 10; ++i) {
            app = app.getApplicationContext();
            if (app instanceof Application) {
                return app;
            }
            if (isResContext(app)) {
                app = getDelegate(app);
            }
        }
        return app;
    }

    public static Context unwrapContextIfNeed(Context ctx) {
        if (isResContext(ctx)) {
            ctx = getDelegate(ctx);
        }

        // 若ctx仍是ResContext，则最多再解包10次，并只上报一次异常
        boolean reported = false;

        // Example: for a wrapper around a wrapper around an Activity, the unwrap above is silent,
        // and this loop reports once and unwraps once more. With more than eleven nested wrappers,
        // a ResContext is still returned.
        for (int i = 0; i < 10 && isResContext(ctx); ++i) {
            if (!reported) {
                reported = true;
                boolean enabled = ServiceProvider.get(ConfigService.class).isEnabled();
                // The report carries the class name of the remaining wrapper and the ConfigService
                // enabled flag.
                RuntimeException e = new RuntimeException(
                           ORIM.O0000(new byte[]{}, 202) + ctx.getClass().getName() + O0000.O0000(new byte[]{}, 60) + enabled
                );
                 ServiceProvider.get(ExceptionReporter.class).gatherException(e);
            }
            ctx = getDelegate(ctx);
        }
        return ctx;
    }
    public static void onDestroy(Context context) {
        Wrapper.onDestroy(context);
    }

    /**
     * 包装上下文
     * 
     * @param context 上下文
     * @return 包装后的上下文
     */
    public static Context wrapContextIfNeed(Context context) {
        return Wrapper.wrapContextIfNeed(context);
    }
}
