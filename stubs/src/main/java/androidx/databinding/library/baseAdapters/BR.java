// Stand-in for the BR class the data-binding compiler generates for the base-adapters library: the ids of the
// bindable fields; the app binds none but the "all fields" id.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
