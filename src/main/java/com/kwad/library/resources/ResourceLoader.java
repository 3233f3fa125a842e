/*
 * Builds an Android Resources object for a plugin APK path and caches it per path. loadResources
 * is the entry point: under one lock it returns the cached instance or calls createResources.
 * createResources fills a fresh AssetManager through reflection with the plugin path, the host
 * package path, the host's split paths and qualifying shared libraries. createResourcesForManager
 * then matches the runtime class name of the host context's Resources against strings from
 * ORIM.decode and hands the manager to the matching nested factory. Each nested factory tries a
 * reflective constructor first, then PlainResourcesFactory, then the plain Resources constructor.
 */
package com.kwad.library.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.SolderLog;
import com.kwad.sdk.utils.ReflectUtils;
import com.zc.dc.ORIM;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import com.zc.dc.StringDecoder;

public final class ResourceLoader {

    /**
     * Keyed by APK path and never cleared, so each path is built once per process and later
     * callers get that same instance. The Context and Resources passed on later calls are ignored
     * for a path that is already cached.
     */
    private static Map<String, Resources> resourcesCache = new HashMap<>();

    /**
     * Guards both the cache lookup and the build, so two threads asking for the same path cannot
     * both build and overwrite each other's entry.
     */
    private static final Object lock = new Object();

