/*
 * Contract for adding, inserting, removing, clearing and replacing the items of a list of T, one
 * item or a list at a time.
 */
package app.ui.recycler;

import java.util.List;

public interface ListMutator<T> {
    void addItem(T arg);
    void addItem(int index, T arg);
    void addItemAtTail(List<T> list);
    void addItemAt(int index, List<T> list);

    T remove(T args);
    T remove(int index);

    void clearItems();
    void setItems(List<T> list);
}
