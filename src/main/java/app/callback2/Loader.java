/*
 * Wraps one ObjectResolver per type and forwards each call to it. forType rejects a null type
 * before construction, and setTag returns the same loader so a tag can be set and load or loadAll
 * called in one chain.
 */
package app.callback2;

import androidx.annotation.NonNull;

import java.util.List;

import com.zc.dc.StringDecoder;

/**
 * 对象加载器，是一套负责查找对象实现的工具类。<p/>
 *
 */
public class Loader<T> {

    public final ObjectResolver<T> resolver;

    public Loader(Class<T> type) {
        this.resolver = new ObjectResolver<>(type);
    }

    @NonNull
    public static <T> Loader<T> forType(Class<T> type) {
        // A null type fails at once here, not later inside the resolver.
        if (type == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 247));
        }
        return new Loader<>(type);
    }

    @NonNull
    public List<T> loadAll(Object... args) {
        return resolver.resolveAll(args);
    }

    /**
     * 设置用于筛选实现类的标签。<p/>
     *
     * @param tag 用于从既有实现类中加载特定实现的标签。
     */
    public Loader<T> setTag(String tag) {
        resolver.setTag(tag);
        return this;
    }

    public T load(Object... args) {
        return resolver.resolve(args);
    }
}
