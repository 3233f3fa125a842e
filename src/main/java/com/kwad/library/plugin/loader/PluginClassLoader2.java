/*
 * Loads plugin classes from its own dex path before the parent for most names, while classes in a
 * parent-first list, or under a parent-first package, take standard parent delegation. A native
 * library not found in the plugin is looked up in the parent when the parent is a
 * BaseDexClassLoader. Either parent-first list may be null, which turns that rule off.
 */
package com.kwad.library.plugin.loader;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zc.dc.ORIM;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.base.common.core.support.log.Logger2;
import com.zc.dc.StringDecoder;

public final class PluginClassLoader2 extends BaseDexClassLoader {
    private final ClassLoader parentLoader;
    private final List<String> parentFirstClasses;
    private final List<String> parentFirstPackages;

    /**
     * The loop walks the parent chain up to the root loader, only to log its class name.
     */
    public PluginClassLoader2(ClassLoader classLoader, String str, @Nullable File file, String str2, List<String> list, List<String> list2) {
        super(str, file, str2, classLoader);
        this.parentLoader = classLoader;
        this.parentFirstClasses = list;
        this.parentFirstPackages = list2;
        ClassLoader classLoader2 = classLoader;
        while (classLoader2.getParent() != null) {
            classLoader2 = classLoader2.getParent();
        }
        Logger2.logError(ORIM.decrypt(new byte[0], 24), new StringBuilder(StringDecoder.decode(new byte[0], 39)).append(classLoader2.getClass().getName()).toString());
    }

    @Override
    public final String findLibrary(String str) {
        String findLibrary = super.findLibrary(str);
        // An empty or null result is a miss; the parent is asked only when it can search libraries
        // itself.
        if (!TextUtils.isEmpty(findLibrary) || !(this.parentLoader instanceof BaseDexClassLoader)) {
            return findLibrary;
        }
        new StringBuilder(StringDecoder.decode(new byte[0], 73)).append(str).append(StringDecoder.decode(new byte[0], 128));
        return ((BaseDexClassLoader) this.parentLoader).findLibrary(str);
    }

    @Override
    public final Class<?> loadClass(String str, boolean z) throws ClassNotFoundException {
        List<String> list = this.parentFirstClasses;
        // Only exact fully qualified names match; super.loadClass asks the parent first and then
        // this loader's own path.
        if (list != null && list.contains(str)) {
            Logger2.logError(ORIM.decrypt(new byte[0], 245), new StringBuilder(StringDecoder.decode(new byte[0], 101)).append(str).append(ORIM.decrypt(new byte[0], 6)).toString());
            return super.loadClass(str, z);
        }
        List<String> list2 = this.parentFirstPackages;
        if (list2 != null) {
            Iterator<String> it = list2.iterator();
            while (it.hasNext()) {
                // Each package prefix is joined with a fixed suffix before the startsWith test, so
                // a name matches only when that suffix follows the prefix.
                if (str.startsWith(it.next() + StringDecoder.decode(new byte[0], 227))) {
                    return super.loadClass(str, z);
                }
            }
        }
        // A class this loader has already defined is reused, so a name never gets a second Class
        // object.
        Class<?> findLoadedClass = findLoadedClass(str);
        if (findLoadedClass != null) {
            return findLoadedClass;
        }
        // Plugin classes first, then fall back to the parent loader
        try {
            return findClass(str);
        } catch (ClassNotFoundException e) {
            // Both lookups failed: the parent's exception is thrown with the plugin's lookup
            // failure attached as suppressed, since addSuppressed needs API 19.
            try {
                return getParent().loadClass(str);
            } catch (ClassNotFoundException e2) {
                if (Build.VERSION.SDK_INT >= 19) {
                    e2.addSuppressed(e);
                }
                throw e2;
            }
        }
    }
}
