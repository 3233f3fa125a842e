package app.lifecycle.binding;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.ad.render.Credential;
import app.sdk.ads.core.ad.api.ImListener;

/**
 * 生命周期观察桥接接口
 */
public interface LifecycleObserverBridge {

    /**
     * 注册生命周期观察者
     *
     * @param owner LifecycleOwner（Activity或Fragment）
     * @param createUb 字符串参数
     * @param connection 生命周期回调接口
     */
    void observe(LifecycleOwner owner, String createUb, LifecycleEventListener connection);

    /**
     * 注册生命周期观察者（带额外参数）
     *
     * @param owner LifecycleOwner
     * @param requestCode 字符串参数
     * @param listener 监听器（ImListener）
     * @param extra 额外参数（Credential）
     * @param callback 生命周期回调接口
     */
    void observeWithOptions(LifecycleOwner owner, String requestCode, ImListener listener, Credential extra, LifecycleEventListener callback);

    /**
     * 检查是否已注册观察者
     *
     * @param tag 标签
     * @return 是否已注册
     */
    boolean isObserved(String tag);

    /**
     * 注册单次观察者
     *
     * @param owner LifecycleOwner
     * @param cipherState 字符串参数
     * @param listener 监听器（ImListener）
     * @param onComplete 完成回调
     */
    void observeOnce(LifecycleOwner owner, String cipherState, ImListener listener, LifecycleEventListener onComplete);

    /**
     * 预加载
     *
     * @param context Context
     * @param args 参数数组
     */
    void preload(Context context, String... args);

    /**
     * 注册观察者
     *
     * @param owner LifecycleOwner
     * @param ub 标签
     * @param callback 回调接口
     */
    void observeLatest(LifecycleOwner owner, String ub, LifecycleEventListener callback);

}
