package com.bytedance.sdk.openadsdk.api.plugin.bridge;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTPluginListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginManager2;

import java.util.function.Function;

import vendor.proto.model.value.builder.impl.ApiResult;
import com.zc.dc.StringDecoder;

public final class PluginCallDispatcher implements Function {
    /**
     * The field is volatile so that double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile PluginCallDispatcher instance;

    public static PluginCallDispatcher getInstance() {
        if (instance == null) {
            synchronized (PluginCallDispatcher.class) {
                if (instance == null) {
                    instance = new PluginCallDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public Object apply(Object requestSet) {
        // The unchecked cast throws ClassCastException when the argument is not a SparseArray.
        return dispatch((SparseArray<Object>) requestSet);
    }

    private Plugin getPlugin(ValueSet payload) {
        if (payload == null) {
            return null;
        }
        String pluginName = payload.stringValue(0);
        // An empty plugin name yields null, the same as an absent plugin.
        if (!TextUtils.isEmpty(pluginName)) {
            return Zeus.getPlugin(pluginName);
        }
        return null;
    }

    public Object dispatch(SparseArray<Object> objectSparseArray) {
        if (objectSparseArray == null) {
            return null;
        }
        ValueSet valueSet = ApiResult.from(objectSparseArray).build();
        switch (valueSet.intValue(-99999987)) {
            case -99999986:
                break;
            case 4:
                return Zeus.getPlugin(valueSet.stringValue(0)).mClassLoader;
            case 5:
                return Zeus.loadPlugin(valueSet.stringValue(0));
            case 6:
            case 105:
                return Zeus.isPluginInstalled(valueSet.stringValue(0));
            case 8:
                String plugin = valueSet.stringValue(0);
                String value = "";
                // PluginManager2.lookup is tried first, and lookupFallback only when lookup gives
                // an empty value. An empty plugin name skips both lookups.
                if (!TextUtils.isEmpty(plugin)) {
                    value = PluginManager2.lookup(plugin);
                    if (TextUtils.isEmpty(value)) {
                        value = PluginManager2.lookupFallback(plugin);
                    }
                }
                if (TextUtils.isEmpty(value)) {
                    // When no lookup produced a value, a decoded constant string is returned.
                    return StringDecoder.decode(new byte[]{}, 232);
                }
                return value;
            case 13:
                Plugin plugin2 = getPlugin(valueSet);
                if (plugin2 != null) {
                    return plugin2.getJsonConfig();
                }
                // With no plugin or no config, control leaves the switch and reaches the fixed
                // reply at the end, as case -99999986 does.
                break;
            case 100:
                Zeus.unInstallPlugin(valueSet.stringValue(0));
                return null;
            case 101:
                Plugin plugin3 = getPlugin(valueSet);
                if (plugin3 != null) {
                    return plugin3.getApiVersionCode();
                }
                return null;
            case 102:
                Plugin plugin4 = getPlugin(valueSet);
                if (plugin4 != null) {
                    return plugin4.getInternalVersionCode();
                }
                return null;
            case 103:
                Plugin plugin5 = getPlugin(valueSet);
                if (plugin5 != null) {
                    return plugin5.getVersion();
                }
                return null;
            case 7:
            case 104:
                return Zeus.isPluginLoaded(valueSet.stringValue(0));
            case 106:
                TTPluginListener pluginListener = valueSet.objectValue(0, TTPluginListener.class);
                if (pluginListener != null) {
                    PluginManager2.getInstance(TTAppContextHolder.getContext()).registerListener(pluginListener);
                }
                return null;
            default:
                return null;
        }
        // fallback response for the -99999986 call and for a missing plugin config
        return ApiResult.create().putInt(10000, 4).build().sparseArray();
    }
}
