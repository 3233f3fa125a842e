package com.kwad.library.solder.lib.ext;

import com.kwad.sdk.utils.ReflectUtils;

import java.io.File;

import dalvik.system.BaseDexClassLoader;

// Stand-in for the Kuaishou plugin library's dex injector: adds the dex files of a folder to the class loader
// (Android's BaseDexClassLoader.addDexPath); any other class loader can't take dex files.
public final class DexInjector {
    public static void inject(ClassLoader classLoader, File dexDir) {
        if (!(classLoader instanceof BaseDexClassLoader)) {
            throw new IllegalStateException("not a dex class loader: " + classLoader);
        }
        File[] files = dexDir.listFiles();
        if (files == null) {
            return;
        }
        for (File dex : files) {
            if (dex.getName().endsWith(".dex")) {
                ReflectUtils.invoke(classLoader, "addDexPath", dex.getAbsolutePath());
            }
        }
    }
}
