package androidx.databinding;

/**
 * Stand-in for the interface the data-binding compiler generates for an app (its build has no data-binding compiler).
 * It would list getters for binding-adapter classes with instance methods; the tree's generated bindings call none.
 */
public interface DataBindingComponent {
}
