/*
 * Opens a deep link as an implicit activity intent and reports each stage through a
 * LaunchCallback. It returns 1 when an activity was started, 0 when nothing was launched, and -1
 * when any step threw. The intent's flags come from a per-scheme value in ConfigService2 when that
 * value is positive; otherwise only FLAG_ACTIVITY_NEW_TASK is set. launch passes EmptyCallback,
 * which never forces a start, so a deep link that resolves to no activity returns 0.
 */
package com.kwad.sdk.core.download.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;
import com.zc.dc.ORIM;

import java.util.List;

import com.zc.dc.StringDecoder;

/**
 * 将 deeplink 用唤起器启动
 */
public final class DeepLinkLauncher {
    public static int launch(Context context, String deeplink) {
        return launchWithCallback(context, deeplink, new EmptyCallback());
    }

    public static int launchWithCallback(Context context, String deeplink, @NonNull LaunchCallback callback) {
        // An empty link or a null context returns 0 before any callback fires, so onPreStart is
        // not called in that case.
        if (TextUtils.isEmpty(deeplink) || context == null) {
            return 0;
        }
        try {
            callback.onPreStart();
            Logger2.d(ORIM.decrypt(new byte[]{}, 81), new StringBuilder(StringDecoder.decode(new byte[]{}, 115)).append(deeplink).toString());
            Uri uri = Uri.parse(deeplink);
            ConfigService2 service = ServiceProvider.get(ConfigService2.class);
            // The -1 default stays when no config service exists. Any value of 0 or below falls
            // back to NEW_TASK, for example a configured 0 gives NEW_TASK. A positive value
            // replaces all flags, so NEW_TASK is present only if the configured value contains it.
            int intentFlag = -1;
            if (service != null) {
                intentFlag = service.getSchemeLaunchFlags(uri.getScheme());
            }
            
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{}, 24));
            intent.setData(uri);
            Logger2.d(StringDecoder.decode(new byte[]{}, 10), new StringBuilder(ORIM.decrypt(new byte[]{}, 38)).append(intentFlag).toString());
            if (intentFlag > 0) {
                intent.setFlags(intentFlag);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list != null && list.size() > 0) {
                callback.onStart();
                context.startActivity(intent);
                callback.onSuccess();
                return 1;
            }
            // When the callback declines the forced start, control falls through to the final
            // return of 0.
            callback.onNoActivityFound();
            if (callback.shouldStartAnyway()) {
                callback.onStart();
                context.startActivity(intent);
                callback.onSuccess();
                return 1;
            }
        } catch (Throwable t) {
            callback.onError(t);
            return -1;
        }
        return 0;
    }

    /**
     * Four of the six methods are final: onPreStart, onNoActivityFound, shouldStartAnyway and
     * onStart. Subclasses can override only onSuccess and onError, so a subclass can never force a
     * launch when no activity matches.
     */
    public static class EmptyCallback implements LaunchCallback {
        @Override
        public void onSuccess() {
        }

        @Override
        public final void onNoActivityFound() {

        }

        @Override
        public final boolean shouldStartAnyway() {
            return false;
        }

        @Override
        public final void onPreStart() {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onError(Throwable t) {

        }
    }

    /**
     * 唤起事件回调函数
     * 调用顺序：onPreStart() > onNoActivityFound() / onStart() > onSuccess() / onError()
     */
    public interface LaunchCallback {
        /**
         * 启动前
         */
        void onPreStart();

        /**
         * 唤起成功
         */
        void onSuccess();

        /**
         * 无匹配的Activity
         */
        void onNoActivityFound();

        /**
         * 无匹配Activity时是否仍执行启动
         *
         * @return 返回 {@code true} 时会启动Activity
         */
        boolean shouldStartAnyway();

        /**
         * 即将启动
         */
        void onStart();

        /**
         * 唤起抛出异常
         *
         * @param t 异常
         */
        void onError(Throwable t);
    }
}
