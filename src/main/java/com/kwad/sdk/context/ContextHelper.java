/*
 * Resolves the process Application and converts contexts between their plain form and the SDK's
 * wrapped forms (a ContextDelegate, or a context that ContextUtils.isResContext accepts), and
 * builds LayoutInflaters from the wrapped form. The static application field caches the resolved
 * Application. resolveApplication fills it from ServiceProvider.getContext(), then
 * ActivityCallbacks, then reflective static calls. wrapContextIfNeed and unwrapContext both return
 * their input unchanged when the SDK is not ready or ConfigService turns context wrapping off.
 * Otherwise they pick the NewContextHelper or ContextUtils path. Unexpected results are reported
 * through ServiceProvider.reportSdkCaughtException instead of being thrown, so callers always get
 * a value back.
 */
package com.kwad.sdk.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.lifecycle.ActivityCallbacks;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ReflectUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * ContextHelper 用于处理解析和获取最终使用提供给外部的 context/activity
 */

public final class ContextHelper {

    /**
     * Cached Application shared by every static method here. resolveApplication and setApplication
     * set it only while it is null. getApplication2 may replace it with a wrapped value when
     * NewContextHelper is enabled.
     */
    private static Application application;

    /**
     * 检查 SDK 是否就绪
     *
     * @return 检查结果，是否就绪
     */
    private static boolean checkSdkReady() {
        // A not-ready SDK is only reported; nothing is thrown, and callers decide whether to stop
        // on the false result.
        if (!SdkCore.getInstance().isReady()) {
            ServiceProvider.reportSdkCaughtException(
                    new RuntimeException(ORIM.decrypt(new byte[]{}, 236)));
            return false;
        }
        return true;
    }

    /**
     * 获取 Application，需要时进行包装
     */
    public static Application getApplication2() {
        // The result is ignored on purpose, so an Application is still resolved before the SDK is
        // ready; only a report is made.
        checkSdkReady();
        final Application applicationTemp;
        applicationTemp = resolveApplication();
        // When enabled, the cached field is overwritten with the wrapped result cast to
        // Application, so later resolveApplication calls return the wrapped instance from the
        // cache.
        if (NewContextHelper.isEnabled()) {
            application = (Application) NewContextHelper.wrapContextIfNeed(applicationTemp);
        }
        // The field is returned rather than applicationTemp; when wrapping is off they hold the
        // same value, because resolveApplication stores what it returns.
        return application;
    }

    /**
     * Lookup order: cached field, the provider context itself, its application context, an
     * unwrapped base context, the ActivityCallbacks Application, one ContextWrapper level, then
     * reflection. Each found value is stored in the field.
     */
    private static Application resolveApplication() {
        final Application cachedApplication = application;
        if (cachedApplication != null) {
            return cachedApplication;
        }

        final Context applicationContext;
        final Context context = ServiceProvider.getContext();
        if (context instanceof Application) {
            applicationContext = context;
            application = (Application) applicationContext;
            return application;
        }

        final Context contextFromApplication = context.getApplicationContext();

        if (contextFromApplication instanceof Application) {
            // 直接使用 Application
            application = (Application) contextFromApplication;
            return application;
        }

        final Context baseContext;
        // The application context is not an Application here, so it is unwrapped by its kind:
        // delegates through NewContextHelper, res contexts through ContextUtils.
        if (isDelegatingContext(contextFromApplication)) {
            //处理 ContextDelegate
            baseContext = NewContextHelper.resolveApplicationContext(contextFromApplication);
        } else if (ContextUtils.isResContext(contextFromApplication)) {
            baseContext = ContextUtils.getAppContext(contextFromApplication);
        } else {
            baseContext = context.getApplicationContext();
        }

        if (baseContext instanceof Application) {
            // 找到了基础的 Application
            application = (Application) baseContext;
        } else {
            // The Application tracked by ActivityCallbacks is preferred over peeling a
            // ContextWrapper by hand.
            final Application application2 = ActivityCallbacks.getInstance().getApplication();
            if (application2 != null) {
                application = application2;
            } else if (baseContext instanceof ContextWrapper) {
                // 处理 ContextWrapper
                final Context activityBaseContext = ((ContextWrapper) baseContext).getBaseContext();
                final Context activityAppContext
                        = (activityBaseContext != null)
                        ? activityBaseContext.getApplicationContext() : null;
                if (activityAppContext instanceof Application) {
                    // 找到了基础的 Application
                    application = (Application) activityAppContext;
                }
            }
        }

        // Reflection is the last resort, tried only when every context-based lookup left the field
        // null.
        if (application == null) {
            application = findApplicationByReflection();
        }

        // The field is typed Application, so this either passes it through or, when it is null,
        // reports and stores null. A null cache means the next call runs the whole lookup again.
        application = toApplication(application);
        return application;
    }

