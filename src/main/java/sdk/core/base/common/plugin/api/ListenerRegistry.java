package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.ResultListener;

/**
 * 结果监听接口类.
 */
public interface ListenerRegistry {
    /**
     * 注册一个回调监听.
     *
     * @param listener 回调监听.
     */
    void register(ResultListener listener);

}
