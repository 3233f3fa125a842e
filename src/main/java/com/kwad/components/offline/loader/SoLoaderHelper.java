/*
 * Starts a single, process-wide plugin load that supplies native libraries for the device's ABI,
 * then reports the result to the caller's SoLoadListener. load picks one of two value sets
 * depending on whether the device is arm64. It fills a PluginConfig with a download URL, plugin
 * id, version, md5 and a sixteen-entry library map, then passes it to PluginManager.loadPlugin.
 * The static map keys and the loaded flag are shared by every call. The listener is reached only
 * through the PluginListener callbacks.
 */
package com.kwad.components.offline.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.callback.PluginListener;
import com.kwad.library.solder.lib.task.LoadedPlugin;
import com.kwad.library.solder.lib.task.PluginTask;
import com.kwad.library.solder.manager.PluginManager;
import com.kwad.sdk.core.log.SdkLogger;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringFormatUtils;
import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import com.zc.dc.StringDecoder;

public final class SoLoaderHelper {
    /**
     * Process-wide guard, set before any work starts. A later call returns at once even if the
     * first load failed, and nothing in this class resets it.
     */
    private static final AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * Map keys are built once, at class initialization, each from a format pattern and one
     * argument. Both ABI branches in load fill these same sixteen keys, so a new library needs a
     * key here and a value in both branches.
     */
    private static final String keyOne = StringFormatUtils.format(StringDecoder.decode(new byte[]{}, 217), ORIM.decrypt(new byte[]{}, 169));

    private static final String keyTwo = StringFormatUtils.format(ORIM.decrypt(new byte[]{}, 34), ORIM.decrypt(new byte[]{}, 231));

    private static final String keyThree = StringFormatUtils.format(StringDecoder.decode(new byte[]{}, 210), ORIM.decrypt(new byte[]{}, 41));

    private static final String keyFour = StringFormatUtils.format(ORIM.decrypt(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 155));

    private static final String keyFive = StringFormatUtils.format(ORIM.decrypt(new byte[]{}, 85), ORIM.decrypt(new byte[]{}, 94));

    private static final String keySix = StringFormatUtils.format(ORIM.decrypt(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 115));