    /**
     * Two reflective static calls are tried in order, and the first non-null result wins. The
     * result can still be null, which resolveApplication then reports through toApplication.
     */
    private static Application findApplicationByReflection() {
        Application application = (Application) ReflectUtils.callStaticMethod(
                ORIM.decrypt(new byte[]{}, 245),
                StringDecoder.decrypt(new byte[]{}, 250));

        if (application != null) {
            return application;
        }

        application = (Application) ReflectUtils.callStaticMethod(
                ORIM.decrypt(new byte[]{}, 98),
                ORIM.decrypt(new byte[]{}, 194));
        return application;
    }

    /**
     * 等价 {@link #inflate(Context, int, ViewGroup)}
     */
    public static View inflateView(Context context, @LayoutRes int layoutId,
                                   @Nullable ViewGroup parent, boolean attachToRoot) {
        // Goes through getLayoutInflater, so the context is wrapped and the inflater cache handled
        // the same way as in inflate.
        return getLayoutInflater(context).inflate(layoutId, parent, attachToRoot);
    }

    /**
     * Context 是否为代理的 Context
     */
    private static boolean isDelegatingContext(final Context context) {
        // Only ContextDelegate instances count; res contexts are detected separately by
        // ContextUtils.isResContext.
        return (context instanceof ContextDelegate);
    }

    /**
     * The inflater is created from the base of the first context, one ContextWrapper level down,
     * and cloned onto themedContext. clearInflaterCache then runs on the clone.
     */
    public static LayoutInflater createInflaterInContext(final Context layoutInflaterContext,
                                                         final Context themedContext) {
        final Context baseContext = unwrapBaseContext(layoutInflaterContext);
        final LayoutInflater layoutInflater =
                LayoutInflater.from(baseContext).cloneInContext(themedContext);
        clearInflaterCache(layoutInflater);
        return layoutInflater;
    }

    /**
     * The fallbacks run in order: the context itself, its unwrapped form, then the current
     * Activity from ActivityCallbacks. The last one need not be related to the given context.
     */
    @Nullable
    public static Activity getActivity(final @Nullable Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }

        final Context unwrappedContext = unwrapContext(context);
        if (unwrappedContext instanceof Activity) {
            return (Activity) unwrappedContext;
        }

