package app.ui.recycler;

import java.util.List;

public interface ListMutator<T> {
    void add(T arg);
    void add(int index, T arg);
    void addAll(List<? extends T> list);
    void addAll(int index, List<? extends T> list);

    T remove(T args);
    T remove(int index);

    void clear();
    void setAll(List<T> list);
}
