/*
 * A strategy that maps a slot id and its data to a non-negative index.
 */
package app.index;

import androidx.annotation.IntRange;

public interface IndexProvider<T> {

    @IntRange(from = 0L)
    int getIndex(final int slotId, final T data);
}
