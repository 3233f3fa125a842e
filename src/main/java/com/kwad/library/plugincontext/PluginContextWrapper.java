/*
 * Makes a framework ContextThemeWrapper act as a plugin context: most calls go to the host
 * context, while the application context, class loader, resources, system services and theme are
 * passed through PluginContextUtils with the plugin package. The theme id comes from a field read
 * from the host, or from setTheme, and feeds wrapTheme, whose result is cached.
 */
package com.kwad.library.plugincontext;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.kwad.sdk.utils.ReflectUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class PluginContextWrapper extends ContextThemeWrapper implements PluginContextSource {
    private int themeResId;
    private final ContextThemeWrapper hostContext;
    private Resources.Theme cachedTheme;
    private String pluginPackage;

    public PluginContextWrapper(final ContextThemeWrapper hostContext, final String pluginPackage) {
        // The superclass gets theme id 0, so themeResId depends only on the reflected field or
        // setTheme.
        super(hostContext, 0);
        this.hostContext = hostContext;
        this.pluginPackage = pluginPackage;
        try {
            final Object value = ReflectUtils.getFieldValue(hostContext, ORIM.decode(new byte[]{}, 177),
                    StringDecoder.decode(new byte[]{}, 137));
            // Stays 0 when the field reads as null or the read throws.
            if (value != null) {
                this.themeResId = (int) value;
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public final Context getApplicationContext() {
        return PluginContextUtils.wrapApplicationContext(this.hostContext.getApplicationContext(), this.pluginPackage);
    }

    @Override
    public final Context getBaseContext() {
        return this.hostContext;
    }

    @Override
    public final ClassLoader getClassLoader() {
        // The superclass loader comes from the host base context before it is wrapped.
        return PluginContextUtils.wrapClassLoader(super.getClassLoader(), this.pluginPackage);
    }

    @Override
    public final Context getDelegatedContext() {
        return this.hostContext;
    }

    @Override
    public final Resources getResources() {
        return PluginContextUtils.wrapResources(this.hostContext.getResources(), this.pluginPackage);
    }

    @Override
    public final Object getSystemService(final String name) {
        return PluginContextUtils.wrapSystemService(this.hostContext.getSystemService(name), name, this);
    }

    @Override
    public final Resources.Theme getTheme() {
        Resources.Theme theme;
        try {
            // A failing superclass theme is logged and replaced by null before wrapping.
            theme = super.getTheme();
        } catch (Exception ex) {
            ex.printStackTrace();
            theme = null;
        }
        // Rewraps only on the first call or when the superclass hands back the cached object; a
        // different cached theme is returned as is.
        if (this.cachedTheme == null || this.cachedTheme == theme) {
            this.cachedTheme = PluginContextUtils.wrapTheme(theme, this.cachedTheme, this.themeResId, this.pluginPackage);
        }
        return this.cachedTheme;
    }

    @Override
    public final void registerComponentCallbacks(final ComponentCallbacks componentCallbacks) {
        this.hostContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override
    public final void setTheme(final int resId) {
        // Set first so a later wrapTheme call sees the new id.
        this.themeResId = resId;
        super.setTheme(resId);
    }

    @Override
    public final void unregisterComponentCallbacks(final ComponentCallbacks componentCallbacks) {
        // Matches registration on the host so the same callback is removed there.
        this.hostContext.unregisterComponentCallbacks(componentCallbacks);
    }
}
