package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Stand-in for the Kuaishou ad SDK's ReflectUtils: members and constructors found by name and by the
// arguments given (a null argument fits any object parameter), in the class and its superclasses.
// The call* and get* forms give null when nothing fits; invoke, readField and writeField throw.
public final class ReflectUtils {
    public static Object callMethod(Object target, String name, Object... args) {
        try {
            return invoke(target, name, args);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object callStaticMethod(Class<?> type, String name, Object... args) {
        try {
            return findMethod(type, name, args).invoke(null, args);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object callStaticMethod(String className, String name, Object... args) {
        Class<?> type = loadClass(className, ReflectUtils.class.getClassLoader());
        return type == null ? null : callStaticMethod(type, name, args);
    }

    public static Object invoke(Object target, String name, Object... args) {
        try {
            return findMethod(target.getClass(), name, args).invoke(target, args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean classExists(String className) {
        return loadClass(className, ReflectUtils.class.getClassLoader()) != null;
    }

    public static Class<?> loadClass(String className, ClassLoader loader) {
        try {
            return Class.forName(className, false, loader);
        } catch (Throwable t) {
            return null;
        }
    }

    public static <T> T createInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object newInstance(String className) {
        Class<?> type = loadClass(className, ReflectUtils.class.getClassLoader());
        return type == null ? null : createInstance(type);
    }

    public static Object newInstance(Class<?> type, Object... args) {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (fits(constructor.getParameterTypes(), args)) {
                try {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                } catch (Throwable t) {
                    return null;
                }
            }
        }
        return null;
    }

    public static Object newInstanceByName(String className, Object... args) {
        Class<?> type = loadClass(className, ReflectUtils.class.getClassLoader());
        return type == null ? null : newInstance(type, args);
    }

    public static Object getField(Object target, String name) {
        try {
            return readField(target, name);
        } catch (Throwable t) {
            return null;
        }
    }

    /** A static field of the named class. */
    public static Object getField(String className, String name) {
        try {
            Field field = findField(Class.forName(className), name);
            return field.get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    /** The first of the named fields that the object has. */
    public static Object getFieldValue(Object target, String... names) {
        for (String name : names) {
            Object value = getField(target, name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public static Object readField(Object target, String name) {
        try {
            return findField(target.getClass(), name).get(target);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void writeField(Object target, String name, Object value) {
        try {
            findField(target.getClass(), name).set(target, value);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean setField(Object target, String name, Object value) {
        try {
            writeField(target, name, value);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static Context getApplicationContext() {
        return ServiceProvider.getContext();
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Method findMethod(Class<?> type, String name, Object[] args) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && fits(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static boolean fits(Class<?>[] params, Object[] args) {
        int count = args == null ? 0 : args.length;
        if (params.length != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (args[i] == null) {
                if (params[i].isPrimitive()) {
                    return false;
                }
            } else if (!box(params[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
