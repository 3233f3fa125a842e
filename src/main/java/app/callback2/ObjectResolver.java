/*
 * Finds implementations of a type from the bindings BindingScanner reports. The constructor keeps
 * only resolver bindings, sorted highest priority first. resolve hands the whole job to an
 * InstanceFactory from Providers when a provider is set. Otherwise it walks the bindings and
 * returns the first one whose tag equals this resolver's tag and whose predicate accepts the
 * receiver, falling back to the instance field. resolveAll gathers every match in the same order.
 * createInstance shares static, class-keyed caches across all resolvers, and for the Callbacks
 * type a result may be wrapped in a proxy that spreads call(Object...) onto fixed-arity callbacks.
 */
package app.callback2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.zc.dc.ORIM;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.callback2.Callbacks.ArgsCallback;
import app.callback2.Callbacks.Callback0;
import app.callback2.Callbacks.Callback1;
import app.callback2.Callbacks.Callback2;
import app.callback2.Callbacks.Callback3;
import app.callback2.Callbacks.Callback4;
import app.callback2.Callbacks.Callback5;
import app.core.loader.provider.Provider;
import app.core.loader.provider.Providers;
import app.core.loader.util.Instantiator;
import app.core.loader.util.Logger2;
import app.core.loader.binding.BindingInfo;
import app.core.loader.binding.BindingScanner;
import com.zc.dc.StringDecoder;

/**
 * 对象加载器，是一套负责查找对象实现的工具类。<p/>
 * 按优先度依次检查实现类的标签与条件，返回第一个可用的实现对象。
 */
public class ObjectResolver<T> {

    /**
     * Shared by every resolver of every type and keyed by implementation class, so two resolvers
     * asking for the same class get the same cached object.
     */
    public static final Map<Class<?>, Object> strongCache = new ConcurrentHashMap<>();
    public static final Map<Class<?>, WeakReference<Object>> weakCache = new ConcurrentHashMap<>();

    /**
     * Holds only resolver bindings, in descending priority; resolve returns the first match here,
     * and resolveAll keeps this order.
     */
    public final List<BindingInfo> factories = new ArrayList<>();
    public final Class<T> type;

    /**
     * 实现类条件判断所用的宿主对象，同时传给对象工厂。
     */
    public Object receiver;

    /**
     * 用于筛选实现类的标签。
     */
    @NonNull
    public String tag = "";

    /**
     * 以下成员仅供对象工厂实现使用。
     */
    public Provider provider;

    public Lifecycle lifecycle;

    /**
     * 没有可用实现类时返回的对象。
     */
    @Nullable
    public T instance;

    /**
     * 收集并按优先度排序当前类型的实现类。
     *
     * @param type 要加载的对象类型。
     */
    public ObjectResolver(Class<T> type) {
        this.type = type;

        for (final BindingInfo info : BindingScanner.scan(type)) {
            if (info.getKind() == BindingInfo.KIND_RESOLVER) {
                factories.add(info);
            }
        }

        // Sorting once here means the lookups never re-sort.
        Collections.sort(factories, new PriorityComparator());
    }

    /**
     * 加载所有实现类对象列表。
     *
     * @return 所有配置于工具类中，可以经由标签筛选的实现类对象列表。
     */
    @NonNull
    public List<T> resolveAll(Object... args) {
        final List<T> objects = new ArrayList<>();
        // A null type gives an empty list, not an exception.
        if (this.type != null) {
            for (final BindingInfo info : this.factories) {
                if (matches(info.getTag(), info.getPredicate())) {
                    final Object object;
                    // A binding's preset instance is used as is; an object that could not be
                    // created (null) is skipped, not added.
                    if (info.hasInstance()) {
                        object = info.getInstance();
                    } else {
                        object = createInstance(info, args);
                    }
                    if (object != null) objects.add((T) object);
                }
            }
        }
        return objects;
    }

    /**
     * 加载单一实现对象。
     *
     * @return 配置于工具类中，可以经由标签筛选的实现类对象。
     */
    public T resolve(Object... args) {
        // 存在 provider 时交由对象工厂创建实例。
        if (this.provider != null) {
            // Once a provider is set, bindings, tag and predicate are not consulted here; a
            // missing factory returns null without falling back to the instance field.
            final InstanceFactory factory = Providers.get(InstanceFactory.class).get();
            if (factory == null) return null;
            return factory.create(this.provider, this.lifecycle, this.type, this.tag, this.receiver, args);
        }

        // A match whose createInstance yields null does not end the search; the next binding by
        // priority is tried.
        for (final BindingInfo info : this.factories) {
            // 必须找到一个与当前宿主上下文中的标签匹配的实现类。
            if (matches(info.getTag(), info.getPredicate())) {
                if (info.hasInstance()) {
                    Logger2.get().log(ORIM.decode(new byte[]{}, 186), this.type.getSimpleName(), info.getInstance().getClass().getName());
                    return (T) info.getInstance();
                } else {
                    final Object instance = createInstance(info, args);
                    if (instance != null) {
                        // Only when resolving Callbacks itself is an object implementing one of
                        // the callback interfaces wrapped, so that Callbacks.call reaches its
                        // typed call method.
                        if (this.type == Callbacks.class && CallbackHandler.accepts(instance)) {
                            Logger2.get().log(ORIM.decode(new byte[]{}, 83), this.type.getSimpleName(), instance.getClass().getSimpleName());
                            return (T) Proxy.newProxyInstance(ObjectResolver.class.getClassLoader(), new Class[]{this.type}, new CallbackHandler(instance));
                        } else {
                            Logger2.get().log(StringDecoder.decode(new byte[]{}, 121), this.type.getSimpleName(), instance.getClass().getSimpleName());
                            return (T) instance;
                        }
                    }
                }
            }
        }

        // Reached when no binding both matches and produces an object; the result is the fallback,
        // which may be null.
        Logger2.get().error(StringDecoder.decode(new byte[]{}, 224), this.type.getSimpleName(), this.instance != null ? this.instance.getClass().getName() : null);
        return this.instance;
    }

