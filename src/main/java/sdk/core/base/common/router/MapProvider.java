/*
 * Keys are interface classes; each SparseArray maps an int index to an implementation.
 */
package sdk.core.base.common.router;

import android.util.SparseArray;

import java.util.HashMap;

/** A registry of module implementations: for each interface, its implementations by index. */
public interface MapProvider {
    HashMap<Class, SparseArray<Object>> getMap();
}
