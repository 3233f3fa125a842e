/*
 * Supplies a static map from interface class to modules by index; its one entry puts a single
 * PayLifecycleImpl at index 0 under ActivityCallback, built when the class is loaded.
 */
package app.pay.order;

import android.util.SparseArray;

import java.util.HashMap;

import sdk.core.base.common.plugin.api.ActivityCallback;
import sdk.core.base.common.router.MapProvider;

/** The registry of the shell's pay module: its lifecycle module (PayLifecycleImpl, a @ServiceImpl ActivityCallback). */
public final class PayRegistry implements MapProvider {
    private static final HashMap<Class, SparseArray<Object>> modules = new HashMap<>();

    static {
        SparseArray<Object> pay = new SparseArray<>();
        pay.put(0, new PayLifecycleImpl());
        modules.put(ActivityCallback.class, pay);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return modules;
    }
}