    /**
     * 设置由加载器标签。
     */
    public void setTag(String tag) {
        // Null becomes "" so matches can call equals without a null check.
        this.tag = tag != null ? tag : "";
    }

    /**
     * 判断实现类的标签与条件是否与当前加载器匹配。
     */
    public final boolean matches(String tag, Predicate<Object> predicate) {
        // Tags must be equal before the predicate runs: with tag "a", a binding tagged "a" and no
        // predicate matches, while one tagged "b" fails without testing the receiver.
        return this.tag.equals(tag) && (predicate == null || predicate.test(this.receiver));
    }

    /**
     * 从加载器工厂中创建对象。
     */
    @Nullable
    public final Object createInstance(BindingInfo info, Object... args) {
        final Class<?> clazz = info.getType();
        // A binding without a type cannot be created or cached.
        if (clazz == null) return null;

        Object instance = strongCache.get(clazz);
        // A weak entry may hold a cleared reference, which gives null and leads to creating the
        // object anew below.
        if (instance == null && weakCache.containsKey(clazz)) {
            instance = weakCache.get(clazz).get();
        }

        if (instance == null) {
            // Checking the caches again under the lock stops two threads from both creating and
            // caching the same class; the lock is class-wide, so all creations queue one after
            // another.
            synchronized (ObjectResolver.class) {
                instance = strongCache.get(clazz);
                if (instance == null && weakCache.containsKey(clazz)) {
                    instance = weakCache.get(clazz).get();
                }

                if (instance == null) {
                    // The binding's factory is used only for an empty, non-null argument array;
                    // with arguments, or if the factory returns null, Instantiator builds the
                    // object from the arguments.
                    if (args != null && args.length == 0 && info.getFactory() != null) instance = info.getFactory().create(null);
                    if (instance == null) instance = Instantiator.instantiate(clazz, args);
                    // Scopes other than 1 and 2 are not cached, so every call makes a new object.
                    if (instance != null) {
                        // 2：强引用缓存；1：弱引用缓存。
                        if (info.getScope() == 2) {
                            strongCache.put(clazz, instance);
                        } else if (info.getScope() == 1) {
                            weakCache.put(clazz, new WeakReference<Object>(instance));
                        }
                    }
                }
            }
        }

        // 弱引用对象被回收后会重新创建实例；缓存中已有的实例直接返回。
        return instance;
    }

    /**
     * Stands behind the Callbacks proxy and turns its one varargs call into a call on the wrapped
     * callback.
     */
    public static class CallbackHandler implements InvocationHandler {
        public CallbackHandler(Object callback) {
            this.callback = callback;
        }

        public static boolean accepts(Object callback) {
            return callback instanceof Callback0 || callback instanceof Callback1 || callback instanceof Callback2
                    || callback instanceof Callback3 || callback instanceof Callback4 || callback instanceof Callback5
                    || callback instanceof ArgsCallback;
        }

        public Object callback;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Callbacks declares only call(Object...), so args[0] is that varargs array; a null
            // array becomes one null element and so reaches Callback1.
            Object[] params = (Object[]) args[0];
            if (params == null) params = new Object[]{null};
            // The first interface in this chain whose arity equals the argument count wins: two
            // arguments on an object implementing Callback2 run call(p0, p1), while two arguments
            // on a Callback1-only object fall through to the warning.
            if (callback instanceof Callback0 && params.length == 0)
                return ((Callback0<?>) callback).call();
            else if (callback instanceof Callback1 && params.length == 1)
                return ((Callback1<Object, ?>) callback).call(params[0]);
            else if (callback instanceof Callback2 && params.length == 2)
                return ((Callback2<Object, Object, ?>) callback).call(params[0], params[1]);
            else if (callback instanceof Callback3 && params.length == 3)
                return ((Callback3<Object, Object, Object, ?>) callback).call(params[0], params[1], params[2]);
            else if (callback instanceof Callback4 && params.length == 4)
                return ((Callback4<Object, Object, Object, Object, ?>) callback).call(params[0], params[1], params[2], params[3]);
            else if (callback instanceof Callback5 && params.length == 5)
                return ((Callback5<Object, Object, Object, Object, Object, ?>) callback).call(params[0], params[1], params[2], params[3], params[4]);
            else if (callback instanceof ArgsCallback)
                return ((ArgsCallback<?>) callback).call(params);
            // No interface fit the argument count, so the call is logged with that count and gives
            // null.
            Logger2.get().warn(StringDecoder.decode(new byte[]{}, 67), callback.getClass().getSimpleName(), params.length);
            return null;
        }
    }

    /**
     * 根据对象加载器的优先度，进行排序。
     */
    public static class PriorityComparator implements Comparator<BindingInfo> {
        @Override
        public int compare(BindingInfo o1, BindingInfo o2) {
            // Subtracting o1 from o2 puts higher priority first: priorities 5 and 1 give 1 - 5 =
            // -4, so the priority-5 binding sorts ahead.
            return o2.getPriority() - o1.getPriority();
        }
    }
}
