package o0OOO000.o0O0OOO;

/** Stand-in for dagger.internal.Preconditions, called under this name by the generated app component. */
public final class oooooooo_2 {
    private oooooooo_2() {
    }

    /** checkNotNull */
    public static <T> T o0O0OOO(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    /** checkNotNullFromProvides */
    public static <T> T oooooooo(T reference) {
        if (reference == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return reference;
    }

    /** checkBuilderRequirement */
    public static <T> void O0000(T requirement, Class<T> clazz) {
        if (requirement == null) throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
}