        return ActivityCallbacks.getInstance().getCurrentActivity();
    }

    /**
     * Checks that wrapping gave the expected kind. With NewContextHelper enabled a ContextDelegate
     * is expected; otherwise a res context is expected. A mismatch is reported with the class name
     * and the compat flag, and the context is returned unchanged either way.
     */
    @NonNull
    private static Context checkWrappedContext(final Context wrappedContext) {
        if (NewContextHelper.isEnabled()
                && !isDelegatingContext(wrappedContext)) {
            boolean compat = ServiceProvider
                    .get(ConfigService.class).isCompatEnabled();

            final Exception ex = new RuntimeException(ORIM.decrypt(new byte[]{}, 91)
                    + wrappedContext.getClass().getName()
                    + ORIM.decrypt(new byte[]{}, 211)
                    + compat);
            ServiceProvider.reportSdkCaughtException(ex);
        } else if (!NewContextHelper.isEnabled()
                && !ContextUtils.isResContext(wrappedContext)) {
            boolean compat = ServiceProvider
                    .get(ConfigService.class).isCompatEnabled();

            final Exception ex = new RuntimeException(StringDecoder.decrypt(new byte[]{}, 181)
                    + wrappedContext.getClass().getName()
                    + StringDecoder.decrypt(new byte[]{}, 255)
                    + compat);
            ServiceProvider.reportSdkCaughtException(ex);
        }
        return wrappedContext;
    }


    /**
     * 解析包装的 Context
     *
     * @param context 需要解析的 context
     * @return 最初的 context
     */
    @NonNull
    public static Context unwrapContext(final Context context) {
        // The same gates as wrapContextIfNeed, so a context that was never wrapped is not
        // unwrapped either.
        if (!checkSdkReady()) {
            return context;
        }
        if (!ServiceProvider.get(ConfigService.class).isContextWrapEnabled()) {
            return context;
        }

        // Neither a delegate nor a res context, so there is nothing to peel.
        if (isBaseContext(context)) {
            return context;
        }

        // Each wrapper kind is unwrapped by the helper that created it: delegates by
        // NewContextHelper, everything else by ContextUtils.
        final Context unwrappedContext =
                isDelegatingContext(context)
                        ? NewContextHelper.unwrapContextIfNeed(context)
                        : ContextUtils.unwrapContextIfNeed(context);

        return checkUnwrappedContext(unwrappedContext);
    }

    /**
     * An unwrapped result should be neither a res context nor a delegate. If it still is one, this
     * is reported, but the context is returned anyway.
     */
    private static Context checkUnwrappedContext(final Context unwrappedContext) {
        if (ContextUtils.isResContext(unwrappedContext)
                || unwrappedContext instanceof ContextDelegate) {
            boolean compat = ServiceProvider
                    .get(ConfigService.class).isCompatEnabled();

            final Exception ex = new RuntimeException(ORIM.decrypt(new byte[]{}, 247)
                    + unwrappedContext.getClass().getName()
                    + StringDecoder.decrypt(new byte[]{}, 86)
                    + compat);
            ServiceProvider.reportSdkCaughtException(ex);
        }
        return unwrappedContext;
    }

    /**
     * 转为 Application
     * 1. 如果是 Application，直接转换
     * 2. 如果不是，报错
     *
     * @param applicationCandidate applicationCandidate
     * @return 最终的 Application
     */
    private static Application toApplication(final Context applicationCandidate) {
        // A null candidate fails this check, and the report then carries null as the class name
        // along with both ConfigService flags.
        if (applicationCandidate instanceof Application) {
            return (Application) applicationCandidate;
        }

        final Exception ex = new RuntimeException(
                StringDecoder.decrypt(new byte[]{}, 37)
                        + (applicationCandidate != null ? applicationCandidate.getClass().getName() : null)
                        + ORIM.decrypt(new byte[]{}, 248)
                        + ServiceProvider.get(ConfigService.class).isCompatEnabled()
                        + StringDecoder.decrypt(new byte[]{}, 183)
                        + ServiceProvider
                        .get(ConfigService.class).isContextWrapEnabled());

        ServiceProvider.reportSdkCaughtException(ex);
        return null;
    }


    /**
     * A base context is one that is neither a ContextDelegate nor a res context.
     */
    public static boolean isBaseContext(final Context context) {
        return !isDelegatingContext(context)
                && !ContextUtils.isResContext(context);
    }

    /**
     * Each round peels at most one res layer, then one delegate layer. With one first round plus
     * up to five loop rounds, at most six rounds run. For example, a res context over a delegate
     * over an Activity returns the Activity in the first round. A chain still wrapped after six
     * rounds returns the last peeled context. Any Throwable is reported, and the context reached
     * so far is returned.
     */
    public static Context findBaseContext(final Context context) {
        Context baseContext = context;
        try {
            if (ContextUtils.isResContext(baseContext)) {
                baseContext = ContextUtils.getDelegate(baseContext);
            }
            if (baseContext instanceof ContextDelegate) {
                baseContext = ((ContextDelegate) baseContext).getDelegatedContext();
            }
            if (isBaseContext(baseContext)) {
                return baseContext;
            }

            for (int i = 0; i < 5; i++) {
                if (ContextUtils.isResContext(baseContext)) {
                    baseContext = ContextUtils.getDelegate(baseContext);
                }
                if (baseContext instanceof ContextDelegate) {
                    baseContext = ((ContextDelegate) baseContext).getDelegatedContext();
                }
                if (isBaseContext(baseContext)) {
                    return baseContext;
                }
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
        return baseContext;
    }

    /**
     * 获取包装的 Context
     *
     * @param context 需要包装的 Context
     * @return 最终的 Context
     */
    @NonNull
    public static Context wrapContextIfNeed(final Context context) {
        if (!checkSdkReady()) {
            return context;
        }
        if (!ServiceProvider.get(ConfigService.class).isContextWrapEnabled()) {
            return context;
        }

        // The wrapper kind depends on NewContextHelper.isEnabled(), the same switch that
        // checkWrappedContext uses to decide which kind to expect.
        final Context wrappedContext =
                NewContextHelper.isEnabled()
                        ? NewContextHelper.wrapContextIfNeed(context)
                        : ContextUtils.wrapContextIfNeed(context);
        return checkWrappedContext(wrappedContext);
    }

    public static LayoutInflater getLayoutInflater(final Context context) {
        final Context wrappedContext = wrapContextIfNeed(context);
        // The inflater cache is cleared only for res contexts; delegate or unwrapped contexts get
        // the plain LayoutInflater.from result.
        if (ContextUtils.isResContext(wrappedContext)) {
            final LayoutInflater layoutInflater = LayoutInflater.from(wrappedContext);
            clearInflaterCache(layoutInflater);
            return layoutInflater;
        } else {
            return LayoutInflater.from(wrappedContext);
        }
    }

    public static View inflate(Context context, @LayoutRes int layoutId,
                               @Nullable ViewGroup parent) {
        return getLayoutInflater(context).inflate(layoutId, parent);
    }

    /**
     * Forwards the destroyed Activity to ContextUtils.onDestroy.
     */
    public static void onActivityDestroy(final Activity activity) {
        ContextUtils.onDestroy(activity);
    }


    /**
     * 设置一个 SDK 的标识
     */
    public static void putSdkFlag(Context context, boolean b) {
        // Mode 0 is Context.MODE_PRIVATE. apply() writes asynchronously, and any failure,
        // including a null context, is only logged.
        try {
            context.getSharedPreferences(StringDecoder.decrypt(new byte[]{}, 9), 0)
                    .edit()
                    .putBoolean(StringDecoder.decrypt(new byte[]{}, 115), b)
                    .apply();
        } catch (Throwable e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * 设置 Application，仅在尚未设置时生效
     */
    public static void setApplication(Application application) {
        // Only the first non-null value sticks; passing null leaves the field empty.
        // getApplication2 can still overwrite the field later.
        if (ContextHelper.application == null) {
            ContextHelper.application = application;
        }
    }

    /**
     * 获取 unwrap 后的底层 Base Context
     */
    private static Context unwrapBaseContext(final Context contextWrapper) {
        // Peels exactly one ContextWrapper level; any other Context is returned as is.
        if (contextWrapper instanceof ContextWrapper) {
            return ((ContextWrapper) contextWrapper).getBaseContext();
        }
        return contextWrapper;
    }

    /**
     * 获取 Context 的主题 ID
     * <p>
     * 注意，该方法通过反射获取
     *
     * @param context Context
     */
    public static int getThemeResId(final Context context) {
        // Stays 0 when the context is neither kind of ContextThemeWrapper, or when the reflective
        // call returns null.
        int themeResId = 0;

        // The platform ContextThemeWrapper is read by reflection and checked first; the appcompat
        // one exposes a public getThemeResId.
        if (context instanceof ContextThemeWrapper) {
            Object value = ReflectUtils.callMethod(context,
                    ORIM.decrypt(new byte[]{}, 112),
                    ORIM.decrypt(new byte[]{}, 127));
            themeResId = value != null ? (Integer) value : 0;
        } else if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
            themeResId = ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId();
        }
        return themeResId;
    }

    /**
     * 清除 Inflater 的 cache
     *
     * @param layoutInflater layoutInflater
     */
    private static void clearInflaterCache(LayoutInflater layoutInflater) {
        // Two reflective calls on the inflater, each passed a single null argument.
        ReflectUtils.callMethod((Object) layoutInflater,
                StringDecoder.decrypt(new byte[]{}, 189),
                (Object) null);
        ReflectUtils.callMethod((Object) layoutInflater,
                StringDecoder.decrypt(new byte[]{}, 201),
                (Object) null);
    }
}