    private static final String keySeven = StringFormatUtils.format(StringDecoder.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 4));

    private static final String keyEight = StringFormatUtils.format(StringDecoder.decode(new byte[]{}, 194), ORIM.decrypt(new byte[]{}, 222));

    private static final String keyNine = StringFormatUtils.format(ORIM.decrypt(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 181));

    private static final String keyTen = StringFormatUtils.format(ORIM.decrypt(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 211));

    private static final String keyEleven = StringFormatUtils.format(ORIM.decrypt(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 0));

    private static final String keyTwelve = StringFormatUtils.format(ORIM.decrypt(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 20));

    private static final String keyThirteen = StringFormatUtils.format(StringDecoder.decode(new byte[]{}, 159), ORIM.decrypt(new byte[]{}, 164));

    private static final String keyFourteen = StringFormatUtils.format(ORIM.decrypt(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 178));

    private static final String keyFifteen = StringFormatUtils.format(StringDecoder.decode(new byte[]{}, 161), ORIM.decrypt(new byte[]{}, 89));

    private static final String keySixteen = StringFormatUtils.format(ORIM.decrypt(new byte[]{}, 224), ORIM.decrypt(new byte[]{}, 107));

    /**
     * Repeat calls return without touching the listener. Otherwise the listener hears back only
     * through onLoaded or onFailed, from whichever PluginListener callback PluginManager invokes.
     */
    public static void load(Context context, @NonNull final SoLoadListener listener) {
        String downloadPath;
        String pluginId;
        String md5;
        // The plugin is requested only once per process
        if (loaded.get()) {
            return;
        }
        // The flag is set before the config is built, so an exception later in this method also
        // leaves it true and blocks any retry.
        loaded.set(true);
        HashMap<String, String> soMap = new HashMap<>();
        // Pick the plugin package matching the device ABI
        if (AbiUtil.isArm64(context)) {
            // The download path, plugin id and md5 are chosen together inside each branch, so the
            // three values in the config always come from the same set.
            downloadPath = StringDecoder.decode(new byte[]{}, 199);
            pluginId = ORIM.decrypt(new byte[]{}, 173);
            md5 = StringDecoder.decode(new byte[]{}, 245);
            soMap.put(keyTwo, StringDecoder.decode(new byte[]{}, 72));
            soMap.put(keyThree, ORIM.decrypt(new byte[]{}, 4));
            soMap.put(keyFour, ORIM.decrypt(new byte[]{}, 193));
            soMap.put(keyOne, ORIM.decrypt(new byte[]{}, 13));
            soMap.put(keyFive, StringDecoder.decode(new byte[]{}, 194));
            soMap.put(keySix, StringDecoder.decode(new byte[]{}, 205));
            soMap.put(keySeven, StringDecoder.decode(new byte[]{}, 249));
            soMap.put(keyEight, StringDecoder.decode(new byte[]{}, 235));
            soMap.put(keyNine, StringDecoder.decode(new byte[]{}, 67));
            soMap.put(keyTen, ORIM.decrypt(new byte[]{}, 103));
            soMap.put(keyEleven, StringDecoder.decode(new byte[]{}, 208));
            soMap.put(keyTwelve, ORIM.decrypt(new byte[]{}, 19));
            soMap.put(keyThirteen, StringDecoder.decode(new byte[]{}, 8));
            soMap.put(keyFourteen, StringDecoder.decode(new byte[]{}, 106));
            soMap.put(keyFifteen, StringDecoder.decode(new byte[]{}, 33));
            soMap.put(keySixteen, ORIM.decrypt(new byte[]{}, 37));
        } else {
            // Every device not reported as arm64 takes this branch. It has its own path, id and
            // md5, and its own value for each of the sixteen keys.
            downloadPath = ORIM.decrypt(new byte[]{}, 195);
            pluginId = ORIM.decrypt(new byte[]{}, 11);
            md5 = StringDecoder.decode(new byte[]{}, 91);
            soMap.put(keyTwo, ORIM.decrypt(new byte[]{}, 6));
            soMap.put(keyThree, StringDecoder.decode(new byte[]{}, 99));
            soMap.put(keyFour, StringDecoder.decode(new byte[]{}, 49));
            soMap.put(keyOne, StringDecoder.decode(new byte[]{}, 74));
            soMap.put(keyFive, StringDecoder.decode(new byte[]{}, 120));
            soMap.put(keySix, StringDecoder.decode(new byte[]{}, 212));
            soMap.put(keySeven, ORIM.decrypt(new byte[]{}, 174));
            soMap.put(keyEight, ORIM.decrypt(new byte[]{}, 31));
            soMap.put(keyNine, StringDecoder.decode(new byte[]{}, 231));
            soMap.put(keyTen, ORIM.decrypt(new byte[]{}, 15));
            soMap.put(keyEleven, ORIM.decrypt(new byte[]{}, 83));
            soMap.put(keyTwelve, StringDecoder.decode(new byte[]{}, 199));
            soMap.put(keyThirteen, ORIM.decrypt(new byte[]{}, 137));
            soMap.put(keyFourteen, StringDecoder.decode(new byte[]{}, 90));
            soMap.put(keyFifteen, ORIM.decrypt(new byte[]{}, 189));
            soMap.put(keySixteen, StringDecoder.decode(new byte[]{}, 6));
        }
        PluginConfig build = new PluginConfig();
        // This loader is used only to supply a class loader to the config. It is logged before the
        // type check, so a null result still appears in the debug output.
        PluginLoader pluginLoader = PluginManager.getPluginLoader(context, ORIM.decrypt(new byte[]{}, 24));
        SdkLogger.d(StringDecoder.decode(new byte[]{}, 235), new StringBuilder(ORIM.decrypt(new byte[]{}, 224)).append(pluginLoader).toString());
        // instanceof is false for null, so a missing loader leaves build.classLoader at its
        // default and the load goes ahead without it.
        if (pluginLoader instanceof PluginLoader) {
            build.classLoader = pluginLoader.getPluginClassLoader();
        }
        // The path goes through IdcManager.resolveUrl each time load runs rather than being stored
        // as a full URL. The resulting URL therefore depends on IdcManager's state at that moment.
        build.downloadUrl = IdcManager.getInstance().resolveUrl(downloadPath);
        build.enable = true;
        build.pluginId = pluginId;
        // The version value is the same for both ABIs, unlike the id, md5 and library map chosen
        // above.
        build.version = ORIM.decrypt(new byte[]{}, 104);
        // The map holds sixteen entries in either branch, and multiSo is enabled alongside it.
        build.soMap = soMap;
        build.md5 = md5;
        build.multiSo = true;
        PluginManager.loadPlugin(context, build, new PluginListener() {
            @Override
            public final void onSuccess(PluginTask pluginTask, LoadedPlugin loadedPlugin) {
                notifyLoaded();
            }

            @Override
            public final void onFailure(PluginTask pluginTask, PluginError pluginError) {
                notifyFailed(pluginError);
            }

            private void notifyFailed(PluginError error) {
                // The numeric code is passed next to the PluginError itself, so a listener can
                // branch on the code without inspecting the error object.
                listener.onFailed(error.getCode(), error);
            }

            private void notifyLoaded() {
                // A successful load reports no details to the listener; the PluginTask and
                // LoadedPlugin from onSuccess are dropped here.
                listener.onLoaded();
            }
        });
    }
}
