/*
 * An IndexProvider that maps every slot id and data value to index 0.
 */
package app.index;

public final class ZeroIndexer<T> implements IndexProvider<T> {

    @Override public int getIndex(int slotId, T data) {
        return 0;
    }
}