    /**
     * Reflection failures from createResources propagate as the declared checked exceptions and
     * nothing is cached. A null result is turned into a RuntimeException carrying the path, so the
     * caller never receives null.
     */
    @NonNull
    public static Resources loadResources(Context base, Resources resources,
                                          String apkPath) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        synchronized (lock) {
            Resources cached = resourcesCache.get(apkPath);
            if (cached == null) {
                cached = createResources(base, resources, apkPath);
                if (cached == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 164) + apkPath);
                }
                resourcesCache.put(apkPath, cached);
            }
            return cached;
        }
    }

    /**
     * Picks the reflective method name by SDK level, split at API 24 (N), and on any Throwable
     * retries with a third name. If that retry also throws, the exception reaches the caller. It
     * returns 0 whenever it does not throw.
     */
    private static int addAssetPathForManager(AssetManager manager, String
            path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ReflectUtils.invoke(manager,
                        StringDecoder.decode(new byte[]{}, 93), path);
            } else {
                ReflectUtils.invoke(manager,
                        StringDecoder.decode(new byte[]{}, 34), path);
            }
        } catch (Throwable ignored) {
            ReflectUtils.invoke(manager,
                    StringDecoder.decode(new byte[]{}, 173), path);
        }
        return 0;
    }

    /**
     * Each vendor check compares the exact runtime class name, so subclasses of the named class do
     * not match.
     */
    private static boolean isFirstVendorResources(Resources resources) {
        return ORIM.decode(new byte[]{}, 220).equals(resources.getClass().getName());

    }

    private static boolean isSecondVendorResources(Resources resources) {
        return ORIM.decode(new byte[]{}, 77).equals(resources.getClass().getName());

    }

    private static boolean isThirdVendorResources(Resources resources) {
        return ORIM.decode(new byte[]{}, 132).equals(resources.getClass().getName());

    }

    /**
     * Inverted compared with the other checks: true for every class name except the decoded one.
     * In createResourcesForManager that leaves the final plain-constructor branch only for that
     * single class.
     */
    private static boolean isStandardResources(Resources resources) {
        return !ORIM.decode(new byte[]{}, 37).equals(resources.getClass().getName());
    }

    /**
     * Builds the asset manager step by step; the split and shared-library steps each catch their
     * own Throwable, so a failure there only drops those paths and still yields Resources.
     */
    private static Resources createResources(Context context, Resources originResources,
                                             String apkFile) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AssetManager sAssetMana = ReflectUtils.createInstance(AssetManager.class);
        // Adds the plugin APK first, by a method named from StringDecoder.decode, before any host
        // paths.
        ReflectUtils.invoke(sAssetMana, StringDecoder.decode(new byte[]{}, 132), apkFile);
        if (context != null) {
            String sourceDir = context.getPackageResourcePath();
            // Adds the host application's own package path so the resulting Resources can also
            // resolve the host's resources.
            ReflectUtils.callMethod(sAssetMana, ORIM.decode(new byte[]{}, 174), sourceDir);
        } else {
            SolderLog.e(ORIM.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 113));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            try {
                final String key = ORIM.decode(new byte[]{}, 192);
                // Reads a field of ApplicationInfo by name through reflection; anything other than
                // an array, including null, is skipped.
                Object splitObj = ReflectUtils.getField(applicationInfo, key);
                if (splitObj != null && splitObj.getClass().isArray()) {
                    Object[] splits = (Object[]) splitObj;
                    if (splits.length > 0) {
                        // Non-String elements are ignored. Because the try wraps the whole loop,
                        // the first path that fails to add stops the remaining splits.
                        for (Object obj : splits) {
                            if (obj instanceof String) {
                                addAssetPathOrFallback(sAssetMana, (String) obj);
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }

            try {
                String[] sharedLibraries = applicationInfo.sharedLibraryFiles;
                if (sharedLibraries != null && sharedLibraries.length > 0) {
                    for (String libSource : sharedLibraries) {
                        // Only library paths ending in the decoded suffix are added. As with
                        // splits, one failing entry ends the loop for the rest.
                        if (libSource != null && libSource.endsWith(ORIM.decode(new byte[]{}, 91))) {
                            addAssetPathForManager(sAssetMana, libSource);
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // Display metrics and configuration come from the Resources passed by the caller, while
        // createResourcesForManager picks the subclass from context.getResources().
        return createResourcesForManager(context, sAssetMana,
                originResources.getDisplayMetrics(), originResources.getConfiguration());

    }

    /**
     * Tries one reflective method name and, on any Throwable, a second; a failure of the second
     * propagates to the split loop's catch.
     */
    private static void addAssetPathOrFallback(AssetManager manager, String
            path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            ReflectUtils.invoke(manager, ORIM.decode(new byte[]{}, 152), path);
        } catch (Throwable ignored) {
            ReflectUtils.invoke(manager,
                    StringDecoder.decode(new byte[]{}, 29), path);
        }
    }

    // Builds the new Resources with the same subclass the host uses, when it is a known one.
    private static Resources createResourcesForManager(Context context, AssetManager sAssetMana,
                                                       DisplayMetrics displayMetrics, Configuration configuration) {
        Resources resources = context.getResources();
        // Checks run in this order and the first match returns, so a class name matching two
        // checks is handled by the earlier one.
        if (isFourthVendorResources(resources)) {
            return ReflectiveFactoryD.create(resources, sAssetMana);
        }

        if (isFifthVendorResources(resources)) {
            return ReflectiveFactoryC.create(resources, sAssetMana);
        }

        if (isThirdVendorResources(resources)) {
            return ReflectiveFactoryB.create(resources, sAssetMana);
        }

        if (isFirstVendorResources(resources)) {
            return PackageResourcesFactory.create(context, resources, sAssetMana);
        }

        if (isSecondVendorResources(resources)) {
            return ReflectiveFactoryE.create(resources, sAssetMana);
        }

        if (isStandardResources(resources)) {
            return PlainResourcesFactory.create(resources, sAssetMana);
        }

        // Reached only when the host class name equals the string rejected by isStandardResources;
        // it uses the caller's metrics and configuration.
        return new Resources(sAssetMana, displayMetrics, configuration);
    }

    private static boolean isFourthVendorResources(Resources resources) {
        String decryptedClassName = ORIM.decode(new byte[]{}, 200);
        return decryptedClassName.equals(resources.getClass().getName());
    }

    private static boolean isFifthVendorResources(Resources resources) {
        String decryptedClassName = ORIM.decode(new byte[]{}, 9);
        return decryptedClassName.equals(resources.getClass().getName());
    }


    /**
     * Three tiers: a Resources instance of a class named by a decoded string, then
     * PlainResourcesFactory, then the plain constructor with the original's metrics and
     * configuration.
     */
    public static final class ReflectiveFactoryE {
        private static Resources createWithFallback(Resources original, AssetManager
                sAssetMana) {
            try {
                return createViaReflection(original, sAssetMana);
            } catch (Exception e) {
                e.printStackTrace();
                // PlainResourcesFactory catches Exception itself, so this catch is reached only
                // when its own plain-constructor fallback throws; the same constructor is then
                // tried again here.
                try {
                    return PlainResourcesFactory.create(original, sAssetMana);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return new Resources(sAssetMana, original.getDisplayMetrics(), original.getConfiguration());
                }
            }
        }

        private static Resources createViaReflection(Resources original, AssetManager
                sAssetMana) {
            // Constructs the named class with (AssetManager, DisplayMetrics, Configuration); a
            // null result is turned into an exception so that createWithFallback moves on to the
            // next tier.
            Resources factoryResult = (Resources) ReflectUtils.newInstanceByName(StringDecoder.decode(new byte[]{}, 4), sAssetMana,
                    original.getDisplayMetrics(), original.getConfiguration());
            if (factoryResult == null) {
                throw new RuntimeException(ORIM.decode(new byte[]{}, 126));
            }
            return factoryResult;
        }

        public static Resources create(Resources oldResources, AssetManager
                assetManager) {
            return createWithFallback(oldResources, assetManager);
        }
    }

    /**
     * Like the other factories, but after construction it also sets the host package name and
     * copies one field from the original Resources onto the new one.
     */
    public static final class PackageResourcesFactory {
        private static Resources createWithFallback(Context context, Resources original, AssetManager
                sAssetMana) {
            try {
                return createWithPackage(context, original, sAssetMana);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return PlainResourcesFactory.create(original, sAssetMana);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return new Resources(sAssetMana, original.getDisplayMetrics(), original.getConfiguration());
                }
            }
        }


        private static Resources createWithPackage(Context context, Resources original, AssetManager
                sAssetMana) {
            Resources factoryResult = (Resources) ReflectUtils.newInstanceByName(ORIM.decode(new byte[]{}, 254), sAssetMana,
                    original.getDisplayMetrics(), original.getConfiguration());
            if (factoryResult == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 184));
            }
            try {
                // Failure here is logged and ignored, so the returned object may lack the package
                // name while still being used.
                ReflectUtils.invoke(factoryResult, StringDecoder.decode(new byte[]{}, 159), context.getPackageName());
            } catch (Exception e) {
                SolderLog.e(StringDecoder.decode(new byte[]{}, 41), ORIM.decode(new byte[]{}, 119), e);
            }


            try {
                // Copies a field value read from the original onto a field of the new object; if
                // either access fails, the object is returned without the copied value.
                Object baseInfo = ReflectUtils.readField(original, StringDecoder.decode(new byte[]{}, 40));
                ReflectUtils.writeField(factoryResult, StringDecoder.decode(new byte[]{}, 225), baseInfo);
            } catch (Exception e) {
                SolderLog.e(ORIM.decode(new byte[]{}, 99), ORIM.decode(new byte[]{}, 20), e);
            }

            return factoryResult;
        }

        public static Resources create(Context context, Resources resources,
                                   AssetManager assetManager) {
            return createWithFallback(context, resources, assetManager);
        }
    }

    /**
     * Creates an instance of the host Resources' own runtime class, so the new object keeps any
     * vendor subclass behaviour.
     */
    public static final class PlainResourcesFactory {
        private static Resources createReflective(Resources original, AssetManager sAssetMana) {
            Resources factoryResult = null;
            try {
                // Passes the new asset manager together with the original's display metrics and
                // configuration to that class's constructor.
                factoryResult = (Resources) ReflectUtils.newInstance(original.getClass(), sAssetMana,
                        original.getDisplayMetrics(), original.getConfiguration());
                if (factoryResult == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 181));
                }
            } catch (Exception e) {
                // Any exception, including the null-result one just thrown, falls back to the base
                // Resources constructor with the same three arguments.
                factoryResult = new Resources(sAssetMana, original.getDisplayMetrics(), original.getConfiguration());
            }
            return factoryResult;
        }

        public static Resources create(Resources original, AssetManager sAssetMana) {
            return createReflective(original, sAssetMana);
        }
    }

    /**
     * Same three-tier pattern as ReflectiveFactoryE, with a different class name from ORIM.decode.
     */
    public static final class ReflectiveFactoryB {
        private static Resources createWithFallback(Resources original, AssetManager
                sAssetMana) {
            try {
                return createReflectively(original, sAssetMana);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return PlainResourcesFactory.create(original, sAssetMana);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return new Resources(sAssetMana, original.getDisplayMetrics(), original.getConfiguration());
                }
            }
        }

        private static Resources createReflectively(Resources original, AssetManager
                sAssetMana) {
            Resources factoryResult = null;
            factoryResult = (Resources) ReflectUtils.newInstanceByName(ORIM.decode(new byte[]{}, 202), sAssetMana,
                    original.getDisplayMetrics(), original.getConfiguration());
            if (factoryResult == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 203));
            }
            return factoryResult;
        }

        public static Resources create(Resources oldResources, AssetManager
                assetManager) {
            return createWithFallback(oldResources, assetManager);
        }

    }

    /**
     * Same three-tier pattern, used for the fifth vendor check.
     */
    public static final class ReflectiveFactoryC {
        private static Resources createWithFallback(Resources original, AssetManager
                sAssetMana) {
            try {
                return createViaReflection(original, sAssetMana);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return PlainResourcesFactory.create(original, sAssetMana);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return new Resources(sAssetMana, original.getDisplayMetrics(), original.getConfiguration());
                }
            }
        }

        private static Resources createViaReflection(Resources original, AssetManager
                sAssetMana) {
            Resources factoryResult = (Resources) ReflectUtils.newInstanceByName(ORIM.decode(new byte[]{}, 15), sAssetMana,
                    original.getDisplayMetrics(), original.getConfiguration());
            if (factoryResult == null) {
                throw new RuntimeException(ORIM.decode(new byte[]{}, 85));
            }
            return factoryResult;
        }

        public static Resources create(Resources oldResources, AssetManager
                assetManager) {
            return createWithFallback(oldResources, assetManager);
        }
    }

    /**
     * Same three-tier pattern as the other factories, used for the fourth vendor check.
     */
    public static final class ReflectiveFactoryD {
        private static Resources createWithFallback(Resources original, AssetManager
                sAssetMana) {
            try {
                return createViaReflection(original, sAssetMana);
            } catch (Exception e) {
                // Unlike the other factories, failures here are swallowed without printing a stack
                // trace.
                try {
                    return PlainResourcesFactory.create(original, sAssetMana);
                } catch (Exception ex) {
                    return new Resources(sAssetMana, original.getDisplayMetrics(), original.getConfiguration());
                }
            }
        }

        private static Resources createViaReflection(Resources original, AssetManager
                sAssetMana) {
            Resources factoryResult = (Resources) ReflectUtils.newInstanceByName(StringDecoder.decode(new byte[]{}, 144), sAssetMana,
                    original.getDisplayMetrics(), original.getConfiguration());
            if (factoryResult == null) {
                throw new RuntimeException(ORIM.decode(new byte[]{}, 242));
            }
            return factoryResult;
        }

        public static Resources create(Resources oldResources, AssetManager
                assetManager) {
            return createWithFallback(oldResources, assetManager);
        }


    }


}
