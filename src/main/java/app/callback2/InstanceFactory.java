package app.callback2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.Lifecycle;

import app.core.loader.provider.Provider;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface InstanceFactory {

    /**
     * 创建对象实例。
     *
     * @param provider    对象创建上下文。
     * @param lifecycle   对象创建上下文的生命周期。
     * @param type        要创建的对象类型。
     * @param tag         实现类对应标签，用于从多个实现类中取特定的实现类数据。
     * @param receiver    对象要绑定的宿主对象实例。
     * @param constructor 构造参数列表。
     */
    <T> T create(@NonNull Provider provider, Lifecycle lifecycle, Class<T> type, String tag, Object receiver, @Nullable Object... constructor);
}
